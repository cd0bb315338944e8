/*
 * Holds report totals and comparison percentages as strings, plus a list of labelled rows that
 * each carry up to four value columns.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class DriverReportBean {

    public String completeNum;
    public String completeNumComparePer;
    public String transNum;
    public String transNumComparePer;
    public String completePer;
    public List<ReportEntityBean> reportEntity;

    public static class ReportEntityBean {

        public String name;
        public String label;
        public String value1;
        public String value2;
        public String value3;
        public String value4;
    }
}
