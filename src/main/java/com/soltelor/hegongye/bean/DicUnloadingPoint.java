/*
 * Holds one unloading point's id, site, name and add time with audit fields, priority, enabled
 * flag and remark, all as strings.
 */
package com.soltelor.hegongye.bean;

public class DicUnloadingPoint {

    public String pointId;
    public String siteId;
    public String pointName;
    public String addTime;

    public String createBy;
    public String createTime;
    public String priority;
    public String updateBy;
    public String updateTime;
    public String isAble;
    public String remark;
}
