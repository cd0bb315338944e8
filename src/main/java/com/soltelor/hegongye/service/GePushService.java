/*
 * Subclasses the push SDK's PushService without adding or overriding any behaviour.
 */
package com.soltelor.hegongye.service;

import com.igexin.sdk.PushService;

public class GePushService extends PushService {
}
