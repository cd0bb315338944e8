/*
 * Holds one vehicle inspection record. Identifying, status, audit and date fields are all kept as
 * Strings, and detailList holds a list of groups of CarCheckBean items. The nested list is private
 * and reached only through getDetailList, which replaces a null outer list with a new empty one.
 * Because every scalar field is a String, flags and results must be compared with equals, and
 * dates must be parsed before any ordering or arithmetic.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class InspectDetailBean {


    /**
     * isAble : 1
     * vehicleNum : HZ316
     * cardList : []
     * checkTime : 2019-06-28
     * createBy : 31914555dd5541a996fd479723c52ec1
     * sureBy : 31914555dd5541a996fd479723c52ec1
     * detailList : [[{"id":"7ba27b5ca84441e0a83e1653a48924c6","checkIns":"安全设施（灭火器、刹车、转向等）","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"7597003dc12c4bda874357380ba98364","checkIns":"制动","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"f32cf6f8cd084cc4b1f4794a45487485","checkIns":"照明灯光","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"d7c1105f448e458aadb7810c8960c2e4","checkIns":"外观（座位、车窗、车门、车体，等）","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"de3cfc24d520420992e617741ef2c7f3","checkIns":"尾气污染","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"c257a88903d944ad8cd2fc964c57944b","checkIns":"噪声排放","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"5a49cb19b5594399bd2b276476b06adc","checkIns":"仪表工具（故障灯、指示灯、仪表等）","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"0b7e8830128f4f9e93e68aa384aff27a","checkIns":"发动机运转（无冒烟等异常成像）","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"5603adb394e441568c119d164d4c984a","checkIns":"转向","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200},{"id":"222dab7e8b82418bb070eb1a3afb6bcf","checkIns":"轮胎灰尘装饰物及其他","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:12","finishTime":19052200}],[{"id":"10714f05828148e1a96395299c9586ed","checkIns":"卫星定位终端","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"cb5172f201004deca251bf62622d9a7b","checkIns":"司机身份识别仪","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"eb4708776dbd4ec2b577935ed6aebd9c","checkIns":"摄像头","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"5af308348d9c4b77b5d2107f1e9317d4","checkIns":"安全气囊","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"b940a863840b4cd5b7fd98dd634a126c","checkIns":"抱闸","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"aa5a7c3e079d407fba13873b2811867c","checkIns":"车速","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"4448c49a2476431dac0898405e8f5fa8","checkIns":"摄像头","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"38c80470e1d9469c831fd6575f7345c0","checkIns":"电池","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"db27a88b7c8b48b3b17ca1ac6c31adda","checkIns":"零件","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200},{"id":"d84b4a006cb34f1bbbf718adf5dc8253","checkIns":"空载下坡挡使用情况","siteId":"1","vehicleNum":"HZ316","checkId":"9ad8892e4c634310a0455191680463ae","finishTimeStr":"2019-06-28 14:42:40","finishTime":19052200}]]
     * driverList : []
     * checkId : 9ad8892e4c634310a0455191680463ae
     * siteId : 1
     * remark :
     * createTime : 2019-06-28
     * updateTime : 2019-06-28
     * className : red
     * sureTime : 2019-06-28
     * vehicleType : 微型车
     * createName :
     * sureSts : 0
     * checkMonth : 六月
     * updateBy : 31914555dd5541a996fd479723c52ec1
     * checkResult : 2
     * vehicleId : 1
     * checkYear : 2019年
     * checkPerson : 31914555dd5541a996fd479723c52ec1
     */

    public String isAble;
    public String vehicleNum;
    public String checkTime;
    public String createBy;
    public String sureBy;
    public String checkId;
    public String siteId;
    public String remark;
    public String createTime;
    /**
     * The audit fields carry no type link to each other; each one is simply whatever value was
     * assigned.
     */
    public String sureName;
    public String updateTime;
    public String sureTime;
    public String vehicleType;
    /**
     * This is a string status, so compare it with equals: "0" and "1" are different objects from
     * the ints 0 and 1.
     */
    public String sureSts;
    public String checkMonth;
    public String updateBy;
    /**
     * Also a String, so numeric meaning only applies after parsing.
     */
    public String checkResult;
    public String vehicleId;
    public String checkYear;
    public String checkPerson;
    /**
     * A list of lists: each inner list is one group of CarCheckBean items. Only the outer list is
     * guarded against null, so an inner list may still be null or empty.
     */
    private List<List<CarCheckBean>> detailList;

    /**
     * Each call made while detailList is null returns a distinct new empty list that is not
     * stored. Additions to it are therefore discarded, and callers that need to build the detail
     * list have to assign it some other way.
     */
    public List<List<CarCheckBean>> getDetailList() {
        return detailList == null ? new ArrayList<>() : detailList;
    }


}
