/*
 * Wraps inspection list entries. getData returns a new, unstored empty list when data is null.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class InspectionDataListBean {

    private List<InspectionListBean> data;

    public List<InspectionListBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }

}
