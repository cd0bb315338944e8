/*
 * Receives callbacks from the push SDK, and every callback except one only writes to the log. The
 * working path is transparent message data. Its payload bytes are parsed as JSON into a PushBean.
 * Each of the three recognised business types is forwarded as a NewTaskEvent on the default
 * EventBus, where subscribers pick it up. Any other type shows a toast instead of posting an
 * event.
 */
package com.soltelor.hegongye.service;

import android.content.Context;
import android.util.Log;

import com.soltelor.hegongye.bean.PushBean;
import com.soltelor.hegongye.event.NewTaskEvent;
import com.soltelor.hegongye.utils.GsonUtils;
import com.soltelor.hegongye.utils.ToastUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

public class DemoIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("GTIntentService", "onReceiveServicePid -> " + "pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        Log.d("GTIntentService",
                "onReceiveMessageData -> "
                        + "\nappId = " + msg.getAppid()
                        + "\ntaskId = " + msg.getTaskId()
                        + "\nmessageId = " + msg.getMessageId()
                        + "\npkg = " + msg.getPkgName()
                        + "\ncid = " + msg.getClientId()
                        + "\nPayLoadId = " + msg.getPayloadId()
                        + "\nPayLoad = " + new String(msg.getPayload())
        );

        // new String(byte[]) decodes with the platform default charset, which is UTF-8 on Android.
        // The payload is decoded twice, once for the log and once for parsing.
        PushBean pushBean = GsonUtils.fromJson(new String(msg.getPayload()), PushBean.class);
        // All three accepted types post the same event class, so a subscriber must read
        // businessType from the carried bean to tell tasks from notices.
        if (pushBean.businessType == PushBean.BUSINESS_TYPE_TASK) {
            EventBus.getDefault().post(new NewTaskEvent(pushBean));
        } else if (pushBean.businessType == PushBean.BUSINESS_TYPE_NOTICE) {
            EventBus.getDefault().post(new NewTaskEvent(pushBean));
        } else if (pushBean.businessType == PushBean.BUSINESS_TYPE_YUNKUANG_TASK) {
            EventBus.getDefault().post(new NewTaskEvent(pushBean));
        } else {
            // Unrecognised types are not forwarded anywhere; the user only sees this toast.
            ToastUtils.show("非法推送消息");
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged here; nothing in this class stores it or reports it.
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState -> " + "online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult -> " + "cmdMessage = " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        // Notifications that the SDK displays are only logged; they do not go through the EventBus
        // path.
        Log.d("GTIntentService",
                "onNotificationMessageArrived -> "
                        + "\nappId = " + msg.getAppid()
                        + "\ntaskId = " + msg.getTaskId()
                        + "\nmessageId = " + msg.getMessageId()
                        + "\npkg = " + msg.getPkgName()
                        + "\ncid = " + msg.getClientId()
                        + "\ngetTitle = " + msg.getTitle()
                        + "\ngetContent = " + msg.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("GTIntentService", "onNotificationMessageClicked -> " + "GTNotificationMessage = " + msg.getMessageId());
    }

}
