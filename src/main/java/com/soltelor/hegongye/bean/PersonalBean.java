/*
 * Holds a user profile as public fields. Many fields are typed Object, so they keep whatever value
 * is assigned without conversion. The int flags default to 0 when unset.
 */
package com.soltelor.hegongye.bean;

public class PersonalBean {

    /** {"accountId":null,"birthday":null,"cardNo":"111111111111111111",
     * "cityId":null,"countyId":null,"createBy":null,"createTime":"2019-06-18 09:06:06",
     * "gender":1,"index":null,"intro":null,"isAble":1,
     * "isAdmin":0,"isLogin3d":0,"isOpenAccount":0,"label":null,"locked":0,
     * "nickname":null,"openMoneyPackage":1,
     * "orgStr":"[{"organId":1,"organName":"运输部")","provinceId":null,"qq":null,
     * "roleStr":null,"siteId":"1","splitIdAndName":null,"telphone":null,
     * "updateBy":null,"updateTime":"2019-06-18 09:06:06",
     * "userImgUrl":null,"userSignature":null,"userType":1} */

    public String accountId;
    /**
     * Typed Object, so callers must check its runtime type before treating it as a date or a
     * string.
     */
    public Object birthday;
    public String cardNo;
    public String createTime;
    public String email;
    /**
     * An int that defaults to 0 when unset, so an unset gender reads the same as an explicit 0.
     */
    public int gender;
    public int isAble;
    public Object label;
    public int locked;
    public String mobile;
    public String realname;
    public String siteId;
    public String userId;
    public String userImg;
    public String username;
    public Object cityId;
    public Object countyId;
    public Object createBy;//: null,
    public Object index;//: null,
    public Object intro;//: null,
    public int isAdmin;//: 0,
    public int isLogin3d;//: 0,
    public int isOpenAccount;//: 0,
    public Object nickname;//: null,
    public int openMoneyPackage;//: 1,
    /**
     * A single String, so any list it holds stays as text and must be parsed by the caller.
     */
    public String orgStr;
    public Object provinceId;//: null,
    public Object qq;//: null,
    public Object roleStr;//: null,
    public Object splitIdAndName;//: null,
    public Object telphone;//: null,
    /**
     * A String, unlike createBy, which is typed Object.
     */
    public String updateBy;//: null,
    public String updateTime;//: "2019-06-18 09:06:06",
    public Object userImgUrl;//: null,
    public Object userSignature;//: null,
    /**
     * Like the other int flags, this reads 0 when never assigned.
     */
    public int userType;//: 1

}
