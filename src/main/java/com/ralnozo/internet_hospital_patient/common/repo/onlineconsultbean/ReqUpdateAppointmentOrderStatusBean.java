package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

/**
 * Body of an appointment order status change; action is e.g. "cancel".
 */
public class ReqUpdateAppointmentOrderStatusBean {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
