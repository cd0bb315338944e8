/*
 * Holds one plan record as public fields and is Serializable, so it can be passed whole through
 * Java serialization. Each Object-typed field must hold a serializable value, or serializing the
 * bean throws NotSerializableException. ckPlanCars nests further beans of the same type, which are
 * serialized along with their parent.
 */
package com.soltelor.hegongye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing the
 * fields makes earlier serialized copies unreadable.
 */
public class YunKuangPlanBean implements Serializable {

    public String syear;
    public String dayTime;
    public String faultTime;
    public String classesCode;
    public String carNum;
    public String carDriverId;
    public Object lqtHour;
    public String orderNum;
    public String powerConsumption;
    public String jobStatus;
    public String workType;
    public String toAddress;
    public String workTypeName;
    public Object lqtdws;
    public String monthTime;
    public String oilConsumption;
    public String fromAddress;
    public String id;
    public String tractorDriverName;
    public String status;
    public String carId;
    public String planId;
    public String remark;
    public Object tractorWorkTime;
    public String carDriverName;
    public String classesName;
    public String tractorNo;
    public Object tractorWorkBegintime;
    public String goodsKind;
    public String createTime;
    public String createBy;
    public String isAble;
    public String createName;
    public String carNo;
    public String stopCheckTime;
    public String tractorId;
    public Object tractorWorkEndTime;
    public String goodsKindName;
    public String plainId;
    public String tractorDriverId;
    public String workLevel;
    public Object xvalue;
    public Object yvalue;
    public List<YunKuangPlanBean> ckPlanCars;
}
