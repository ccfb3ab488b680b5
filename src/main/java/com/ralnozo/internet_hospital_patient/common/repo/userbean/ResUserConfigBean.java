/*
 * Holds the chat configuration response as one DataBean of four strings. im_password and appkey
 * are held still encrypted; RsaUtils.getDecodeStr turns them into plain text, or returns null when
 * they do not decrypt with its key.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * The user's chat configuration. im_password and appkey come RSA-encrypted; user_id is text here.
 */
public class ResUserConfigBean extends BaseApiEntity<ResUserConfigBean.DataBean> {

    public static class DataBean {

        /**
         * im_username is held as plain text, unlike the two fields after it.
         */
        private String im_username;
        private String im_password;
        private String appkey;
        /**
         * user_id is a String here, so comparing it with the int user_id of ResUserInfoBean needs
         * one side converted first.
         */
        private String user_id;

        public String getIm_username() {
            return im_username;
        }

        public void setIm_username(String im_username) {
            this.im_username = im_username;
        }

        public String getIm_password() {
            return im_password;
        }

        public void setIm_password(String im_password) {
            this.im_password = im_password;
        }

        public String getAppkey() {
            return appkey;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
