/*
 * Holds a single token string.
 */
package com.soltelor.hegongye.bean;

public class PushTokenBean {

    /**
     * token : PUSH_TOKEN_PLACEHOLDER
     */

    public String token;
}
