/*
 * Generic response wrapper holding a status code, a message and a typed payload. isSuccess
 * requires status "200" and a non-null data, while isTokenError checks only for status "602".
 */
package com.soltelor.hegongye.bean;

import android.text.TextUtils;

import com.soltelor.hegongye.utils.LogUtil;

public class BaseDataBean<T> {
    /**
     * Instance field set to the runtime class's simple name, and included in toString output.
     */
    public String TAG = getClass().getSimpleName();
    public static final String RESPONSE_CODE_TOKEN_ERROR = "602";//token 丢失过期
    public static final String ERR_NUM_SUCCESS = "200";

    public String status;
    public String message;
    public T data;
    public static final int BUSINESS_SUCCESS=1;


    @Override
    public String toString() {
        return "BaseDataBean{" +
                "TAG='" + TAG + '\'' +
                ", status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Logs the whole response through toString on every call, so the payload's own toString output
     * also reaches the log.
     */
    public boolean isSuccess() {
        LogUtil.d(toString());
        return TextUtils.equals(ERR_NUM_SUCCESS, status) && data != null;
    }

    public boolean isTokenError() {
        return TextUtils.equals(status, RESPONSE_CODE_TOKEN_ERROR);
    }
}
