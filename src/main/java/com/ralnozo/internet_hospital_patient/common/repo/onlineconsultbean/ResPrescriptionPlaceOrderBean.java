package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of placing a drug order; with code 200605 the id is that of the order already in progress.
 */
public class ResPrescriptionPlaceOrderBean extends BaseApiEntity<ResPrescriptionPlaceOrderBean.DataBean> {
    public static class DataBean {
        private int prescription_order_id;

        public int getPrescription_order_id() {
            return prescription_order_id;
        }

        public void setPrescription_order_id(int prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }
    }
}
