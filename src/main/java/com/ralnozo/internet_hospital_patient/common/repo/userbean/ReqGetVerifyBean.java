package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of sms_verify: the phone number the SMS code is sent to.
 */
public class ReqGetVerifyBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
