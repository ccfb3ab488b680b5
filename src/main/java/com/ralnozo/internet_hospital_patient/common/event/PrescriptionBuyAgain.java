/*
 * Event object carrying the id of a prescription order to buy again; the id is set once at
 * construction and can only be read afterwards.
 */
package com.ralnozo.internet_hospital_patient.common.event;

public class PrescriptionBuyAgain {

    private final int prescriptionOrderId;

    public PrescriptionBuyAgain(int prescriptionOrderId) {
        this.prescriptionOrderId = prescriptionOrderId;
    }

    public int getPrescriptionOrderId() {
        return prescriptionOrderId;
    }

}
