package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body of the WeChat login: the code the WeChat client handed back.
 */
public class ReqWechatLoginBean {

    private String js_code;

    public String getJs_code() {
        return js_code;
    }

    public void setJs_code(String js_code) {
        this.js_code = js_code;
    }
}
