package com.soltelor.hegongye.bean;

/**
 * Repair system record; all values are strings. In the sample deviceType holds an id-like value,
 * not a readable name, and systemName and partName are empty.
 */
public class SystemDetailBean {

    /**
     * repairId : 1
     * createBy : 31914555dd5541a996fd479723c52ec1
     * addTime : 2019-06-26
     * deviceType : 74681791be06445494542c3bdfc69818
     * createTime : 2019-06-26
     * siteId : 1
     * isAble : 1
     * systemName :
     * partName :
     * priority : 1
     * updateTime : 2019-06-26
     * remark :
     * updateBy : 31914555dd5541a996fd479723c52ec1
     */

    public String repairId;
    public String createBy;
    public String addTime;
    public String deviceType;
    public String createTime;
    public String siteId;
    public String isAble;
    public String systemName;
    public String partName;
    public String priority;
    public String updateTime;
    public String remark;
    public String updateBy;
}
