/*
 * Holds four string fields: mid, workId, wjjTag and wjjName.
 */
package com.soltelor.hegongye.bean;

public class CarInfoBean {
    public String mid;
    public String workId;
    public String wjjTag;
    public String wjjName;
}
