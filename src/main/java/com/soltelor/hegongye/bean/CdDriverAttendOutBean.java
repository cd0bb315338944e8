/*
 * Holds one driver attendance entry as strings: id, type, driver id, year, month, day, shift code
 * and name, time and isAble.
 */
package com.soltelor.hegongye.bean;

public class CdDriverAttendOutBean {

    public String id;
    public String attendType;
    public String driverId;
    public String syear;
    public String month;
    public String dayTime;
    public String classesCode;
    public String classesName;
    public String attendTime;
    public String isAble;
}
