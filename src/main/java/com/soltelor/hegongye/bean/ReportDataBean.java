/*
 * Holds report totals as strings, report rows and task sublist entries. Both lists are private and
 * reached only through getters that replace null with a new empty list.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class ReportDataBean {


    /**
     * finishNum : 24
     * transTimes : 934
     * upTimes : 12
     */

    public String finishNum;
    public String transTimes;
    public String upTimes;
    /**
     * Private, and read only through getReportEntity, whose name differs from this field's name.
     */
    private List<ReportEntityBean> reportEntities;
    private List<CdJobSublistOut> cdJobSublistOuts;

    /**
     * Returns a fresh empty list when reportEntities is null. Additions to that list are not
     * stored.
     */
    public List<ReportEntityBean> getReportEntity() {
        return reportEntities == null ? new ArrayList<>() : reportEntities;
    }

    /**
     * Same null handling: a new, unstored empty list while cdJobSublistOuts is null.
     */
    public List<CdJobSublistOut> getCdJobSublistOuts() {
        return cdJobSublistOuts == null ? new ArrayList<>() : cdJobSublistOuts;
    }


    /**
     * One labelled report row with two values, all strings with no parsing.
     */
    public static class ReportEntityBean {
        /**
         * name : 大卡
         * label : 1263次
         * value1 : 52000KC
         * value2 : 15600Kt
         */

        public String name;
        public String label;
        public String value1;
        public String value2;
    }

    /**
     * One task entry: serial number, name, id and two time strings. The times are not parsed here.
     */
    public static class CdJobSublistOut {

        /**
         * subSerialnum : AAA0012
         * finishTime : 2019-08-30 04:00
         * name : 点对点运输任务
         * receiveTime : 2019-08-30 02:00
         * subId : e2d529db67ee471490aa91dadc956db0
         */

        public String subSerialnum;
        public String finishTime;
        public String name;
        public String receiveTime;
        public String subId;
    }
}
