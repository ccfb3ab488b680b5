/*
 * Holds a title, content text and received date as plain strings, set together by the constructor
 * and each replaceable through its own setter; no field is checked or parsed, so null or any date
 * format passes through unchanged.
 */
package com.ralnozo.internet_hospital_patient.im.bean;

public class LastSystemMsgBean {

    private String title;
    private String content;
    private String recvDate;


    public LastSystemMsgBean(String title, String content, String recvDate) {
        this.title = title;
        this.content = content;
        this.recvDate = recvDate;
    }

    public String getContent() {
        return content;
    }

    public String getRecvDate() {
        return recvDate;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecvDate(String recvDate) {
        this.recvDate = recvDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
