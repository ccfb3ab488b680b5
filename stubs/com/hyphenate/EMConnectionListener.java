/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): listener of the client's connection to the chat server.
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    /**
     * errorCode is one of EMError's codes, e.g. USER_LOGIN_ANOTHER_DEVICE.
     */
    void onDisconnected(int errorCode);
}
