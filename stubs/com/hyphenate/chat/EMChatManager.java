/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): the logged-in account's messages and conversations, kept by the in-process chat server
 * (EMChatServer). Received messages reach the listeners on the main thread.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /**
     * The server holds every conversation in memory, so they are all at hand once logged in.
     */
    public void loadAllConversations() {
        getAllConversations();
    }

    /**
     * Sends through the server to the message's receiver. Without a login or a receiver the
     * message's status becomes FAIL, else SUCCESS.
     */
    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user == null || message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setFrom(user);
        EMChatServer.getInstance().send(message);
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * The logged-in account's conversations by id (empty when logged out).
     */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        if (user == null) {
            return new LinkedHashMap<>();
        }
        return EMChatServer.getInstance().getConversations(user);
    }

    /**
     * The conversation with that id, or null if it holds no message yet.
     */
    public EMConversation getConversation(String id) {
        return getAllConversations().get(id);
    }

    public int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /**
     * Called by the server for a message to the logged-in account.
     */
    void deliver(final EMMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<EMMessage> messages = Collections.singletonList(message);
            for (EMMessageListener listener : new ArrayList<>(listeners)) {
                if (message.getType() == EMMessage.Type.CMD) {
                    listener.onCmdMessageReceived(messages);
                } else {
                    listener.onMessageReceived(messages);
                }
            }
        });
    }
}
