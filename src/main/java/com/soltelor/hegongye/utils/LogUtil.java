/*
 * Wraps android.util.Log with a default tag. Errors and warnings always print; debug and info
 * messages print only while isDebug is true, and the field starts false.
 */
package com.soltelor.hegongye.utils;

import android.util.Log;

public class LogUtil {
    private static boolean isDebug;
    private static final String TAG = "HUA_RUN";


    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }

    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

}
