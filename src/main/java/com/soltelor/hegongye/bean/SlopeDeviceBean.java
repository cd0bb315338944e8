/*
 * Describes one slope monitoring device. It holds an optional current warning (SlopeWarnOut) and a
 * list of sensor readings (DeviceDataListBean). Status, flag and type codes are ints that default
 * to 0, while coordinates, times and readings are Strings that must be parsed before use. toString
 * walks the nested objects: the readings print through DeviceDataListBean.toString, but
 * SlopeWarnOut has no toString of its own, so it prints the default Object form.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class SlopeDeviceBean {
    /**
     * The values line up with isWarnInfo's 0 and 1. The field is not restricted to them.
     */
    public static final int WARN_INFO_STATUS_NORMAL = 0;
    public static final int WARN_INFO_STATUS_WARNING = 1;


    /**
     * {"uuid":"42d8dd7c6c094b20a289a7b91a00367a","siteId":2,"deviceId":"adde89861c3e4d3791992fe65d8fe1eb","deviceName":"Q042","deviceType":"2D","runStatus":0,
     * "pointId":"75655ef4643b4ef89504ace5eefc3748","pointName":"Q07-08-1960","pointLon":"",
     * "pointLat":"","isAble":1,"createTime":"2019-11-25 10:02:17","createBy":"f25c081daa8b4da3aeb9c908dfe68f0a",
     * "remark":null,"isWarnInfo":1,
     * "tmSlopeWarnOut":{"warningId":"1e62aa095260456d9ba4dca3355ef480","siteId":2,"pointId":"75655ef4643b4ef89504ace5eefc3748",
     * "pointName":"Q07-08-1960","warningType":"1","reponseLevel":"1","description":"Q07-08-1960 :声音传感器","warningTime":"2019-07-24 15:21",
     * "warningLevel":"1","status":0,"dealTime":"","createTime":"2019-07-24 15:21"},
     * "deviceDataList":[{"uuid":"2854ea371a6c4329940f2920c6dc4480","siteId":2,"deviceId":"105824558343358484","deviceName":"TA900","dataType":113,
     * "collectTime":"","collectLongtime":"2019-07-24 15:16:36","collectData":"0.000585","thisChange":"20","totalChange":"823",
     * "systemTime":"","systemLongtime":"2019-11-25 10:05:48","createTime":"2019-11-25 10:06:02","x":"","y":"","z":""},
     * {"uuid":"2854ea371a6c4329940f2920c6dc4480","siteId":2,"deviceId":"105824558343358484","deviceName":"TA1101","dataType":113,
     * "collectTime":"","collectLongtime":"2019-07-24 15:16:36","collectData":"0.000517","thisChange":"0","totalChange":"0","systemTime":"",
     * "systemLongtime":"2019-11-25 10:05:48","createTime":"2019-11-25 10:06:02","x":"","y":"","z":""}]}
     */

    public String uuid;
    public int siteId;
    public String deviceId;
    public String deviceName;
    public String deviceType;
    /**
     * An int that defaults to 0, the same value the inline note gives for running, so an unset
     * status reads as running.
     */
    public int runStatus;//0运行 1故障
    public String pointId;
    public String pointName;
    /**
     * Coordinates are strings and may not be numeric, so parse them before any map use.
     */
    public String pointLon;
    public String pointLat;
    public int isAble;
    public String createTime;
    public String createBy;
    public String remark;
    /**
     * 是否报警 0无 1有
     */
    public int isWarnInfo;
    /**
     * May be null when no warning object was assigned. Check before reading its fields.
     */
    public SlopeWarnOut tmSlopeWarnOut;
    /**
     * dataType  47新 111 衡增 112 累增 113累计
     */
    public List<DeviceDataListBean> deviceDataList;

    /**
     * The label printed here differs from the class name. tmSlopeWarnOut is wrapped in quotes and
     * shows the default Object text, or "null" when unset.
     */
    @Override
    public String toString() {
        return "TmSlopeDeviceOutsBean{" +
                "uuid='" + uuid + '\'' +
                ", siteId=" + siteId +
                ", deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", runStatus=" + runStatus +
                ", pointId='" + pointId + '\'' +
                ", pointName='" + pointName + '\'' +
                ", pointLon='" + pointLon + '\'' +
                ", pointLat='" + pointLat + '\'' +
                ", isAble=" + isAble +
                ", createTime='" + createTime + '\'' +
                ", createBy='" + createBy + '\'' +
                ", remark='" + remark + '\'' +
                ", isWarnInfo=" + isWarnInfo +
                ", tmSlopeWarnOut='" + tmSlopeWarnOut + '\'' +
                ", deviceDataList=" + deviceDataList +
                '}';
    }

    /**
     * A non-static inner class, so creating one with new requires an enclosing SlopeDeviceBean
     * instance. DeviceDataListBean below is static and has no such need.
     */
    public class SlopeWarnOut {
        /**
         * uuid : 418b2366d9414a94aaac2573c787fd82
         * warningId : 1dba5481a4404cc5aa388c30be59307d
         * siteId : 1
         * pointId : e67d2cb5c1499f5f08c71b624262e6e6
         * pointName : E110-4
         * warningType : 6
         * reponseLevel : 1
         * description : 46328:告警平台自动同步告警
         * warningTime : 2019-11-22 14:55:26
         * warningLevel : 1
         * status : 0
         * dealTime :
         * createTime : 2019-11-22 14:55:26
         */

        public String uuid;
        public String warningId;
        public int siteId;
        public String pointId;
        public String pointName;
        public String warningType;
        /**
         * Levels and the warning type are kept as Strings. Compare them with equals.
         */
        public String reponseLevel;
        public String description;
        public String warningTime;
        public String warningLevel;
        /**
         * An int status that defaults to 0 when unset.
         */
        public int status;
        public String dealTime;
        public String createTime;
    }

    /**
     * One sensor reading. Its values and times are strings, while dataType and siteId are ints.
     */
    public static class DeviceDataListBean {

        /**
         * uuid : d31861caae8e47bca755464d30ce468c
         * siteId : 1
         * deviceId : 861954045309260
         * deviceName : 奥撑
         * dataType : 87
         * collectTime : 2017-04-13 12:42:00
         * collectLongtime : 1492058520000
         * collectData : 0.049611053698092944,1.9605922214743756,-1.3200234428874541,-1.0383405576636024
         * thisChange :
         * totalChange :
         * systemTime :
         * systemLongtime : 1557979386
         * createTime : 2017-04-13 12:42:00
         * x : 0.049611053698092944
         * y : 1.9605922214743756
         * z : -1.3200234428874541
         */

        public String uuid;
        public int siteId;
        public String deviceId;
        public String deviceName;
        /**
         * dataType : 47 111 单电 112 累增 113 累计 47 二合一
         */
        public int dataType;
        public String collectTime;
        /**
         * Despite the name, this is a String, so it must be parsed before any time arithmetic.
         */
        public String collectLongtime;
        /**
         * 传感器数据 :GPS - 位置 ， E99 - 声音分贝，E58 - 温度，E15- 湿度，
         */
        public String collectData;
        public String thisChange;
        public String totalChange;
        public String systemTime;
        public String systemLongtime;
        public String createTime;
        /**
         * The axis values x, y and z are strings and may be empty. Parse them before arithmetic.
         */
        public String x;
        public String y;
        public String z;

        /**
         * Prints every field, including empty and null strings, so missing readings show as '' or
         * 'null'.
         */
        @Override
        public String toString() {
            return "DeviceDataListBean{" +
                    "uuid='" + uuid + '\'' +
                    ", siteId=" + siteId +
                    ", deviceId='" + deviceId + '\'' +
                    ", deviceName='" + deviceName + '\'' +
                    ", dataType=" + dataType +
                    ", collectTime='" + collectTime + '\'' +
                    ", collectLongtime='" + collectLongtime + '\'' +
                    ", collectData='" + collectData + '\'' +
                    ", thisChange='" + thisChange + '\'' +
                    ", totalChange='" + totalChange + '\'' +
                    ", systemTime='" + systemTime + '\'' +
                    ", systemLongtime='" + systemLongtime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    ", z='" + z + '\'' +
                    '}';
        }
    }
}
