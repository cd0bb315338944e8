/*
 * Holds one task record as public fields, most of them Strings, plus a few getters that turn
 * missing values into defaults so callers need no null checks. getRptPoundOut and
 * getCdOperatorListOuts hand out an empty bean or list when their private field is null.
 * getJobType reads a null or empty type as the normal type. getJobTypeStr and getPlanType turn
 * codes into Chinese labels and fall back to a default label for unknown codes.
 */
package com.soltelor.hegongye.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailBean {

    public String subSerialnum;
    public String mineNum;
    public String bdId;
    public String jobTime;
    public String vehicleSeria;
    public String areaName;
    public String areaId;
    public String driverId;
    public String mid;
    public String fleetName;
    public String id;
    public String installTime;
    public String wjjName;
    public String loadingId;
    public String workAreaName;
    public String loadingName;
    public String wjjPt;
    public String vehicleNum;
    public String unstallTime;
    public String bdbh;
    public String fleetTag;
    public String cao;
    public int priority;
    public String assignTime;
    public String siteId;
    public String driverMobile;
    public String stoneName;
    public String name;
    public String vehicleName;
    public String wjjTag;
    public String finishTime;
    public String stoneId;
    public String sio;
    public String gkl;
    public String jobStatus;
    public String dischargeName;
    public String createName;
    public String dischargeId;
    public String mgo;
    public String vehicleId;
    public String volume;
    public String fromRegionName;
    /**
     * Typed Object, so the value has no fixed type and must be checked before any cast; the same
     * holds for vehicleType, vehicleGroup and the four coordinate fields.
     */
    public Object remark;
    public String toRegionName;
    public String driverName;
    public Object vehicleType;
    public String subId;
    public String nao;
    public String kcl;
    public Object vehicleGroup;
    public int kcNum;
    public int transportCount;
    public String createBy;
    public int orderNum;
    public String nileName;
    public String jobType;
    public String addTime;
    public String createTime;
    public Object fromLatitude;
    public String wjjDriverName;
    public Object fromLongitude;
    public Object toLatitude;
    public Object toLongitude;
    public String loadWeight;
    public String receiveTime;

    private RptPoundOutBean rptPoundOut;

    public RptPoundOutBean getRptPoundOut() {
        // When the field is null, a new empty bean is returned on every call and not stored, so
        // reads need no null check but anything set on the returned bean is dropped.
        return rptPoundOut == null ? new RptPoundOutBean() : rptPoundOut;
    }

    /**
     * 是否有三方运输标志
     */
    public String threePartFlag;

    /**
     * Nested holder whose fields are all Strings; the empty one handed out by getRptPoundOut has
     * every field null.
     */
    public static class RptPoundOutBean {
        public String firstCrossPic;
        public String pmdate;
        public String pmvalue;
        public String ppvalue;
        public String pjvalue;
        public String secondCrossPic;
        public String weightHouse;
    }

    private List<CdOperatorListOutsBean> cdOperatorListOuts;
    /**
     * 任务类型: 1 一般任务 2 临时任务
     */
    public static final String JOB_TYPE_NORMAL = "1";
    public static final String JOB_TYPE_TEMP = "2";

    //状态:reciver 未开始 load_weight 进行中 close 异常 finish 已完成
    public static final String JOB_STATUS_UN_START = "reciver";
    public static final String JOB_STATUS_ING = "load_weight";
    public static final String JOB_STATUS_ERROR = "close";
    public static final String JOB_STATUS_FINISH = "finish";

    public String getJobType() {
        // Null or empty becomes JOB_TYPE_NORMAL, so this never returns null and the String switch
        // in getJobTypeStr cannot throw a NullPointerException.
        return TextUtils.isEmpty(jobType) ? JOB_TYPE_NORMAL : jobType;
    }

    public String getJobTypeStr() {
        // Example: jobType "2" gives 临时任务; "1", null, empty or any other code such as "3" reaches
        // the default branch and gives 一般任务.
        switch (getJobType()) {
            case JOB_TYPE_TEMP:
                return "临时任务";
            case JOB_TYPE_NORMAL:
            default:
                return "一般任务";
        }
    }

    /**
     * Primitive ints, so each is 0 on a new bean until something sets it.
     */
    public int naoFlag;
    public int mgoFlag;
    public int kclFlag;
    public int caoFlag;
    public int sioFlag;

    /**
     * When null, a fresh ArrayList is returned on each call and not stored, so items added to it
     * are not kept on the bean.
     */
    public List<CdOperatorListOutsBean> getCdOperatorListOuts() {
        return cdOperatorListOuts == null ? new ArrayList<>() : cdOperatorListOuts;
    }

    public static class CdOperatorListOutsBean {
        public String operatorTime;
        public String operatorId;
        public String createTime;
        public String subId;
        public String operatorContent;
        public int isAble;
    }

    //计划类型
    private String planType;

    /**
     * "1", an absent type and any unlisted code read as 原矿排渣; only "2" reads as 原矿.
     */
    public String getPlanType() {
        // The null guard is needed because a switch on a null String throws a
        // NullPointerException; an empty string matches no case and falls to the default label
        // below.
        switch (planType == null ? "" : planType) {
            case "1":
                return "原矿排渣";
            case "2":
                return "原矿";
        }
        return "原矿排渣";
    }

    public String wjjDriverId;
    //电话
    public String wjjDriverMobile;
}
