/*
 * Collects a driver's phone, name and password, lets the user pick one of two driver types, and
 * submits a registration request. The two type labels act as a radio pair through their selected
 * state, and the submit button checks the privacy agreement and each field before sending. The
 * reply's data field decides which message is shown, and the screen stays open either way. The two
 * agreement links open the same web content screen with no extras.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.ToastUtils;

import java.util.Map;

public class RegisterDriverActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.tv_yunkuang)
    TextView tvYunkuang;
    @BindView(R.id.tv_waji)
    TextView tvWaji;
    @BindView(R.id.checkbox_status)
    CheckBox checkboxStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_driver);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_yunkuang, R.id.tv_waji, R.id.btn_commit, R.id.tv_checkbox_user, R.id.tv_checkbox_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_checkbox_user:
            case R.id.tv_checkbox_go:
                startActivity(new Intent(this, WebContentActivity.class));
                break;
            case R.id.tv_yunkuang:
                // Selecting one type clears the other, so at most one is selected at a time.
                tvYunkuang.setSelected(true);
                tvWaji.setSelected(false);
                break;
            case R.id.tv_waji:
                tvYunkuang.setSelected(false);
                tvWaji.setSelected(true);
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and the first failure shows its message and stops:
                // agreement, phone, name, password, then the match and the driver type.
                if (!checkboxStatus.isChecked()) {
                    ToastUtils.show("请先同意用户隐私政策和用户隐私协议");
                    return;
                }
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // Passwords are trimmed before comparing and sending, so spaces around them do not
                // count.
                String pwd = etPwd.getText().toString().trim();
                String confirm = etConfirmPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    toast("姓名不能为空");
                    return;
                }
                // Needed on its own: two empty strings are equal, so the match test below would
                // accept an empty password.
                if (TextUtils.isEmpty(pwd)) {
                    toast("密码不能为空");
                    return;
                }
                if (!TextUtils.equals(pwd, confirm)) {
                    toast("两次输入密码不一致");
                    return;
                }

                // Reached only if the fields pass; it catches a user who has tapped neither type.
                if (!tvWaji.isSelected() && !tvYunkuang.isSelected()) {
                    toast("请选择注册司机类型");
                    return;
                }

                Map<String, String> map = NetWork.getMap();
                map.put("driverName", name);
                map.put("driverMobile", phone);
                map.put("driverPwd", pwd);
                // PlanListActivity compares driverType with the same 运矿司机 text to choose between
                // driverId and wjjDriverId.
                if (tvWaji.isSelected()) {
                    map.put("driverType", "挖机司机");
                } else {
                    map.put("driverType", "运矿司机");
                }
                // The loading indicator is hidden in both callbacks.
                showLoading();
                NetWork.getInstance().getService()
                        .driverRegister(map)
                        .enqueue(new BaseCallback<BaseDataBean<String>>() {
                            @Override
                            public void onSuccess(BaseDataBean<String> baseBean) {
                                hideLoading();
                                LogUtil.d(TAG, baseBean.toString());
                                // Only a data value of "1" counts as success; any other value,
                                // null included, shows the failure toast.
                                if (TextUtils.equals(baseBean.data, "1")) {
                                    toast("注册成功，请使用新账号登录");
                                } else {
                                    toast("注册失败，请重试");
                                }
                            }

                            @Override
                            public void onFail(String error, String msg) {
                                hideLoading();
                                toast(msg);
                            }
                        });
                break;
            default:
        }
    }
}
