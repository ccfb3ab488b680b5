/*
 * Holds the fields for placing a prescription order as a mutable bean with plain accessors and no
 * validation.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

public class ReqPrescriptionPlaceOrderBean {

    /**
     * Boxed, as is drug_withdral_site_id, so either can be left null, while the int fields read 0
     * when unset.
     */
    private Integer delivery_address_id;
    /**
     * A plain int, so unlike the two boxed ids it can never be null.
     */
    private int delivery_method;
    private Integer drug_withdral_site_id;
    private String phone_num;
    private int prescription_id;

    public Integer getDelivery_address_id() {
        return delivery_address_id;
    }

    public int getDelivery_method() {
        return delivery_method;
    }

    public Integer getDrug_withdral_site_id() {
        return drug_withdral_site_id;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public int getPrescription_id() {
        return prescription_id;
    }

    public void setDelivery_address_id(Integer delivery_address_id) {
        this.delivery_address_id = delivery_address_id;
    }

    public void setDelivery_method(int delivery_method) {
        this.delivery_method = delivery_method;
    }

    public void setDrug_withdral_site_id(Integer drug_withdral_site_id) {
        this.drug_withdral_site_id = drug_withdral_site_id;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setPrescription_id(int prescription_id) {
        this.prescription_id = prescription_id;
    }
}
