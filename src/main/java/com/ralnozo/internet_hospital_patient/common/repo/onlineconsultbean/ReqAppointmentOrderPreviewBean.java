/*
 * Holds the request fields for previewing an appointment order as a mutable bean. Its setters and
 * getters pass values through with no validation and no defaults beyond Java's own.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

public class ReqAppointmentOrderPreviewBean {

    /**
     * Like the other int fields, this stays 0 if never set, so an unset id cannot be told apart
     * from an explicit 0.
     */
    private int shift_arrangement_id;
    private int doctor_id;
    private int patient_id;
    private String price;
    private int reservation_type;

    public int getDoctor_id() {
        return doctor_id;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public String getPrice() {
        return price;
    }

    public int getReservation_type() {
        return reservation_type;
    }

    public int getShift_arrangement_id() {
        return shift_arrangement_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReservation_type(int reservation_type) {
        this.reservation_type = reservation_type;
    }

    public void setShift_arrangement_id(int shift_arrangement_id) {
        this.shift_arrangement_id = shift_arrangement_id;
    }
}
