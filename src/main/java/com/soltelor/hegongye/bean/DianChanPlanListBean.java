/*
 * Wraps a list of DianChanPlanBean in a public data field.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class DianChanPlanListBean {
    public List<DianChanPlanBean> data;
}
