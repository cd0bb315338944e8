// Stand-in for the push SDK, which no registry serves: only what the app calls.
package com.igexin.sdk.message;

/**
 * A notification push. The stand-in never sends one, so every getter gives null.
 */
public class GTNotificationMessage {

    public String getAppid() {
        return null;
    }

    public String getTaskId() {
        return null;
    }

    public String getMessageId() {
        return null;
    }

    public String getPkgName() {
        return null;
    }

    public String getClientId() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getContent() {
        return null;
    }
}
