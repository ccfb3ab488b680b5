/*
 * Carries two string values, confr_id and order_id, either filled at once by the two-argument
 * constructor or left null by the no-argument one and set later through the setters.
 */
package com.ralnozo.internet_hospital_patient.im.bean;

public class ReqImRecordBean {
    private String confr_id;
    private String order_id;

    public ReqImRecordBean() {
    }

    public String getConfr_id() {
        return confr_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setConfr_id(String confr_id) {
        this.confr_id = confr_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ReqImRecordBean(String confr_id, String order_id) {
        this.confr_id = confr_id;
        this.order_id = order_id;
    }
}
