/*
 * Holds one app version record as strings, with getApkSize converting the size text to an int
 * through StringUtils.str2int.
 */
package com.soltelor.hegongye.bean;

import com.soltelor.hegongye.utils.StringUtils;

public class AppUpdateBean {

    public String siteId;
    public String versionId;
    public String versionNo;
    public String uploadTime;
    public String apkFileId;
    public String versionContent;
    public String apkSize;
    public String apkFileUrl;


    public int getApkSize() {
        return StringUtils.str2int(apkSize);
    }
}
