/*
 * Holds the result of generating a prescription order as a single DataBean bound to BaseApiEntity,
 * with four fields behind plain getters and setters that do no checking.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResGenPrescriptionOrder extends BaseApiEntity<ResGenPrescriptionOrder.DataBean> {

    public static class DataBean {
        private String create_time;
        private String order_no;
        /**
         * An int id kept apart from the String order_no; nothing links the two, and it reads 0
         * when unset.
         */
        private int prescription_order_id;
        /**
         * The fee stays a String, so no arithmetic or rounding happens here.
         */
        private String total_fee;

        public String getCreate_time() {
            return create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getPrescription_order_id() {
            return prescription_order_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPrescription_order_id(int prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }
    }
}
