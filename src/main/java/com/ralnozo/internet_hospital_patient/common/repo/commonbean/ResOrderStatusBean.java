/*
 * Wraps an order-status reply whose DataBean carries create_time, is_paid, order_id and
 * order_status, with plain accessors.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResOrderStatusBean extends BaseApiEntity<ResOrderStatusBean.DataBean> {


    public static class DataBean {
        /**
         * create_time:订单创建时间
         * is_paid:是否已支付
         * order_id : 226
         * order_status : 10
         */

        private String create_time;
        /**
         * Primitive fields default to false and 0, so a reply without is_paid reads as unpaid and
         * a missing order_id reads as 0.
         */
        private boolean is_paid;
        private int order_id;
        private int order_status;

        public String getCreate_time() {
            return create_time;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_status() {
            return order_status;
        }

        /**
         * Bean naming strips is from isIs_paid and lowercases the rest, which yields is_paid, the
         * same property that setIs_paid gives, so it matches the JSON key.
         */
        public boolean isIs_paid() {
            return is_paid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }
    }
}
