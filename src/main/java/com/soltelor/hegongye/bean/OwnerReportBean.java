/*
 * Holds summary figures as strings together with a list of labelled report rows.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class OwnerReportBean {

    /**
     * reportEntity : [{"name":"交付台数","label":"6台","value1":"2019-07-11 18:48:35","value2":"2019-07-11 18:53:29"},{"name":"完成台数","label":"4台","value1":"2019-07-11 18:49:38","value2":"2019-07-11 18:52:15"},{"name":"任务完成率","label":"66%","value1":"","value2":""}]
     * cdJobSublistOuts : 平面图测图，爆堆测图、下山测图、剥检、地质预约、补孔、放空孔、测斜、地质观测、图纸接收/重新底图、填图卡片更新、采样、临时测图，隐蔽工程验收、终了测图、底图接收
     * completeNum : 2019-07-11 18:48:35
     * completePer : 66%
     * transNum : 6
     */

    public String cdJobSublistOuts;
    public String completeNum;
    public String completePer;
    public String transNum;
    /**
     * Public with no getter, so this list stays null until assigned. Check for null before
     * iterating.
     */
    public List<ReportEntityBean> reportEntity;

    /**
     * One report row: a name, a label and two values, all strings with no parsing.
     */
    public static class ReportEntityBean {
        /**
         * name : 交付台数
         * label : 6台
         * value1 : 2019-07-11 18:48:35
         * value2 : 2019-07-11 18:53:29
         */

        public String name;
        public String label;
        public String value1;
        public String value2;
    }
}
