/*
 * Holds one vehicle fault record as strings: vehicle identity, fault id and message, fault, start
 * and end times, and the year, month, day and shift.
 */
package com.soltelor.hegongye.bean;

public class DeviceResetBean {

    public String vehicleId;
    public String faultId;

    public String threePartId;
    public String vehicleNum;
    public String vehicleType;
    public String vehicleStatus;
    public String faultTime;
    public String faultMsg;//故障信息
    public String startTime;
    public String endTime;

    public String addTime;
    public String syear;
    public String month;
    public String dayTime;
    public String classesCode;
    public String classesName;
}
