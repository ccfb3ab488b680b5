/*
 * A plain request body of four Strings, filled through setters before sending. None are checked
 * here, and any left unset stays null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of the phone + SMS code login. uuid names the picture captcha that
 * pic_verify_code answers.
 */
public class ReqLoginBean {

    /**
     * Named phone_number here, while other request beans in this package call the phone field
     * phone or username, so the field names are not interchangeable between them.
     */
    private String phone_number;
    private String verify_code;
    private String uuid;
    private String pic_verify_code;

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPic_verify_code() {
        return pic_verify_code;
    }

    public void setPic_verify_code(String pic_verify_code) {
        this.pic_verify_code = pic_verify_code;
    }
}
