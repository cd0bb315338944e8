/*
 * Signs a user in with an account or phone number, a password and a user type chosen by two tabs,
 * then routes to a driver or owner home screen. Text watchers keep the submit button enabled only
 * while both fields hold text, and initView fills both fields from the last successful login.
 * onViewClicked handles every click: on submit it checks the consent box and the trimmed fields,
 * posts the login, and on success saves the credentials and calls startApp. startApp stores the
 * returned token and user info, registers the push client id through bindCid, opens the next
 * screen and closes this one. A second back press within two seconds closes the screen.
 */
package com.soltelor.hegongye.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.LoginBean;
import com.soltelor.hegongye.driver.ui.CarStatusActivity;
import com.soltelor.hegongye.driver.ui.MainActivity;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.soltelor.hegongye.utils.ToastUtils;
import com.igexin.sdk.PushManager;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_owner)
    TextView tvOwner;
    @BindView(R.id.line_owner)
    View lineOwner;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.line_driver)
    View lineDriver;
    @BindView(R.id.checkbox_status)
    CheckBox checkboxStatus;


    /**
     * Sent as userType with the login request; the owner and driver tabs switch it, and it starts
     * on the owner value.
     */
    private String mUserType = TYPE_OWNER; //1货主 2司机
    public static final String TYPE_OWNER = "1";
    public static final String TYPE_DRIVER = "2";
    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first press.
     */
    private long mExitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getActionBarColor() {
        return Color.parseColor("#007BFF");
    }

    private void initView() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit so the button state follows both fields.
                setBtnStatus();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnStatus();
            }
        });
        // The fields are filled after the watchers are attached, so setBtnStatus fires and saved
        // credentials enable the button at once.
        etPhone.setText(SharePreferenceUtil.getString("user_account"));
        etPwd.setText(SharePreferenceUtil.getString("user_pwd"));
    }

    private void setBtnStatus() {
        // Checks the raw text, so a field holding only spaces still enables the button; the submit
        // handler then trims it and rejects it as empty.
        btnCommit.setEnabled(!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPwd.getText().toString()));
    }


    @OnClick({R.id.btn_commit, R.id.tv_owner, R.id.line_owner, R.id.tv_driver, R.id.line_driver,
            R.id.tv_checkbox_go, R.id.tv_checkbox_user, R.id.tv_register_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Consent is checked before anything else, so an unchecked box blocks login even
                // when both fields are filled.
                if (!checkboxStatus.isChecked()){
                    ToastUtils.show("请先同意用户隐私政策和用户隐私协议");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    toast("账号密码不能为空");
                    return;
                }
                Map<String, String> map = NetWork.getMap();
                map.put("userName", phone);
                map.put("passWord", pwd);
                map.put("userType", mUserType);
                showLoading();
                NetWork.getInstance().getService().login(map).enqueue(new BaseCallback<BaseDataBean<LoginBean>>() {
                    @Override
                    public void onSuccess(BaseDataBean<LoginBean> response) {
                        hideLoading();
                        // Credentials are saved only after the server accepts them, under the same
                        // keys that initView reads back.
                        SharePreferenceUtil.setString("user_account", phone);
                        SharePreferenceUtil.setString("user_pwd", pwd);
                        startApp(response);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                        toast(message);
                    }
                });
                break;
            case R.id.tv_owner:
            case R.id.line_owner:
                // Only the request value and the labels change here; the screen opened after login
                // is chosen from the stored user info, not from this value.
                mUserType = TYPE_OWNER;
                tvOwner.setSelected(true);
                tvDriver.setSelected(false);
                lineOwner.setVisibility(View.VISIBLE);
                lineDriver.setVisibility(View.GONE);
                tvPhone.setText("账号");
                etPhone.setHint("请输入账号");
                break;
            case R.id.tv_driver:
            case R.id.line_driver:
                mUserType = TYPE_DRIVER;
                tvOwner.setSelected(false);
                tvDriver.setSelected(true);
                lineOwner.setVisibility(View.GONE);
                lineDriver.setVisibility(View.VISIBLE);
                tvPhone.setText("手机号");
                etPhone.setHint("请输入手机号");
                break;
            case R.id.tv_checkbox_go:
            case R.id.tv_checkbox_user:
                // Both consent links open the same WebContentActivity.
                startActivity(new Intent(this, WebContentActivity.class));
                break;
            case R.id.tv_register_driver:
                startActivity(new Intent(this, RegisterDriverActivity.class));
                break;
        }
    }

    /**
     * Registers this device's push client id for the logged-in user. A success is only logged, and
     * a failure just hides the loading view.
     */
    private void bindCid() {
        Map<String, String> map = NetWork.getMap();
        // startApp stores the login reply just before calling this method.
        map.put("driverId", SharePreferenceUtil.getUserInfo().userId);
        map.put("cid", PushManager.getInstance().getClientid(this));
        showLoading();
        NetWork.getInstance().getService().bindCid(map)
                .enqueue(new BaseCallback<BaseDataBean<Object>>() {
                    @Override
                    public void onSuccess(BaseDataBean<Object> response) {
                        hideLoading();
                        LogUtil.d(TAG, "绑定cid成功");
                        LogUtil.d(TAG, response.toString());
                    }

                    @Override
                    public void onFail(String code, String message) {
                        hideLoading();
                    }
                });
    }

    private void startApp(BaseDataBean<LoginBean> responseData) {
        LogUtil.d(responseData.toString());
        // Both values are written before bindCid and the userType check, which read
        // SharePreferenceUtil.getUserInfo().
        SharePreferenceUtil.setString("token", responseData.data.author_token);
        SharePreferenceUtil.setString("user_info", responseData.data.jwtAuth);
        bindCid();
        // TYPE_DRIVER opens CarStatusActivity; any other value opens MainActivity.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, TYPE_DRIVER)) {
            startActivity(new Intent(LoginActivity.this, CarStatusActivity.class));
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
        // Finishing removes the login screen, so pressing back from the home screen does not
        // return here.
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 0 ms shows the hint and records the time; a second press at 1500
            // ms finishes, while one at 2500 ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toast("再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
