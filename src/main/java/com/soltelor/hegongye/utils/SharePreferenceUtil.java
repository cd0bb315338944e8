/*
 * Reads and writes single values in one private SharedPreferences file named by SP_NAME, opened
 * through the application context, and parses two stored JSON strings into beans. Each call
 * fetches the preferences again, so this class holds no state of its own. Booleans and strings are
 * saved with commit, which writes on the calling thread before returning. Longs and ints are saved
 * with apply, which updates memory at once and writes later. Reading a key with a getter of a
 * different type than the one it was saved with throws ClassCastException.
 */
package com.soltelor.hegongye.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.soltelor.hegongye.AppApplication;
import com.soltelor.hegongye.ShareConstans;
import com.soltelor.hegongye.bean.CarStatusBean;
import com.soltelor.hegongye.bean.UserInfoBean;

public class SharePreferenceUtil {

    //SharedPreferences信息存储的文件名
    public static final String SP_NAME = "hua_run";

    /**
     * 获取SharedPreferences中存放的boolean变量
     *
     * @param key          要读取的属性名
     * @param defaultValue 该属性名未设置时，返回的默认值
     * @return 返回属性值，为初始化时，返回defaultVal
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // Same file and mode as every other method here, so all keys share one namespace and names
        // must not clash across types.
        SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * 设置SharedPreferences中的boolean变量
     * commit() 同步写到磁盘
     *
     * @param key   变量的key
     * @param value 变量的值
     */
    public static void setBoolean(String key, boolean value) {
        SharedPreferences saveRef = AppApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        Editor edit = saveRef.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * 读取string类型的数据   ：：：同步返回
     *
     * @param key key
     * @return 返回值
     */
    public static String getString(String key) {
        // An absent key yields an empty string rather than null.
        return getString(key, "");
    }

    /**
     * 获取SharedPreferences中存放的String变量
     *
     * @param key          要读取的key
     * @param defaultValue 该key不存在时返回的默认值
     * @return SharedPreferences中与key对应的String值，如果key不存在，则返回defaultValue
     */
    public static String getString(String key, String defaultValue) {
        SharedPreferences sharedPreferences = AppApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 设置SharedPreferences中存放的String变量
     *
     * @param key   String变量的key
     * @param value String变量的value
     */
    public static void setString(String key, String value) {
        SharedPreferences saveRef = AppApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        Editor edit = saveRef.edit();
        edit.putString(key, value);
        // commit blocks the calling thread until the write finishes, so calling it on the main
        // thread stalls the UI for that time.
        edit.commit();
    }


    /**
     * 获取SharedPreferences中存放的Long变量
     *
     * @param key          要读取的key
     * @param defaultValue 该key不存在时返回的默认值
     * @return SharedPreferences中与key对应的Long值，如果key不存在，则返回defaultValue
     */
    public static long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = AppApplication.getContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue only when the key is absent, not when a stored value is zero.
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 设置SharedPreferences中存放的Long变量
     * apply() 直接提交到内存，异步写到磁盘
     *
     * @param key   Long变量的key
     * @param value Long变量的value
     */
    public static void setLong(String key, long value) {
        SharedPreferences saveRef = AppApplication.getContext().getSharedPreferences(
                SP_NAME, Context.MODE_PRIVATE);
        Editor edit = saveRef.edit();
        edit.putLong(key, value);
        // Because apply updates memory first, a getLong right after this sees the new value even
        // before it reaches disk.
        edit.apply();
    }

    /**
     * 获取SharedPreferences中存放的int变量
     *
     * @param key          要读取的key
     * @param defaultValue 该key不存在时返回的默认值
     * @return SharedPreferences中与key对应的Int值，如果key不存在，则返回defaultValue
     */
    public static int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = AppApplication.getContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 设置SharedPreferences中存放的Int变量
     * apply() : 直接提交到内存，异步写到磁盘
     *
     * @param key   int变量的key
     * @param value int变量的value
     */
    public static void setInt(String key, int value) {
        SharedPreferences saveRef = AppApplication.getContext()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        Editor edit = saveRef.edit();
        edit.putInt(key, value);
        // Same asynchronous write as setLong; apply reports no success or failure.
        edit.apply();
    }

    public static UserInfoBean getUserInfo() {
        // Parses the JSON stored under ShareConstans.USER_INFO; when the key is absent,
        // GsonUtils.fromJson receives getString's default, and what comes back then depends on
        // that method.
        return GsonUtils.fromJson(getString(ShareConstans.USER_INFO), UserInfoBean.class);
    }

    public static CarStatusBean getCarInfo() {
        // Same pattern for the value under ShareConstans.CAR_INFO, parsed into a CarStatusBean.
        return GsonUtils.fromJson(getString(ShareConstans.CAR_INFO), CarStatusBean.class);
    }

}
