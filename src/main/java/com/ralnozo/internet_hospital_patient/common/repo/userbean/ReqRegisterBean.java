package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of registration. username is the phone number; the password is sent as its
 * SHA-256 hash.
 */
public class ReqRegisterBean {

    private String username;
    private String verification_code;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
