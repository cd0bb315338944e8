/*
 * Flat record of a vehicle's details, all as strings. It covers identity and type, brand and
 * model, drilling depth, diameter and type, licence numbers with image URLs, GPS tag, fleet and
 * group, pictures, speeding alarm, status, and up to three drivers with tag, name and mobile.
 * There are no methods, so nothing here checks or converts values, and fields such as weight and
 * volume must be parsed by whoever reads them.
 */
package com.soltelor.hegongye.bean;

public class CdVehicleOutBean {

    public String brand;
    public String dcdws;
    public String hbdcdws;
    public String dclx;
    public String deviceType;
    public String drillDepth;
    public String drillDiameter;
    public String drillType;
    public String drivingLicence1;
    public String drivingLicence1Url;
    public String drivingLicence2;
    public String drivingLicence2Url;
    public String dydws;
    public String gpsTag;
    public String gpsTagName;
    public String modelNumber;
    public String siteId;
    public String status;
    public String vehicleFleet;
    public String vehicleGroup;
    public String vehicleId;
    public String vehicleNum;
    public String vehiclePics;
    public String vehicleType;
    public String volume;
    public String weight;
    public String speedingAlarm;
    public String vehiclePicsUrl;
    public String qxGpsHistoryOut;
    public String vehicleStatus;
    public String createTime;
    public String driverName1;

    public String driverMobile1;
    public String driverTag2;

    public String driverName2;
    public String driverMobile2;
    public String driverTag3;
    public String driverName3;
    /**
     * The tag for the first driver, declared apart from driverName1 and driverMobile1.
     */
    public String driverTag1;
    public String driverMobile3;
}
