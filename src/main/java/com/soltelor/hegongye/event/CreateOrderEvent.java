/*
 * Empty event with no fields, so only its class carries meaning.
 */
package com.soltelor.hegongye.event;

public class CreateOrderEvent {
}
