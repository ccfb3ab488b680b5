package com.ralnozo.internet_hospital_patient.common.http;

/**
 * Envelope of every API answer: {"code": ..., "desc": ..., "data": ...}. HttpSubscriber counts a
 * code of three or more digits starting with 2 as success.
 */
public class BaseApiEntity<T> {

    private int code;
    private String desc;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
