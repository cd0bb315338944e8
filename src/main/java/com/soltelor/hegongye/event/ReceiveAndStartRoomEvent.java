/*
 * Holds a single public, mutable orderId field and has no behaviour.
 */
package com.soltelor.hegongye.event;

public class ReceiveAndStartRoomEvent {
    public String orderId;
}
