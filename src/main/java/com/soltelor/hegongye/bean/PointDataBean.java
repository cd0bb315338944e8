package com.soltelor.hegongye.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no serialVersionUID. The default id changes when fields change, so older
 * serialized copies may fail to read.
 */
public class PointDataBean implements Serializable {


    /**
     * realVal : 1
     * openName : 羿博
     * updateTime : 1564973703407
     * openId : a001827370699bc6b8c7120f2c8be930
     * naturalVal : 1
     * stoneName : 花岗石
     * dicPointStoneOutList : null
     * totalUnloadVal : 2
     * stopeName : 1
     * loadingName : 1
     * pointName : 1
     * stoneDec : 黑岗石
     * residueVal : 3
     * unloadId : f956eb2bd54260898e8cd171ce997102
     * loadingId : f956eb2bd54260898e8cd171ce997102
     * teamId : 7cc6517f85b149af8cd77be70b11627f
     * unloadName : 卸矿点1
     * siteId : 1
     * teamName : 1
     * stopeId : 953937a48b1680daf7cba3d9c5484d9d
     * stoneId : e5ac7ea852b250d12dcb3d1405256a57
     * pointId : f956eb2bd54260898e8cd171ce997101
     * originalVal : 0
     * isNew : false
     * createTime : 1564973703407
     * unloadType : 1
     */

    public String realVal;
    public String openName;
    /**
     * In the sample, times are epoch milliseconds held as strings, e.g. "1564973703407".
     */
    public String updateTime;
    public String openId;
    public String naturalVal;
    public String stoneName;
    /**
     * Nested list of the same type, null in the sample; nothing here limits its depth.
     */
    public List<PointDataBean> dicPointStoneOutList;
    public String totalUnloadVal;
    public String stopeName;
    public String loadingName;
    public String pointName;
    public String stoneDec;
    public String residueVal;
    public String unloadId;
    public String loadingId;
    public String teamId;
    public String unloadName;
    public String siteId;
    public String teamName;
    public String stopeId;
    public String stoneId;
    public String pointId;
    public String createTime;
    public String unloadType;
    /**
     * 装料方式, the loading point's counterpart of unloadType (AddWorkPointActivity).
     */
    public String loadingType;
    public String originalVal;
    /**
     * 标识是否为新增
     */
    public boolean isNew;
    public String stoneNameStr;
}
