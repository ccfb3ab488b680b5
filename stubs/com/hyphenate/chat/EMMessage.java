/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): a chat message as the in-process chat server (EMChatServer) stores and delivers it.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    public enum Type { TXT, CMD, CUSTOM }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, SUCCESS, FAIL }

    private final String msgId;
    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private EMMessageBody body;
    private final Map<String, Object> ext = new HashMap<>();
    private long msgTime = System.currentTimeMillis();
    private boolean unread;
    private Status status = Status.CREATE;

    private EMMessage(String msgId, Type type, Direct direct) {
        this.msgId = msgId;
        this.type = type;
        this.direct = direct;
    }

    /**
     * A message to send from the logged-in account; its sender is set when it is sent.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(UUID.randomUUID().toString(), type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    /**
     * The receiver's copy of a sent message, with the same id, body, attributes and time.
     */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(msgId, type, Direct.RECEIVE);
        copy.chatType = chatType;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.ext.putAll(ext);
        copy.msgTime = msgTime;
        copy.unread = true;
        copy.status = Status.SUCCESS;
        return copy;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Map<String, Object> ext() {
        return ext;
    }

    public void setAttribute(String key, String value) {
        ext.put(key, value);
    }

    /**
     * A single chat is named after the peer; a group chat after the group (the receiver).
     */
    public String conversationId() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "msg{id:" + msgId + ", type:" + type + ", from:" + from + ", to:" + to + "}";
    }
}
