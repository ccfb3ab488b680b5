package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of the phone binding: the session token in data.
 */
public class ResBindUserBean extends BaseApiEntity<ResBindUserBean.DataBean> {

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
