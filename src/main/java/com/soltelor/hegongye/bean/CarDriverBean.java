/*
 * Pairs a car's id and name with its driver's id and name.
 */
package com.soltelor.hegongye.bean;

public class CarDriverBean {
    public String carId;
    public String carName;
    public String carDriverId;
    public String carDriverName;

}
