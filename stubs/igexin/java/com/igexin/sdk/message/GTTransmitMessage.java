// Stand-in for the push SDK, which no registry serves: only what the app calls.
package com.igexin.sdk.message;

/**
 * A transparent (data) push. The stand-in has no app id, task id or payload id: those are null.
 */
public class GTTransmitMessage {

    private final String messageId;
    private final String pkgName;
    private final String clientId;
    private final byte[] payload;

    public GTTransmitMessage(String messageId, String pkgName, String clientId, byte[] payload) {
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.payload = payload;
    }

    public String getAppid() {
        return null;
    }

    public String getTaskId() {
        return null;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPayloadId() {
        return null;
    }

    public byte[] getPayload() {
        return payload;
    }
}
