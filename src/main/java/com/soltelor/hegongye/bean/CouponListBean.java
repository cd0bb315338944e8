/*
 * Wraps a coupon list whose getter returns a new empty list instead of null when none was set.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class CouponListBean {
    private List<CouponBean> coupons;

    public List<CouponBean> getCoupons() {
        return coupons == null ? new ArrayList<>() : coupons;
    }
}
