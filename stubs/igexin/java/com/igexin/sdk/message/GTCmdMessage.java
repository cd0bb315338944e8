// Stand-in for the push SDK, which no registry serves: only what the app calls.
package com.igexin.sdk.message;

/**
 * A command result. The stand-in never sends one.
 */
public class GTCmdMessage {

    public int getAction() {
        return 0;
    }
}
