package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

/**
 * Body of a drug order status change; action is "cancel" or "confirm".
 */
public class ReqUpdatePrescriptionOrderStatusBean {
    private String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
