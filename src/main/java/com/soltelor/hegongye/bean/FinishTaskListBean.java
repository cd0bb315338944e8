/*
 * Wraps a list of task records. getData returns a new empty list when data is null, and items
 * added to that list are not kept.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class FinishTaskListBean {

    private List<FinishTaskBean> data;

    public List<FinishTaskBean> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
