package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of sms_verify. A non-null data means the code was sent to data.phone.
 */
public class ResGetVerifyBean extends BaseApiEntity<ResGetVerifyBean.DataBean> {

    public static class DataBean {

        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
