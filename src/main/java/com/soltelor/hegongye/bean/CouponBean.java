/*
 * Holds one coupon whose date fields are private and read only through getters that build Chinese
 * display labels. Each getter returns an empty string when its date is missing, so callers can
 * show the result without a null check.
 */
package com.soltelor.hegongye.bean;

import android.text.TextUtils;

public class CouponBean {

    // 可用状态
    public static final String RECEIVE_STATE_OK = "1";
    public int id;// 编号
    public int couponType;
    public int couponValue;
    public String couponName;// 名称
    public String couponDesc;//描述
    private String validStart;//有效期开始日期
    private String validEnd;//有效期结束日期
    private String useDate;//使用时间
    public String receiveState;//领取状态

    /**
     * Prefixes the use date with "使用日期：" and gives "" when no date is set.
     */
    public String getUseDate() {
        return TextUtils.isEmpty(useDate) ? "" : "使用日期：" + useDate;
    }

    /**
     * Needs both ends: if either validStart or validEnd is empty it returns "", otherwise it joins
     * them as "有效期：" start " 至 " end.
     */
    public String getValidDate() {
        if (TextUtils.isEmpty(validEnd) || TextUtils.isEmpty(validStart))
            return "";
        return "有效期：" + validStart + " 至 " + validEnd;
    }

    /**
     * Uses only validEnd, so it still returns a label when validStart is missing.
     */
    public String getExpriedDate() {
        return TextUtils.isEmpty(validEnd) ? "" : "失效日期：" + validEnd;
    }

    @Override
    public String toString() {
        return "CouponBean{" +
                "id=" + id +
                ", couponType=" + couponType +
                ", couponValue=" + couponValue +
                ", couponName='" + couponName + '\'' +
                ", couponDesc='" + couponDesc + '\'' +
                ", validStart='" + validStart + '\'' +
                ", validEnd='" + validEnd + '\'' +
                ", useDate='" + useDate + '\'' +
                ", receiveState='" + receiveState + '\'' +
                '}';
    }
}
