package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

/**
 * Body of the captcha request: the uuid the captcha is issued for.
 */
public class ReqPicVerifyBean {
    private String uuid;

    public String getUuid() { return uuid;}

    public void setUuid(String uuid) { this.uuid = uuid;}
}
