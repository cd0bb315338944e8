/*
 * Wraps a list of YunKuangPlanBean records under the single field data.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class YunKuangPlanListBean {

    public List<YunKuangPlanBean> data;

}
