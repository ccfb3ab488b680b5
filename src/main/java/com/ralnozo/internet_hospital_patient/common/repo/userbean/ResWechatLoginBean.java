package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of the WeChat login: the session token, and whether the account has a phone bound.
 */
public class ResWechatLoginBean extends BaseApiEntity<ResWechatLoginBean.DataBean> {

    public static class DataBean {

        private String token;
        private boolean is_bind_phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isIs_bind_phone() {
            return is_bind_phone;
        }

        public void setIs_bind_phone(boolean is_bind_phone) {
            this.is_bind_phone = is_bind_phone;
        }
    }
}
