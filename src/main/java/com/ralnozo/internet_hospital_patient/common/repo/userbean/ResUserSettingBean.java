/*
 * Holds the user settings response as one DataBean: a notification switch and two strings, with no
 * logic beyond the accessors.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * The user settings: message notification switch, nickname and avatar.
 */
public class ResUserSettingBean extends BaseApiEntity<ResUserSettingBean.DataBean> {

    public static class DataBean {

        /**
         * is_on_msnotify is a primitive boolean, so a value never set reads as false, the same as
         * switched off.
         */
        private boolean is_on_msnotify;
        private String nickname;
        private String avatar_url;

        /**
         * The getter is named isIs_on_msnotify, with "is" doubled, because the boolean getter
         * prefix "is" is added to a field name that already starts with is_.
         */
        public boolean isIs_on_msnotify() {
            return is_on_msnotify;
        }

        public void setIs_on_msnotify(boolean is_on_msnotify) {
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
}
