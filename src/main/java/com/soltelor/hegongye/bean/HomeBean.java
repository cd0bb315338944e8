/*
 * Carries daily plan, output and percentage figures as display-ready strings. Nothing here parses
 * them.
 */
package com.soltelor.hegongye.bean;

public class HomeBean {


    /**
     * dayPlanPer : 70%
     * upYesterdayPer : 3%
     * dayPlan : 210120
     * dayOutput : 148810
     */

    public String dayPlanPer;
    public String upYesterdayPer;
    public String dayPlan;
    public String dayOutput;
}
