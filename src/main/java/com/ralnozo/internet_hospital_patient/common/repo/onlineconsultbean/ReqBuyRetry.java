/*
 * Holds three integer choices for retrying a purchase as a mutable bean with plain getters and
 * setters. Each field reads 0 until its setter is called, since none of them are boxed.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

public class ReqBuyRetry {

    private int delivery_address_id;
    private int delivery_method;
    private int pharmacy_id;

    public int getDelivery_address_id() {
        return delivery_address_id;
    }

    public int getDelivery_method() {
        return delivery_method;
    }

    public int getPharmacy_id() {
        return pharmacy_id;
    }

    public void setDelivery_address_id(int delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    public void setDelivery_method(int delivery_method) {
        this.delivery_method = delivery_method;
    }

    public void setPharmacy_id(int pharmacy_id) {
        this.pharmacy_id = pharmacy_id;
    }
}
