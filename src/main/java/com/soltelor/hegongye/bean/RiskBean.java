/*
 * Holds one safety check record as string fields. The raw safechekType is private and exposed only
 * through getSafeCheckType, which shifts positive codes down by one. Status values for sts are
 * offered as string constants, so comparisons must use equals. toString lists every field,
 * including the raw private type.
 */
package com.soltelor.hegongye.bean;

import com.soltelor.hegongye.utils.StringUtils;

public class RiskBean {
    /**
     * Possible sts values. They are Strings, so compare them with equals.
     */
    public final static String STATUS_COMPLETE = "2";
    public final static String STATUS_UN_CONFIRM = "1";
    public final static String STATUS_UN_RECTIFY = "0";

    /**
     * checkId : 6de6ab93b6c14f5c95b42fe3479f2a16
     * name : 腐蚀
     * safechekType : 2
     * des : 含易腐蚀材料场所无印刷指定的危险物品储存，使用标识
     * checkPicid : ffhjushdchdjfhjdfj
     * checkPicName : 工程师去年物力还不够法拉第广泛但是法拉第广泛的
     * checkPicUrl : addfasdfsdfsdfasdfasdf
     * place : 爆破现场
     * company :
     * rectRequire : 南无一片云彩
     * money : 450
     * rectPerson : 31914555dd5541a996fd479723c52ec1
     * rectTime : 2019-06-11
     * checkPerson : 31914555dd5541a996fd479723c52ec1
     * checkTime : 2019-06-11
     * sts : 0
     * reform : 但是法国是大法官阿斯顿发的
     * finishTime : 2019-10-13
     * picId : sdfsdfsdfsdfsdfsdf
     * picName : vgvgvvgvgvgv
     * picUrl : sdfsdfsdfsdf
     * recordPerson : 31914555dd5541a996fd479723c52ec1
     * recordTime : 2019-06-11
     * result : 就法律不
     * resultPerson : 31914555dd5541a996fd479723c52ec1
     * resultTime : 2019-06-11
     * isAble : 1
     * createBy : 31914555dd5541a996fd479723c52ec1
     * createTime : 2019-06-11
     * updateBy :
     * updateTime :
     * remark : 电饭锅不可以啊是的，可汗
     * orderNum : 7
     * siteId : 1
     */

    public String checkId;
    public String name;
    /**
     * Private and raw. Read it through getSafeCheckType, which adjusts the value.
     */
    private String safechekType;//0安全教育与管理		1电气火灾 2机械设备事故 3卷扬系统类事故 4防溺水事故 5安全事故 6作业场所污染 7其他
    public String des;
    public String checkPicid;
    public String checkPicName;
    public String checkPicUrl;
    public String place;
    public String company;
    public String rectRequire;
    public String money;
    public String rectPerson;
    public String rectTime;
    public String checkPerson;
    public String checkTime;
    /**
     * Compared against the STATUS_ constants above. Nothing in this class checks the value.
     */
    public String sts;
    public String reform;
    public String finishTime;
    public String picId;
    public String picName;
    public String picUrl;
    public String recordPerson;
    public String recordTime;
    public String result;
    public String resultPerson;
    public String resultTime;
    public String isAble;
    public String createBy;
    public String createTime;
    public String updateBy;
    public String updateTime;
    public String remark;
    public String orderNum;
    public String siteId;
    public String createName;

    /**
     * Converts the string with StringUtils.str2int and subtracts 1 only when the result is
     * positive. For example, "3" gives 2, "1" gives 0 and "0" gives 0, so "0" and "1" produce the
     * same index. Zero and negative results are returned unchanged.
     */
    public int getSafeCheckType() {
        return StringUtils.str2int(safechekType) > 0 ? StringUtils.str2int(safechekType)-1 : StringUtils.str2int(safechekType);
    }

    /**
     * Prints the raw safechekType, not the adjusted getSafeCheckType value.
     */
    @Override
    public String toString() {
        return "RiskBean{" +
                "checkId='" + checkId + '\'' +
                ", name='" + name + '\'' +
                ", safechekType='" + safechekType + '\'' +
                ", des='" + des + '\'' +
                ", checkPicid='" + checkPicid + '\'' +
                ", checkPicName='" + checkPicName + '\'' +
                ", checkPicUrl='" + checkPicUrl + '\'' +
                ", place='" + place + '\'' +
                ", company='" + company + '\'' +
                ", rectRequire='" + rectRequire + '\'' +
                ", money='" + money + '\'' +
                ", rectPerson='" + rectPerson + '\'' +
                ", rectTime='" + rectTime + '\'' +
                ", checkPerson='" + checkPerson + '\'' +
                ", checkTime='" + checkTime + '\'' +
                ", sts='" + sts + '\'' +
                ", reform='" + reform + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", picId='" + picId + '\'' +
                ", picName='" + picName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", recordPerson='" + recordPerson + '\'' +
                ", recordTime='" + recordTime + '\'' +
                ", result='" + result + '\'' +
                ", resultPerson='" + resultPerson + '\'' +
                ", resultTime='" + resultTime + '\'' +
                ", isAble='" + isAble + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", orderNum='" + orderNum + '\'' +
                ", siteId='" + siteId + '\'' +
                ", createName='" + createName + '\'' +
                '}';
    }
}
