/*
 * Wraps a list of risk records. getRiskList replaces a null list with a new, unstored empty one.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class RiskListBean {

    private List<RiskBean> data;

    public List<RiskBean> getRiskList() {
        return data == null ? new ArrayList<>() : data;
    }

    /**
     * Prints data directly, so a null list shows as "null" here, even though getRiskList would
     * return an empty list.
     */
    @Override
    public String toString() {
        return "RiskListBean{" +
                "data=" + data +
                '}';
    }
}
