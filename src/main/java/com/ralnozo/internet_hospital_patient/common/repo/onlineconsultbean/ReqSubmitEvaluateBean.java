package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

/**
 * Body of an evaluation: the star mark and the text the patient wrote.
 */
public class ReqSubmitEvaluateBean {
    private String content;
    private int mark;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
