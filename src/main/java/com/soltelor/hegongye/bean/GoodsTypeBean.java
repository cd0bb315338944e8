package com.soltelor.hegongye.bean;

/**
 * All four values are strings, even priority and isAble; parse them before comparing as numbers.
 */
public class GoodsTypeBean {

    /**
     * priority : 10
     * goodsId : 1
     * goodsName : 矿
     * isAble : 1
     */

    public String priority;
    public String goodsId;
    public String goodsName;
    public String isAble;
}
