/*
 * Empty event with no fields; MyFragment posts it before finishing its activity.
 */
package com.soltelor.hegongye.event;

public class FinishEvent {
}
