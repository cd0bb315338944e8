package com.soltelor.hegongye.bean;

/**
 * Account data with a nested extMap. userType appears both here and in extMap, and each copy is
 * held separately.
 */
public class UserInfoBean {

    /**
     * extMap : {"isAdmin":"0","userImgUrl":"strig","driverType":"strig","loginTime":1549541581893,"siteId":"siteId116","username":"strig","userType":"1","groupName":"strig"}
     * realname : strig
     * accountId : strig
     * mobile : strig
     * userType : 1
     * userId : strig
     */
    //用户分组名称
    public static final String GROUP_NAME_YUNKUANG = "运矿调度";
    /**
     * Group names are plain Chinese text, so any comparison must use the exact characters.
     */
    public static final String GROUP_NAME_ZUNJI = "钻机调度";

    // 用户类别:1为管理员，2为卡车司机
    public static final String USER_TYPE_ADMIN = "1";
    public static final String USER_TYPE_DRIVER = "2";

    public ExtMapBean extMap;
    public String realname;
    public String accountId;
    public String mobile;
    public String userType;
    public String userId;

    public static class ExtMapBean {
        /**
         * isAdmin : 0
         * userImgUrl : strig
         * driverType : strig
         * loginTime : 1549541581893
         * siteId : siteId116
         * username : strig
         * userType : 1
         * groupName : strig
         */

        public String isAdmin;
        public String userImgUrl;
        public String driverType;
        /**
         * loginTime is kept as a String even though the sample value is a millisecond timestamp.
         */
        public String loginTime;
        public String siteId;
        public String username;
        public String userType;
        public String groupName;

    }
}
