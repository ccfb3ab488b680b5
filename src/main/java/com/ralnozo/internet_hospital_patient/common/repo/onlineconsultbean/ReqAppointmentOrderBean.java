/*
 * Carries the fields of an appointment order request as a plain mutable bean: setters store values
 * unchanged and getters return them, with no checks between them.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

public class ReqAppointmentOrderBean {

    private int doctor_id;
    private int patient_id;
    private int plan_id;
    /**
     * Kept as a String rather than a number, so no parsing or rounding happens here. The int ids
     * read 0 until they are set.
     */
    private String price;
    private int timeslot_id;

    public int getDoctor_id() {
        return doctor_id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public String getPrice() {
        return price;
    }

    public int getTimeslot_id() {
        return timeslot_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTimeslot_id(int timeslot_id) {
        this.timeslot_id = timeslot_id;
    }
}
