package com.soltelor.hegongye.bean;

/**
 * fileSize and fileSizeStr are both Strings; the sample pairs "12" with the display form "12K".
 */
public class UploadFileBean {


    /**
     * fileSizeStr : 12K
     * fileId : strig
     * fileSize : 12
     * fileOriname : strig
     * fileUrl : strig
     * fileSuffix : strig
     */

    public String fileSizeStr;
    public String fileId;
    public String fileSize;
    public String fileOriname;
    public String fileUrl;
    public String fileSuffix;
}
