/*
 * Wraps a re-buy reply whose DataBean gives order_no and prescription_order_id.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResReBuyBean extends BaseApiEntity<ResReBuyBean.DataBean> {


    public static class DataBean {
        /**
         * order_no : 201907051501529186511744
         * prescription_order_id : 1316
         */

        private String order_no;
        /**
         * order_no is a String because the sample value has 24 digits, more than the 19 a long can
         * hold, while prescription_order_id fits in an int.
         */
        private int prescription_order_id;

        public String getOrder_no() {
            return order_no;
        }

        public int getPrescription_order_id() {
            return prescription_order_id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setPrescription_order_id(int prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }
    }
}
