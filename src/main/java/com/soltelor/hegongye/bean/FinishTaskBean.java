/*
 * Holds one transport task record in public fields that are read and written directly, with no
 * validation. Coordinates, remark and cdOperatorListOuts are typed Object, so they keep whatever
 * value is assigned to them without any conversion. Counts such as transportCount, kcNum and
 * orderNum are ints that stay 0 until set. The only logic is the job-type pair: getJobType
 * replaces an empty jobType with "1", and getJobTypeStr turns that result into a display label.
 */
package com.soltelor.hegongye.bean;

import android.text.TextUtils;

public class FinishTaskBean {

    /**
     * 起运地编号
     */
    public String fromRegionName;
    /**
     * Typed Object rather than a number, so callers must check the runtime type before using it as
     * a coordinate.
     */
    public Object fromLongitude;
    public Object fromLatitude;
    /**
     * 卸矿地编号
     */
    public String toRegionName;
    public Object toLongitude;
    public Object toLatitude;
    /**
     * 运输单号
     */
    public String subSerialnum;
    /**
     * 接单提示时间
     */
    public String assignTime;
    public String driverMobile;
    /**
     * 发布时间
     */
    public String addTime;
    /**
     * 发布司机
     */
    public String driverName;
    /**
     * 接单司机id
     */
    public String driverId;
    public String receiveTime;
    public String finishTime;
    /**
     * 系统任务号
     */
    public String bdbh;
    public String gkl;
    /**
     * 司机负责车辆
     */
    public String name;
    /**
     * 车辆id
     */
    public String vehicleId;
    /**
     * 供货总量
     */
    public int transportCount;
    /**
     * 每趟运量
     */
    public String loadWeight;
    /**
     * 运输车牌号
     */
    public String vehicleNum;
    /**
     * 状态标识
     */
    public String jobStatus;
    /**
     * 车辆类型
     */
    public String vehicleType;
    /**
     * 已完成趟数
     */
    public int kcNum;
    /**
     * 物料code
     */
    public String stoneId;
    /**
     * 物料名字
     */
    public String stoneName;
    /**
     * 区域操作组
     */
    public String vehicleGroup;
    /**
     * 转载地
     */
    public String loadingId;
    public String loadingName;
    /**
     * 卸载地
     */
    public String dischargeId;
    public String dischargeName;
    /**
     * 采岩车道
     */
    public String wjjTag;
    /**
     * 剥离下PFT编号
     */
    public String wjjPt;
    /**
     * 剥离下RL编号
     */
    public String kcl;
    /**
     * 矿车满斗数
     */
    public String mgo;
    /**
     * 计划趟次
     */
    public String sio;
    /**
     * 已完成趟次
     */
    public String cao;
    /**
     * 矿车空斗数
     */
    public String nao;
    /**
     * 废石满斗数
     */
    public String wjjName;
    /**
     * 自定义
     */
    public String subId;
    /**
     * 工区
     */
    public String bdId;
    /**
     * 任务具体指令
     */
    public Object remark;
    public String createBy;
    public String createName;
    /**
     * 运输周期
     */
    public String operatorSts;
    /**
     * 总趟次数
     */
    public int orderNum;

    public Object cdOperatorListOuts;
    /**
     * 操作指令下发时间
     */
    public String operatorTimeStr;
    /**
     * These five int flags default to 0 when never assigned, so an unset flag cannot be told apart
     * from an explicit 0.
     */
    public int mgoFlag;
    public int sioFlag;
    public int caoFlag;
    public int kclFlag;
    public int naoFlag;
    /**
     * 三部分标志
     */
    public String threePartFlag;//: "1"
    /**
     * 任务类型
     */
    public String jobType;//: "1" // 1一般任务 2临时任务
    public String mid;
    public int priority;
    public String volume;
    public String createTime;
    public int siteId;


    /**
     * Switches on getJobType() rather than on jobType, so the string switch never receives null,
     * which would throw. For example, "2" gives 临时任务, while null, "" or "3" all give 一般任务.
     */
    public String getJobTypeStr() {
        switch (getJobType()) {
            case JOB_TYPE_NORMAL:
                return "一般任务";
            case JOB_TYPE_TEMP:
                return "临时任务";
            default:
                return "一般任务";
        }
    }

    /**
     * These must stay compile-time constants because getJobTypeStr uses them as case labels.
     */
    public static final String JOB_TYPE_NORMAL = "1";
    public static final String JOB_TYPE_TEMP = "2";

    /**
     * TextUtils.isEmpty is true for both null and "", and either becomes "1". A whitespace-only
     * value such as " " is returned unchanged and then falls to the default label.
     */
    public String getJobType() {
        return TextUtils.isEmpty(jobType) ? JOB_TYPE_NORMAL : jobType;
    }
}
