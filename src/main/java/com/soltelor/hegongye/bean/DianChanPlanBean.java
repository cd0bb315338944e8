/*
 * Holds one plan record with tractor, driver, shift, work type, consumption and address fields,
 * plus a nested list of YunKuangPlanBean entries. Its JOB_STATUS constants, "0" to "3", are also
 * what ZuanJiListAdapter compares a drill plan's jobStatus with.
 */
package com.soltelor.hegongye.bean;

import java.io.Serializable;
import java.util.List;

public class DianChanPlanBean implements Serializable{

    public String isAble;
    public String tractorNo;
    public String syear;
    public String monthTime;
    public String tractorId;
    public String plainId;
    public String remark;
    public String orderNum;
    public String status;
    public String createTime;
    public String stopCheckTime;
    public String faultTime;
    public String dayTime;
    /**
     * These three fields are typed Object, so Java serialization of this bean succeeds only if the
     * values stored in them are serializable too.
     */
    public Object tractorWorkBegintime;
    public Object tractorWorkEndTime;
    public Object tractorWorkTime;
    public String tractorDriverId;
    public String tractorDriverName;
    public String workLevel;
    public String workType;
    public String workTypeName;
    public String powerConsumption;
    public String oilConsumption;
    public String jobStatus;
    public String createBy;
    public String createName;
    public String fromAddress;
    public String toAddress;
    public String carNum;
    public String classesCode;
    public String classesName;
    public String goodsKind;
    public String goodsKindName;


    public static final String JOB_STATUS_UN_START = "0";
    public static final String JOB_STATUS_ING = "1";
    public static final String JOB_STATUS_FINISH = "2";
    public static final String JOB_STATUS_ERROR = "3";

    /**
     * Serialized along with the bean, so its elements must also be serializable for that to
     * succeed.
     */
    public List<YunKuangPlanBean> ckPlanCars;

}
