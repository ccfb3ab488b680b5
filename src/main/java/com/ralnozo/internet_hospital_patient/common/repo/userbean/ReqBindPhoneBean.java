package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body that binds a phone number to the account of a WeChat login. The password is
 * sent as its SHA-256 hash.
 */
public class ReqBindPhoneBean {

    private String phone;
    private String password;
    private String verification_code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
