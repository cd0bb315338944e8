/*
 * Shows a plan passed in the intent as a serialized YunKuangPlanBean, and lets the user change
 * only its remark before submitting. Tapping the remark field opens EditRemarkActivity, and
 * onActivityResult writes the returned text back into the field. The commit button sends the
 * plan's plainId with the trimmed remark. The screen closes only when the response data is 1; any
 * other value shows an error toast and keeps the screen open.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.YunKuangPlanBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class YunKuangOtherPlanEditActivity extends BaseActivity {

    /**
     * Intent extra keys that callers use to pass the plan bean and a type string.
     */
    public static final String YUNKUANG_DATA = "yunkuang_data";
    public static final String YUNKUANG_DATA_TYPE = "yunkuang_data_type";
    @BindView(R.id.tv_date_create)
    TextView tvDateCreate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_up_label)
    TextView tvUpLabel;
    @BindView(R.id.tv_goods_type_label)
    TextView tvGoodsTypeLabel;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.view_point)
    View viewPoint;
    @BindView(R.id.tv_down)
    TextView tvDown;

    private YunKuangPlanBean bean;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yunkuang_other_plan_edit);
        super.onCreate(savedInstanceState);
        // initView reads this bean's fields right away, so callers must put a YunKuangPlanBean
        // under YUNKUANG_DATA.
        bean = (YunKuangPlanBean) getIntent().getSerializableExtra(YUNKUANG_DATA);
        mType = getIntent().getStringExtra(YUNKUANG_DATA_TYPE);
        initView();
    }

    private void initView() {
        tvDateCreate.setText(bean.dayTime);
        tvTime.setText(bean.classesName);
        tvDate.setText(bean.createTime);
        // Car numbers and driver names are joined with "、" and no separator follows the last one;
        // cars A1 and B2 give "A1、B2". A null car list leaves both fields empty.
        StringBuilder sbNum = new StringBuilder();
        StringBuilder sbDriver = new StringBuilder();
        if (bean.ckPlanCars != null) {
            for (int i = 0; i < bean.ckPlanCars.size(); i++) {
                if (i == bean.ckPlanCars.size() - 1) {
                    sbNum.append(bean.ckPlanCars.get(i).carNo);
                    sbDriver.append(bean.ckPlanCars.get(i).carDriverName);
                } else {
                    sbNum.append(bean.ckPlanCars.get(i).carNo);
                    sbNum.append("、");
                    sbDriver.append(bean.ckPlanCars.get(i).carDriverName);
                    sbDriver.append("、");
                }
            }
        }
        tvCarNum.setText(sbNum.toString());
        tvDriver.setText(sbDriver.toString());
        tvGoodsType.setText(bean.goodsKindName);
        tvDown.setText(bean.toAddress);
        tvUp.setText(bean.fromAddress);
        tvRemark.setText(bean.remark);
        // The remark is written on EditRemarkActivity, which returns it to onActivityResult.
        tvRemark.setOnClickListener(v -> startActivityForResult(new Intent(this, EditRemarkActivity.class)
                .putExtra(EditRemarkActivity.REMARK_DATA, tvRemark.getText().toString()), EditRemarkActivity.INTENT_CODE));
    }

    private void submitData() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The key is spelled "plainId" here.
        map.put("plainId", bean.plainId);
        map.put("remark", tvRemark.getText().toString().trim());
        NetWork.getInstance().getService().updateCppDcForApp(map).enqueue(new BaseCallback<BaseDataBean<Integer>>() {
            @Override
            public void onSuccess(BaseDataBean<Integer> response) {
                hideLoading();
                LogUtil.d(response.toString());
                // Only a data value of 1 counts as success; any other value, such as 0, shows
                // "返回错误" and leaves the screen open for another try.
                if (response.data == 1) {
                    toast("添加成功");
                    finish();
                } else {
                    toast("返回错误");
                }
            }

            @Override
            public void onFail(String code, String msg) {
                hideLoading();
                toast(msg);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_commit:
                // 提交数据
                submitData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the remark request updates the field. The reply is read under the
        // literal "remark_data", while the request sends the text under
        // EditRemarkActivity.REMARK_DATA.
        if (resultCode == RESULT_OK && requestCode == EditRemarkActivity.INTENT_CODE) {
            tvRemark.setText(data.getStringExtra("remark_data"));
        }
    }
}
