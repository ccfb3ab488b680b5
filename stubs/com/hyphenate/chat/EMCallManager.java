/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): audio/video calls of the logged-in account. No media flows; the manager keeps the call's
 * state. An incoming call (EMChatServer.call) is announced by a broadcast whose action is
 * getIncomingCallBroadcastAction(), with extras "from" (caller) and "type" ("video" or "voice").
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.Intent;

public class EMCallManager {

    public enum CallState { IDLE, RINGING, ACCEPTED }

    private final EMClient client;
    private final EMCallOptions callOptions = new EMCallOptions();
    private CallState callState = CallState.IDLE;
    private String callPeer;
    private boolean videoCall;

    EMCallManager(EMClient client) {
        this.client = client;
    }

    public String getIncomingCallBroadcastAction() {
        Context context = client.getContext();
        return (context == null ? "com.hyphenate" : context.getPackageName()) + ".action.INCOMING_CALL";
    }

    public EMCallOptions getCallOptions() {
        return callOptions;
    }

    /**
     * Called by the server when a peer calls the logged-in account; false when a call is going on.
     */
    synchronized boolean ring(String from, boolean video) {
        Context context = client.getContext();
        if (callState != CallState.IDLE || context == null) {
            return false;
        }
        callState = CallState.RINGING;
        callPeer = from;
        videoCall = video;
        Intent intent = new Intent(getIncomingCallBroadcastAction());
        intent.setPackage(context.getPackageName());
        intent.putExtra("from", from);
        intent.putExtra("type", video ? "video" : "voice");
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Accepts the ringing call; false when no call is ringing.
     */
    public synchronized boolean answerCall() {
        if (callState != CallState.RINGING) {
            return false;
        }
        callState = CallState.ACCEPTED;
        return true;
    }

    /**
     * Declines the ringing call; false when no call is ringing.
     */
    public synchronized boolean rejectCall() {
        if (callState != CallState.RINGING) {
            return false;
        }
        endCall();
        return true;
    }

    public synchronized void endCall() {
        callState = CallState.IDLE;
        callPeer = null;
        videoCall = false;
    }

    public synchronized CallState getCallState() {
        return callState;
    }

    /**
     * The account on the other end of the current call, or null.
     */
    public synchronized String getCallPeer() {
        return callPeer;
    }

    public synchronized boolean isVideoCall() {
        return videoCall;
    }
}
