package com.soltelor.hegongye.bean;

public class InspectionListBean {
    /**
     * String codes, so compare with equals; the sample's sureSts is "0".
     */
    public final static String SURE_STATUS_NO = "0";
    public final static String SURE_STATUS_YES = "1";
    /**
     * checkId : a7bda8c7b476415bbb0a7d229347334f
     * siteId : 1
     * isAble : 1
     * vehicleNum : ASD001
     * checkTime : 2019-05-23
     * vehicleType : ADF 型车
     * vehicleId : ASD00123453
     * checkPerson : ADF0011111
     * remark : 输送带轴承循环滚偏
     * createTime : 2019-05-23
     * checkMonth : 五月
     * checkYear : 2019.0
     * sureTime : 2019-06-11
     * sureBy : 31914555dd5541a996fd479723c52ec1
     * detailList :
     */

    public String checkId;
    public String siteId;
    public String isAble;
    public String vehicleNum;
    public String checkTime;
    public String vehicleType;
    public String vehicleId;
    public String checkPerson;
    /**
     * 备注
     */
    public String remark;
    public String createTime;
    public String checkMonth;
    public String checkYear;
    public String sureTime;
    public String sureBy;
    public String sureName;
    public String checkResult;//: "1"
    public String updateBy;//: "fb9a6e58c71f4391ac6509cfe9d76736"
    public String updateTime;//: "2019-07-10 09:50:53"
    /**
     * A plain string here, empty in the sample, unlike the nested list in InspectDetailBean.
     */
    public String detailList;
    public String sureSts;//: "0"
    public String createBy;//: "31914555dd5541a996fd479723c52ec1"

}
