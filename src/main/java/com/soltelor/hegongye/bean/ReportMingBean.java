package com.soltelor.hegongye.bean;

import java.util.List;

/**
 * Totals are strings, and completionRate can exceed 100, e.g. "120%".
 */
public class ReportMingBean {


    public String totalOutput;
    /**
     * totalOutput : 2000
     * totalTons : 1500
     * planOutput : 1232
     * tonKilometer : 12312
     * completionRate : 120%
     */

    public String totalTons;
    public String planOutput;
    public String tonKilometer;
    public String completionRate;

    /**
     * dataList : [{"label":"600T","value1":"150次","value2":"300次","value3":"10000KC","value4":"8000Kt","name":"电动车"}]
     */

    public List<DataListBean> dataList;

    /**
     * dataList has no null guard; check it before iterating. Each row's values carry units such as
     * "150次".
     */
    public static class DataListBean {
        /**
         * label : 600T
         * value1 : 150次
         * value2 : 300次
         * value3 : 10000KC
         * value4 : 8000Kt
         * name : 电动车
         */

        public String label;
        public String value1;
        public String value2;
        public String value3;
        public String value4;
        public String name;
    }
}
