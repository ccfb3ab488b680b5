package com.ralnozo.internet_hospital_patient.paycheck.http;

/**
 * Envelope of the hospital payment answers: {"code": ..., "message": ..., "result": ...}.
 * PayHttpSubscriber counts code 0 as success.
 */
public class BasePayEntity<T> {

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
