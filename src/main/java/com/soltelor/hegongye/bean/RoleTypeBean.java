/*
 * Holds one integer role type, which defaults to 0 when unset.
 */
package com.soltelor.hegongye.bean;

public class RoleTypeBean {


    /**
     * roleType : 8
     */

    public int roleType;
}
