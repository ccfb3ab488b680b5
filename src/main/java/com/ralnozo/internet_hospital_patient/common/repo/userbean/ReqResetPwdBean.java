package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of the password reset. username is the phone number; the new password is sent as
 * its SHA-256 hash; uuid names the picture captcha that pic_verify_code answers.
 */
public class ReqResetPwdBean {

    private String username;
    private String sms_code;
    private String password;
    private String pic_verify_code;
    private String uuid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic_verify_code() {
        return pic_verify_code;
    }

    public void setPic_verify_code(String pic_verify_code) {
        this.pic_verify_code = pic_verify_code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
