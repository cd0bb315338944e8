package com.soltelor.hegongye.bean;

/**
 * Transport record for display; every value is a string, including the numeric ones.
 */
public class PowerShovelOut {

    /**
     * tractorNo : 222222
     * goodsKindName : 设备运输
     * carNo : 3333333
     * fromAddress : 原点
     * toAddress : 南门
     * carNumber : 车辆编号哦
     */

    public String tractorNo;
    public String goodsKindName;
    public String carNo;
    public String fromAddress;
    public String toAddress;
    public String carNumber;
}
