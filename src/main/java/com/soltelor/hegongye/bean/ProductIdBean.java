package com.soltelor.hegongye.bean;

public class ProductIdBean {

    /**
     * productId : em6189651
     * priority : null
     * isAble : 1
     * productName : 24-YSRB-600-4.2
     */

    public String productId;
    /**
     * Can be null, as in the sample; guard before parsing.
     */
    public String priority;
    public String isAble;
    public String productName;
}
