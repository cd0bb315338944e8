/*
 * Holds one work-area record as public String fields. cdWorkFaceOuts nests further records of this
 * same type, so the data can form a tree of any depth, with each child holding its own list in
 * turn.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class WorkAreaBean {

    /**
     * remark : strig
     * stoneName : strig
     * volume : strig
     * loadingName : strig
     * mineNum : strig
     */

    public String remark;
    public String stoneName;
    public String volume;
    public String loadingName;
    public String mineNum;

    public String workAreaId;
    public String workAreaName;

    public String loadingId;
    public String unloadId;
    public String jobTime;
    public String stoneId;
    public String areaId;

    public String orderNum;
    public String workId;
    public String mid;
    public String planId;
    public String isAble;
    public String jobType;
    public String areaName;

    public String wjjName;
    public String wjjTag;
    public String unloadName;
    public String siteId;

    public List<WorkAreaBean> cdWorkFaceOuts;

}
