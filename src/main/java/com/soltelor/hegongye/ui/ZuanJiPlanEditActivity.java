/*
 * Shows one ZuanJiPlanBean passed in through the intent and lets the user change only its remark
 * before sending it to the server. onCreate reads the bean from the extra under ZUAN_JI_DATA, and
 * initView copies its fields into the bound views. The remark field opens EditRemarkActivity, and
 * onActivityResult writes the returned text back into the field. The commit button posts planId
 * and the trimmed remark through NetWork, and the screen closes only when the server answers with
 * data equal to 1.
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
import com.soltelor.hegongye.bean.ZuanJiPlanBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ZuanJiPlanEditActivity extends BaseActivity {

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
  @BindView(R.id.tv_angle)
  TextView tvAngle;
  @BindView(R.id.tv_depth)
  TextView tvDepth;

  /**
   * Set once in onCreate from the intent extra and read by initView and submitData, so the extra
   * must be present when this screen starts.
   */
  private ZuanJiPlanBean bean;

  public static final  String ZUAN_JI_DATA = "zuan_ji_data";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuanji_plan_edit);
        super.onCreate(savedInstanceState);
        // Must come before initView, which reads a field of bean for every view.
        bean = (ZuanJiPlanBean) getIntent().getSerializableExtra(ZUAN_JI_DATA);

        initView();
    }

    private void initView() {
      tvDateCreate.setText(bean.dayTime);
      tvTime.setText(bean.classesName);
      tvDate.setText(bean.createTime);
      tvCarNum.setText(bean.drillNo);
      tvDriver.setText(bean.drillDriverName);
      tvAngle.setText(bean.workAngle);
      tvDepth.setText(bean.planOutput);
      tvRemark.setText(bean.remark);
      // The remark is written on EditRemarkActivity, which returns it to onActivityResult.
      tvRemark.setOnClickListener(v -> startActivityForResult(new Intent(this, EditRemarkActivity.class)
              .putExtra(EditRemarkActivity.REMARK_DATA, tvRemark.getText().toString()), EditRemarkActivity.INTENT_CODE));
    }

  private void submitData() {
    showLoading();
    Map<String, String> map = new HashMap<>();
    // Only planId and the remark go to the server; the other fields on screen are display-only.
    map.put("planId", bean.planId);
    map.put("remark", tvRemark.getText().toString().trim());

    NetWork.getInstance().getService().updateCdpZjForApp(map)
        .enqueue(new BaseCallback<BaseDataBean<Integer>>() {
          @Override
          public void onSuccess(BaseDataBean<Integer> bean) {
            hideLoading();
            LogUtil.d(bean.toString());
            // A data value of 1 counts as success and closes the screen; any other value keeps the
            // screen open with an error toast.
            if (bean.data == 1) {
              toast("添加成功");
              finish();
            } else {
              toast("返回错误");
            }
          }
          @Override
          public void onFail(String code, String message) {
            // The loading indicator is hidden on both the success and the failure path, so it
            // never stays up after a reply.
            hideLoading();
            toast(message);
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
        submitData();
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled remark edit returns no RESULT_OK, so the current remark text is kept.
    if (resultCode == RESULT_OK) {
      if (requestCode == EditRemarkActivity.INTENT_CODE){
        tvRemark.setText(data.getStringExtra("remark_data"));
      }
    }
  }
}
