/*
 * Turns each Retrofit response into one of three outcomes for subclasses: onSuccess with the
 * parsed body, onFail with a status string and a message, or onTokenError. HTTP errors, empty
 * bodies, failures reported by the server and transport errors all end in onFail. Each of these
 * carries its own status, so a caller can tell them apart. By default onTokenError clears the
 * stored token and restarts the app at the login screen.
 */
package com.soltelor.hegongye.net.callback;

import android.content.Intent;
import android.text.TextUtils;

import com.soltelor.hegongye.AppApplication;
import com.soltelor.hegongye.ShareConstans;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.ui.LoginActivity;
import com.soltelor.hegongye.utils.LogUtil;
import com.soltelor.hegongye.utils.SharePreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends BaseDataBean> implements Callback<T> {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * The codes -1 and -2 are made locally, not by the server: -1 marks a transport failure and -2
     * marks an empty body on a 200 response.
     */
    public static final String RESPONSE_CODE_SUCCESS_200 = "200";
    public static final String RESPONSE_CODE_FAILURE = "-1";
    public static final String RESPONSE_CODE_SUCCESS_BODY_NULL = "-2";

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Only an exact 200 reaches the body checks. Any other status, such as 201 or 404, goes to
        // onFail with the numeric code as text and the HTTP reason phrase.
        String code = String.valueOf(response.code());
        if (TextUtils.equals(code, RESPONSE_CODE_SUCCESS_200)) {
            if (response.body() == null) {
                LogUtil.e(TAG, call.request().url().toString());
                onFail(RESPONSE_CODE_SUCCESS_BODY_NULL, "服务器响应成功，并且响应code = 200，但是响应体为空");
                return;
            }

            // The token check runs before the success check, so an expired token leads to
            // onTokenError and never to onFail.
            if (response.body().isTokenError()) {
                LogUtil.e(TAG, call.request().url().toString());
                LogUtil.e(TAG, response.body().message);
                onTokenError();
                return;
            }

            if (!response.body().isSuccess()) {
                LogUtil.e(TAG, call.request().url().toString());
                LogUtil.e(TAG, response.body().message);
                onFail(response.body().status, response.body().message);
                return;
            }

            onSuccess(response.body());
        } else {
            LogUtil.e(TAG, call.request().url().toString());
            onFail(code, response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Retrofit sends both network errors and exceptions from converting the body here, and
        // both reach subclasses with status -1.
        t.printStackTrace();
        LogUtil.e(TAG, call.request().url().toString());
        onFail(RESPONSE_CODE_FAILURE, "服务器响应失败");
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(String status, String message);

    public void onTokenError() {
        SharePreferenceUtil.setString(ShareConstans.TOKEN, "");
        Intent intent = new Intent(AppApplication.getContext(), LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context. CLEAR_TASK
        // discards the existing back stack, so the user cannot go back to the previous screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppApplication.getContext().startActivity(intent);
    }
}
