/*
 * Describes one grade with its label, a selection flag and its subject entries. getSubjects swaps
 * a null list for a new empty one, so callers can loop without a null check.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class GradeBean {

    /**
     * grade : 1
     * subjects : [{"id":1,"subject":1,"subjectDesc":"题库"},{"id":2,"subject":2,"subjectDesc":"闯关"},{"id":3,"subject":3,"subjectDesc":"专项练习"}]
     * isSelected : false
     * gradeDesc : 一年级
     */

    public int grade;
    public String gradeDesc;
    public boolean isSelected;
    public List<SubjectsBean> subjects;

    /**
     * A fresh list is returned on each call while subjects is null, so anything added to it is
     * lost.
     */
    public List<SubjectsBean> getSubjects() {
        return subjects == null ? new ArrayList<>() : subjects;
    }

    public static class SubjectsBean {
        /**
         * id : 1
         * subject : 1
         * subjectDesc : 题库
         */

        public int id;
        public int subject;
        public String subjectDesc;
    }
}
