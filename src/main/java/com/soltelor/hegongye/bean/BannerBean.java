/*
 * Carries one banner's type, image and value as plain strings.
 */
package com.soltelor.hegongye.bean;

public class BannerBean {

    public String bannerType;
    public String bannerImg;
    public String bannerValue;
}
