/*
 * Wraps a list of DeviceResetBean in a public data field.
 */
package com.soltelor.hegongye.bean;

import java.util.List;

public class DeviceResetListBean {
    public List<DeviceResetBean> data;
}
