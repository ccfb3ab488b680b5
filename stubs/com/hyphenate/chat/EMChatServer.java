/*
 * Replacement for the Hyphenate chat service (the SDK's served AAR needs a native library that cannot
 * load on the JVM, and its cloud is not reached): the chat server of this process. It keeps the
 * accounts, their sessions, conversations and messages in memory. A message sent to an account is
 * stored in both accounts' conversations and reaches the receiver's client if that account is logged
 * in. The other side of a chat (a doctor) is played by calling send/call with that account as sender.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EMChatServer {

    private static final EMChatServer INSTANCE = new EMChatServer();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    private final Map<String, EMClient> sessions = new HashMap<>();

    private EMChatServer() {
    }

    public static EMChatServer getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the account, or sets its password when it exists.
     */
    public synchronized void register(String user, String password) {
        passwords.put(user, password);
    }

    /**
     * An account not yet known is opened with the password of its first login; a known one must
     * give its password.
     */
    synchronized int login(String user, String password, EMClient client) {
        if (user == null || user.isEmpty()) {
            return EMError.INVALID_USER_NAME;
        }
        String known = passwords.get(user);
        if (known == null) {
            passwords.put(user, password);
        } else if (!known.equals(password)) {
            return EMError.USER_AUTHENTICATION_FAILED;
        }
        EMClient previous = sessions.put(user, client);
        if (previous != null && previous != client) {
            previous.onLoggedInElsewhere();
        }
        return EMError.EM_NO_ERROR;
    }

    synchronized void logout(String user, EMClient client) {
        if (sessions.get(user) == client) {
            sessions.remove(user);
        }
    }

    /**
     * Ends the account's session as a login on another device does; its client is told so.
     */
    public synchronized void loginElsewhere(String user) {
        EMClient client = sessions.remove(user);
        if (client != null) {
            client.onLoggedInElsewhere();
        }
    }

    /**
     * Drops the account's connection as a network loss does; its client is told and connects again.
     */
    public synchronized void dropConnection(String user) {
        EMClient client = sessions.get(user);
        if (client != null) {
            client.onConnectionLost();
        }
    }

    /**
     * Takes a message whose sender and receiver are set. Command messages are only delivered.
     */
    public synchronized void send(EMMessage message) {
        EMMessage received = message.receivedCopy();
        if (message.getType() != EMMessage.Type.CMD) {
            conversation(message.getFrom(), message.conversationId()).appendMessage(message);
            conversation(message.getTo(), received.conversationId()).appendMessage(received);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        EMClient receiver = sessions.get(message.getTo());
        if (receiver != null) {
            receiver.chatManager().deliver(received);
        }
    }

    /**
     * Rings the callee's client; false when it is not logged in or already in a call.
     */
    public synchronized boolean call(String from, String to, boolean video) {
        EMClient callee = sessions.get(to);
        return callee != null && callee.callManager().ring(from, video);
    }

    /**
     * The account's conversations by id, in the order they started.
     */
    public synchronized Map<String, EMConversation> getConversations(String user) {
        Map<String, EMConversation> own = conversations.get(user);
        return own == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(own);
    }

    private EMConversation conversation(String user, String id) {
        Map<String, EMConversation> own = conversations.get(user);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(user, own);
        }
        EMConversation conversation = own.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            own.put(id, conversation);
        }
        return conversation;
    }
}
