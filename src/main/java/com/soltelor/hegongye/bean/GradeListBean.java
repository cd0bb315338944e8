/*
 * Holds a list of grade entries. The list field is public and stays null until assigned.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class GradeListBean {


    public List<GradeBean> grades;
}
