/*
 * Holds a prescription order request as a mutable bean: four int fields and two strings, set and
 * read through plain accessors with no checks.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

public class ReqPrescriptionOrders {

    /**
     * Every int field here reads 0 until set, so an unset id and an explicit 0 look the same.
     */
    private int delivery_address_id;
    private int delivery_method;
    /**
     * A fee held as text, so this class does no numeric parsing or rounding; its format is left to
     * the caller.
     */
    private String order_drug_fee;
    private int pharmacy_id;
    private String phone_num;
    private int prescription_id;

    public int getDelivery_address_id() {
        return delivery_address_id;
    }

    public int getDelivery_method() {
        return delivery_method;
    }

    public String getOrder_drug_fee() {
        return order_drug_fee;
    }

    public int getPharmacy_id() {
        return pharmacy_id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public int getPrescription_id() {
        return prescription_id;
    }

    public void setDelivery_address_id(int delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    public void setDelivery_method(int delivery_method) {
        this.delivery_method = delivery_method;
    }

    public void setOrder_drug_fee(String order_drug_fee) {
        this.order_drug_fee = order_drug_fee;
    }

    public void setPharmacy_id(int pharmacy_id) {
        this.pharmacy_id = pharmacy_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setPrescription_id(int prescription_id) {
        this.prescription_id = prescription_id;
    }
}
