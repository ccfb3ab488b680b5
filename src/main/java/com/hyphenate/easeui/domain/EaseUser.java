package com.hyphenate.easeui.domain;

/**
 * A chat user's profile as the chat screens show it: the name and the avatar URL.
 */
public class EaseUser {

    private final String username;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
