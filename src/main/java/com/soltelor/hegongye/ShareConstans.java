/*
 * String keys under which user details, phone, password, account, user ID, token, the vehicle list
 * and available_sts values are stored and read back. A reader must use the same constant as the
 * writer.
 */
package com.soltelor.hegongye;

/**
 * @说明: Sp常量
 */

public interface ShareConstans {

    /**
     * 用户信息
     */
    String USER_INFO = "user_info";

    /**
     * 用户信息
     */
    String USER_PRIVATE = "user_private";
    /**
     * 账号
     */
    String USER_PHONE = "user_phone";
    /**
     *  密码
     */
    String USER_PWD = "user_pwd";
    /**
     * 账号
     */
    String USER_ACCOUNT = "user_account";
    /**
     * 用户ID
     */
    String USER_ID = "user_id";
    /**
     * token
     */
    String TOKEN = "token";
    /**
     *  车数组
     */
    String CAR_INFO = "car_info";
    String AVAILABLE_STS = "available_sts";
}
