/*
 * Read-only plan detail screen. The layout is set before super.onCreate, so the views are bound
 * when the plan bean from the intent is read. It decides whether the transport block is shown,
 * collects the plan's car numbers and drivers, and fills every text view once. Back closes the
 * screen.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.YunKuangPlanBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only plan detail opened from YunKuangOtherListAdapter. It shows the fields that list row
 * shows; the loading point and goods type only for a transport plan (type "2").
 */
public class TransportPlanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    /**
     * A container view shown or hidden as a whole. Only its visibility is set.
     */
    @BindView(R.id.ll_transport)
    View llTransport;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_down)
    TextView tvDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity.onCreate binds views through ButterKnife. Calling it before setContentView
        // would throw, because the required views would not exist yet.
        setContentView(R.layout.activity_transport_plan_detail);
        super.onCreate(savedInstanceState);
        YunKuangPlanBean bean = (YunKuangPlanBean) getIntent().getSerializableExtra("transport_data");
        // A missing extra or any value other than "2" gives GONE.
        llTransport.setVisibility(TextUtils.equals(getIntent().getStringExtra("tansport_detail_work_type"), "2") ? View.VISIBLE : View.GONE);
        List<String> cars = new ArrayList<>();
        List<String> drivers = new ArrayList<>();
        // A null car list leaves both lines empty. Each car adds one entry to both lists, so
        // positions match between cars and drivers.
        if (bean.ckPlanCars != null) {
            for (YunKuangPlanBean car : bean.ckPlanCars) {
                cars.add(car.carNo);
                drivers.add(car.carDriverName);
            }
        }
        tvDate.setText(bean.createTime);
        tvTime.setText(bean.classesName);
        // Joins with "、", so cars A1 and B2 show as "A1、B2" and an empty list shows as empty text.
        tvCarNum.setText(TextUtils.join("、", cars));
        tvDriver.setText(TextUtils.join("、", drivers));
        tvUp.setText(bean.fromAddress);
        tvGoodsType.setText(bean.goodsKindName);
        tvDown.setText(bean.toAddress);
    }

    /**
     * Bound to iv_back; the method takes no View because it has only one source.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
