package com.soltelor.hegongye.bean;

/**
 * Monitoring station, with its latest reading in tmEnvironmentOut. lat and lang appear on both
 * objects as strings.
 */
public class EnvironmentDeviceBean {

    public String uuid;
    public String stationId;
    public String stationName;
    public int isAlarm;
    public String lat;  // String 否 纬度
    public String lang; // String 否 经度

    public TmEnvironmentOutBean tmEnvironmentOut;


    public int siteId;
    public String remark;
    public int status;
    public int isAble;
    public String createTime;

    /**
     * Readings are strings and collectLongTime is the only numeric time. alarmInfoList is typed
     * Object, so its shape depends on the parser.
     */
    public static class TmEnvironmentOutBean {

        public String environId;
        public String stationId;

        public String tsp;  // String 否 TSP数值
        public String pm10; // String 否 PM10数值
        public String pm25; // String 否 PM2.5数值
        public String direction;
        public String directionStr;//风向
        public String atmos;  // String 否 气压
        public String noise;
        public String wind;
        public String lang; // String 否 经度
        public String lat;  // String 否 纬度
        public String stationName;//工点名称
        public String deviceId;
        public String collectTime;
        public long collectLongTime;
        public String temper; // String 否 温度
        public String humidity;  // String 否 湿度
        public Object alarmInfoList;

        public int siteId;
        public String alarmInfo;
        public String remark;
        public int status;
        public String createTime;
        public String createBy;
        public int isAble;
        public int isAlarm;//是否报警
    }
}
