/*
 * Holds a vehicle's plan, driver, repair and availability data, and passes between Android
 * components as a Parcelable. The protected Parcel constructor, reached through CREATOR, reads
 * fields in the order writeToParcel writes them, so adding or reordering a field means changing
 * both together. Getters supply defaults for missing values: repair status falls back to "1",
 * availability to an empty string and the picture list to a new empty list. isSelected is not
 * parcelled, so a rebuilt copy always starts unselected.
 */
package com.soltelor.hegongye.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CarStatusBean implements Parcelable {

    public String planId;
    public int siteId;
    public String addTime;
    public String vehicleId;
    public String vehicleType;
    public String driverId;
    public String driverName;
    public String driverMobile;

    /**
     * Private so that reads go through getRepairSts and getAvailableSts, which replace null or
     * empty text with defaults.
     */
    private String repairSts;
    private String availableSts;
    public String createTime;
    public String vehicleNum;
    public String modelNumber;
    public String weight;
    public String volume;
    public String vehicleGroup;
    public String vehicleFleet;
    public String driverTag1;
    public String driverName1;
    public String driverTag2;
    public String driverName2;
    public String driverTag3;
    public String driverName3;
    public String vehiclePics;
    /**
     * A null list is written to the parcel as null and read back as null, which getVehiclePicUrls
     * then turns into an empty list.
     */
    private List<String> vehiclePicUrls;
    /**
     * Kept only in memory: neither writeToParcel nor the Parcel constructor touches it, so it is
     * false after a round trip.
     */
    public boolean isSelected;

    //维修状态repairSts： 1 正常 2 故障 3 维修中

    public static final String REPAIR_STATUS_NORMAL = "1";
    public static final String REPAIR_STATUS_FAULT = "2";
    public static final String REPAIR_STATUS_REPAIRING = "3";
    public static final String CAR_AVAILABLE_STS_EMPTY = "empty";//空
    public static final String CAR_AVAILABLE_STS_OFF = "off";//关停


    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument constructor.
     */
    public CarStatusBean() {
    }

    /**
     * siteId is the only int, read with readInt between planId and addTime; any mismatch in order
     * or type against writeToParcel shifts every later field.
     */
    protected CarStatusBean(Parcel in) {
        planId = in.readString();
        siteId = in.readInt();
        addTime = in.readString();
        vehicleId = in.readString();
        vehicleType = in.readString();
        driverId = in.readString();
        driverName = in.readString();
        driverMobile = in.readString();
        repairSts = in.readString();
        availableSts = in.readString();
        createTime = in.readString();
        vehicleNum = in.readString();
        modelNumber = in.readString();
        weight = in.readString();
        volume = in.readString();
        vehicleGroup = in.readString();
        vehicleFleet = in.readString();
        driverTag1 = in.readString();
        driverName1 = in.readString();
        driverTag2 = in.readString();
        driverName2 = in.readString();
        driverTag3 = in.readString();
        driverName3 = in.readString();
        vehiclePics = in.readString();
        vehiclePicUrls = in.createStringArrayList();
    }

    /**
     * Android finds this static field by name to rebuild instances; newArray only allocates an
     * array of nulls of the given size.
     */
    public static final Creator<CarStatusBean> CREATOR = new Creator<CarStatusBean>() {
        @Override
        public CarStatusBean createFromParcel(Parcel in) {
            return new CarStatusBean(in);
        }

        @Override
        public CarStatusBean[] newArray(int size) {
            return new CarStatusBean[size];
        }
    };

    /**
     * Returns "" for null or empty text, so callers can compare with CAR_AVAILABLE_STS_EMPTY or
     * CAR_AVAILABLE_STS_OFF without a null check.
     */
    public String getAvailableSts() {
        return TextUtils.isEmpty(availableSts) ? "" : availableSts;
    }

    /**
     * When no list is set, the new empty list is returned but not stored, so anything added to it
     * is lost.
     */
    public List<String> getVehiclePicUrls() {
        return vehiclePicUrls == null ? new ArrayList<>() : vehiclePicUrls;
    }

    /**
     * Missing status reads as REPAIR_STATUS_NORMAL: null or "" gives "1", while "3" is returned
     * unchanged.
     */
    public String getRepairSts() {
        return TextUtils.isEmpty(repairSts) ? REPAIR_STATUS_NORMAL : repairSts;
    }

    /**
     * Applies the same default on write; the field can still be null when it comes only from the
     * Parcel constructor, and the getter covers that case.
     */
    public void setRepairSts(String repairSts) {
        if (TextUtils.isEmpty(repairSts)) {
            this.repairSts = REPAIR_STATUS_NORMAL;
        } else {
            this.repairSts = repairSts;
        }
    }

    /**
     * Prints the raw repairSts and availableSts fields, so it can show null where the getters
     * would return defaults.
     */
    @Override
    public String toString() {
        return "CarStatusBean{" +
                "planId='" + planId + '\'' +
                ", siteId=" + siteId +
                ", addTime='" + addTime + '\'' +
                ", vehicleId='" + vehicleId + '\'' +
                ", vehicleType='" + vehicleType + '\'' +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverMobile='" + driverMobile + '\'' +
                ", repairSts='" + repairSts + '\'' +
                ", availableSts='" + availableSts + '\'' +
                ", createTime='" + createTime + '\'' +
                ", vehicleNum='" + vehicleNum + '\'' +
                ", modelNumber='" + modelNumber + '\'' +
                ", weight='" + weight + '\'' +
                ", volume='" + volume + '\'' +
                ", vehicleGroup='" + vehicleGroup + '\'' +
                ", vehicleFleet='" + vehicleFleet + '\'' +
                ", driverTag1='" + driverTag1 + '\'' +
                ", driverName1='" + driverName1 + '\'' +
                ", driverTag2='" + driverTag2 + '\'' +
                ", driverName2='" + driverName2 + '\'' +
                ", driverTag3='" + driverTag3 + '\'' +
                ", driverName3='" + driverName3 + '\'' +
                ", vehiclePics='" + vehiclePics + '\'' +
                ", vehiclePicUrls=" + vehiclePicUrls +
                '}';
    }

    /**
     * Zero because none of the parcelled fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here sets the parcel layout the Parcel constructor reads back, ending with
     * the picture URL list.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(planId);
        dest.writeInt(siteId);
        dest.writeString(addTime);
        dest.writeString(vehicleId);
        dest.writeString(vehicleType);
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverMobile);
        dest.writeString(repairSts);
        dest.writeString(availableSts);
        dest.writeString(createTime);
        dest.writeString(vehicleNum);
        dest.writeString(modelNumber);
        dest.writeString(weight);
        dest.writeString(volume);
        dest.writeString(vehicleGroup);
        dest.writeString(vehicleFleet);
        dest.writeString(driverTag1);
        dest.writeString(driverName1);
        dest.writeString(driverTag2);
        dest.writeString(driverName2);
        dest.writeString(driverTag3);
        dest.writeString(driverName3);
        dest.writeString(vehiclePics);
        dest.writeStringList(vehiclePicUrls);
    }
}
