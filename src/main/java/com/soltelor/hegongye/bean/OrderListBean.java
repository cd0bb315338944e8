/*
 * Holds a total count string and a page of orders.
 */
package com.soltelor.hegongye.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderListBean {

    /**
     * total : 5
     * orders : [{"orderId":6916791561630208,"textDesc":"aaaaa aaaaa","orderState":1,"imgDesc":""},{"orderId":6917535275057152,"textDesc":"aaaaa aaaaa","orderState":1,"imgDesc":""},{"orderId":6918412427976704,"textDesc":"aaaaa aaaaa","orderState":1,"imgDesc":""},{"orderId":6918731773804544,"textDesc":"aaaaa aaaaa","orderState":1,"imgDesc":""},{"orderId":6918746201425920,"textDesc":"aaaaa aaaaa","orderState":1,"imgDesc":""}]
     */

    public String total;
    /**
     * Private, and read through getOrders.
     */
    private List<OrderBean> orders;

    /**
     * A null list becomes a new empty list that is not saved, so callers can loop safely but
     * additions are dropped. total is a separate String and is not checked against the list size.
     */
    public List<OrderBean> getOrders() {
        return orders == null ? new ArrayList<>() : orders;
    }

}
