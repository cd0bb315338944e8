/*
 * Describes one node of an organisation tree and its direct children. Only the first level of
 * children is typed, as ChildrenBean; each child's own children field is a plain Object, so deeper
 * levels are not converted. The children list is private, and getChildren replaces a null list
 * with a new empty one. Several fields differ in type between parent and child: parent and siteId
 * are Strings at the top level but ints in ChildrenBean. Code that compares the two levels has to
 * convert between them.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class PartBean {


    /**
     * index : 1
     * siteId : 1
     * label : 矿山公司
     * editShow : 是否可编辑，1是，0否
     * siteName : TEST001
     * organUserList : []
     * parent : 0
     * children : [{"index":"1,1","label":"运输部3","remark":"普通调用矩阵2","parent":1,"isAble":1,"organId":1,"priority":"90","level":2,"organName":"运输部3","organCode":"TEST001","siteId":1,"children":null,"editShow":0},{"index":"1,2","label":"地测部","remark":"普通调用矩阵3","parent":1,"isAble":1,"organId":2,"priority":"89","level":2,"organName":"地测部","organCode":"TEST001","siteId":1,"children":null,"editShow":0},{"index":"1,3","label":"采矿部","remark":"普通调用矩阵4","parent":1,"isAble":1,"organId":3,"priority":"88","level":2,"organName":"采矿部","organCode":"TEST001","siteId":1,"children":null,"editShow":0},{"index":"1,4","label":"TEST111111","remark":"123","parent":1,"isAble":1,"organId":4,"priority":"23","level":2,"organName":"TEST111111","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,5","label":"123","remark":"","parent":1,"isAble":1,"organId":5,"priority":"0","level":2,"organName":"123","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,6","label":"123","remark":"","parent":1,"isAble":1,"organId":6,"priority":"0","level":2,"organName":"123","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,7","label":"天线天线","remark":"","parent":1,"isAble":1,"organId":7,"priority":"0","level":2,"organName":"天线天线","organCode":"ANT001","siteId":1,"children":null,"editShow":0},{"index":"1,8","label":"23232","remark":"","parent":1,"isAble":1,"organId":8,"priority":"0","level":2,"organName":"23232","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,9","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":9,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,10","label":"123","remark":"","parent":1,"isAble":1,"organId":10,"priority":"0","level":2,"organName":"123","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0},{"index":"1,11","label":"？何种方法","remark":"","parent":1,"isAble":1,"organId":11,"priority":"0","level":2,"organName":"？何种方法","organCode":"","siteId":1,"children":null,"editShow":0}]
     */

    public String index;
    public String siteId;
    public String label;
    public String siteName;
    /**
     * Typed String even though its name suggests a collection, so any list content is held as raw
     * text.
     */
    public String organUserList;
    public String parent;
    /**
     * An int that defaults to 0 when unset.
     */
    public int editShow;
    /**
     * Private, and reached only through getChildren.
     */
    private List<ChildrenBean> children;

    /**
     * Each call while children is null returns a distinct new list that is not stored, so
     * additions to it are lost.
     */
    public List<ChildrenBean> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }

    /**
     * A child node. Its id and level fields are ints that default to 0 when unset.
     */
    public static class ChildrenBean {
        /**
         * index : 1,1
         * label : 运输部3
         * remark : 普通调用矩阵2
         * parent : 1
         * isAble : 1
         * organId : 1
         * priority : 90
         * level : 2
         * organName : 运输部3
         * organCode : TEST001
         * siteId : 1
         * children : null
         * editShow : 0
         */

        public String index;
        public String label;
        public String remark;
        /**
         * An int here, while PartBean.parent is a String, so matching a child to its parent needs
         * a conversion.
         */
        public int parent;
        public int isAble;
        public int organId;
        /**
         * Kept as a String, so nothing here applies numeric ordering or handles empty values.
         */
        public String priority;
        public int level;
        public String organName;
        public String organCode;
        /**
         * An int here, while PartBean.siteId is a String.
         */
        public int siteId;
        /**
         * Typed Object, so any deeper levels are stored untyped and need casting or converting
         * before use.
         */
        public Object children;
        public int editShow;
    }
}
