/*
 * Converts between pixels and dp or sp using the application's display metrics, rounding each
 * result to an int.
 */
package com.soltelor.hegongye.utils;

import com.soltelor.hegongye.AppApplication;

public class DisplayUtil {

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = AppApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds to the nearest int for positive values: at
        // density 2.0, 15 px gives 7.5 + 0.5 = 8 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = AppApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int px2sp(float pxValue) {
        // scaledDensity also includes the user's font-size setting, so sp results change when that
        // setting changes.
        float scale = AppApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(float spValue) {
        float scale = AppApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
