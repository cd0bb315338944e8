/*
 * Holds one plan record as public String fields plus one Object field, and is Serializable so it
 * can be passed whole. drillTypeName, being typed Object, must hold a serializable value, or
 * serialization throws NotSerializableException.
 */
package com.soltelor.hegongye.bean;

import java.io.Serializable;

public class ZuanJiPlanBean implements Serializable {

    public String syear;
    public String faultTime;
    public String drillId;
    public String drillType;
    public Object drillTypeName;
    public String month;
    public String dayTime;
    public String workAngle;
    public String classesCode;
    public String powerConsumption;
    public String planId;
    public String workTime;
    public String drillDriverName;
    public String classesName;
    public String drillDriverId;
    public String createTime;
    public String createBy;
    public String drillNo;
    public String createName;
    public String stopCheckTime;
    public String oilConsumption;
    public String planOutput;
    public String isAble;
    public String jobStatus;//作业状态
    public String workEndTime;
    public String workBegintime;
    public String remark;
}
