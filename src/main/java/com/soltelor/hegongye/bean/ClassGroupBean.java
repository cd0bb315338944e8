/*
 * Flat string record mixing vehicle fields (number, type, status, model, brand, volume), driver
 * fields (id, name, mobile, licence, identity cards, fleet, group, type) and parameter fields
 * (paramId, paramCode, paramName, parent), plus audit fields. No methods are defined, so every
 * value stays exactly the text it was given.
 */
package com.soltelor.hegongye.bean;

public class ClassGroupBean {
    public String vehicleId;
    public String vehicleNum;
    public String vehicleType;
    public String vehicleStatus;
    public String modelNumber;
    public String brand;
    public String driverLicense;
    public String driverLicensePic;
    public String cardNo;
    public String identityCard1;
    public String identityCard2;
    public String contactName;
    public String contactMobile;
    public String address;
    public String goodsId;
    public String cond;
    public String volume;
    public String driverId;
    public String parent;
    public String paramId;
    public String paramCode;
    public String paramName;
    public String goodsName;
    public String driverMobile;
    public String driverName;
    public String empNo;
    public String safeHatTag;
    public String status;
    public String driverFleet;
    public String driverGroup;
    public String remark;
    public String createBy;
    public String createName;
    public String createTime;
    public String speedingAlarm;
    public String priority;
    public String isAble;
    public String driverType;
    public String typeId;
    public String driverPwd;

}
