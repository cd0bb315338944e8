/*
 * Describes one check standard item as strings. It adds string constants for the check result, "1"
 * for yes and "0" for no, and five constants, "1" to "5", for the kind of vehicle a standard
 * covers.
 */
package com.soltelor.hegongye.bean;

public class CarCheckBean {
    public String standardId;
    public String standardName;
    public String checkContent;
    public String priority;

    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String isAble;
    public String remark;
    public String standardType;
    public String type;
    public String checkResult;
    public String maintainContent;
    public static final String CHECK_RESULT_YES = "1";
    public static final String CHECK_RESULT_NO = "0";


    public static final String MAIN = "1";//点车主车
    public static final String EXTEND = "2";//点车扩展车
    public static final String SURROUN = "3";//周边车检查标准
    public static final String SELF = "4";//自有车
    public static final String SAFTY = "5";
}
