package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body that changes the user settings. Fields left null are not sent, so the server
 * keeps their current values.
 */
public class ReqModifyUserSettingBean {

    private Boolean is_on_msnotify;
    private String nickname;
    private String avatar_url;

    public Boolean getIs_on_msnotify() {
        return is_on_msnotify;
    }

    public void setIs_on_msnotify(Boolean is_on_msnotify) {
        this.is_on_msnotify = is_on_msnotify;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
