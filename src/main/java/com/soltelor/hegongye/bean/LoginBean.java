/*
 * Holds two token strings. toString includes both values in full.
 */
package com.soltelor.hegongye.bean;

public class LoginBean {

    public String author_token;
    public String jwtAuth;

    @Override
    public String toString() {
        return "LoginBean{" +
                "author_token='" + author_token + '\'' +
                ", jwtAuth='" + jwtAuth + '\'' +
                '}';
    }
}
