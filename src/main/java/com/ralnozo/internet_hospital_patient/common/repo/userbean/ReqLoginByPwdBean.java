package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of the password + SMS code login. The password is sent as its SHA-256 hash.
 */
public class ReqLoginByPwdBean {

    private String phone_number;
    private String password;
    private String verify_code;

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
