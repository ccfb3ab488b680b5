/*
 * Carries a list of payment summary records as the payload of a BasePayEntity response.
 * PaymentListAdapter shows one row per record, and each DataBean is a plain value holder.
 */
package com.ralnozo.internet_hospital_patient.paycheck.bean;

import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

import java.io.Serializable;
import java.util.List;

public class ResPaymentBean extends BasePayEntity<List<ResPaymentBean.DataBean>>{


    /**
     * Serializable, so a record can be passed in an Intent or Bundle. Its fields are all
     * primitives or Strings, which serialize as well.
     */
    public static class DataBean implements Serializable {


            private String patientName;
            /**
             * status is an int whose values this class doesn't interpret.
             */
            private int status;
            /**
             * total is a whole-number int, and PaymentListAdapter prints it with 元 appended, so
             * fractions can't be shown.
             */
            private int total;
            private String clinicTime;
            /**
             * id is a long while patientId is an int, so values beyond the int range fit only in
             * id.
             */
            private long id;
            private int patientId;
            /**
             * The fee fields and subtotal are stored apart from total; nothing here sums them or
             * checks them against it.
             */
            private int inspectionFee;
            private int billingFee;
            private int nutritionFee;
            private int subtotal;

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getClinicTime() {
                return clinicTime;
            }

            public void setClinicTime(String clinicTime) {
                this.clinicTime = clinicTime;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getPatientId() {
                return patientId;
            }

            public void setPatientId(int patientId) {
                this.patientId = patientId;
            }

            public int getInspectionFee() {
                return inspectionFee;
            }

            public void setInspectionFee(int inspectionFee) {
                this.inspectionFee = inspectionFee;
            }

            public int getBillingFee() {
                return billingFee;
            }

            public void setBillingFee(int billingFee) {
                this.billingFee = billingFee;
            }

            public int getNutritionFee() {
                return nutritionFee;
            }

            public void setNutritionFee(int nutritionFee) {
                this.nutritionFee = nutritionFee;
            }

            public int getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(int subtotal) {
                this.subtotal = subtotal;
            }

    }
}
