/*
 * Describes a notification for one task (subId, serial number, job type) along with its driver and
 * vehicle pairs.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class NotificationBean {

    /**
     * subId : f3d04268826440f38258a76faf74e1a8
     * subSerialnum : 000001
     * jobType : 2
     */

    public String subId;
    public String subSerialnum;
    public String jobType;
    /**
     * Private, and read only through getDriverList.
     */
    private List<DriverListBean> driverList;

    /**
     * A null list becomes a new empty list that is not saved back, so adding to it has no lasting
     * effect.
     */
    public List<DriverListBean> getDriverList() {
        return driverList == null ? new ArrayList<>() : driverList;
    }

    /**
     * Pairs a driver id with a vehicle id. Both are plain strings.
     */
    public static class DriverListBean {

        /**
         * driverId : 2b507630c6bc46cda44052f79a9ac869
         * vehicleId : 6129076b4ae3428ba96c434ae64f7f91
         */

        public String driverId;
        public String vehicleId;
    }
}
