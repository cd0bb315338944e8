/*
 * Read-only screen that fills six text views from a ZuanJiPlanBean passed under
 * ZUANJI_DETAIL_DATA; the back view finishes it.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.ZuanJiPlanBean;

public class ZuanJiPlanDetailActivity extends BaseActivity {

    public static final String ZUANJI_DETAIL_DATA = "zuanji_detail_data";

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    private ZuanJiPlanBean mBean;
    @BindView(R.id.tv_angle)
    TextView tvAngle;
    @BindView(R.id.tv_depth)
    TextView tvDepth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuanji_plan_detail);
        super.onCreate(savedInstanceState);
        // The bean must be in the intent, since initView reads its fields right away.
        mBean = (ZuanJiPlanBean) getIntent().getSerializableExtra(ZUANJI_DETAIL_DATA);
        initView();
    }

    private void initView() {
        tvDate.setText(mBean.dayTime);
        tvTime.setText(mBean.classesName);
        // Drill number and type are joined with no separator; "D3" and "X" show as "D3X".
        tvCarNum.setText(mBean.drillNo + mBean.drillType);
        tvDriver.setText(mBean.drillDriverName);
        tvAngle.setText(mBean.workAngle);
        tvDepth.setText(mBean.planOutput);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
