/*
 * Models a single order-detail response: the inherited payload is one DataBean rather than a list,
 * and there is no pagination. DataBean holds the order's int codes paired with display strings,
 * its payment and creation times as text, a nested PatientInfoBean and a list of picture strings.
 * All the classes are plain holders without logic, so every value is kept as received and
 * unchecked.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @describe 咨询详情（图文订单）
 */
public class ResAdvisoryPlatformOrderDetailBean extends BaseApiEntity<ResAdvisoryPlatformOrderDetailBean.DataBean> {



    /**
     * Field names match the sample keys exactly; keep each one equal to its key so that name-based
     * binding still fills it.
     */
    public static class DataBean {
        /**
         * id : 1
         * payment : xxx
         * payment_time : xxx
         * status : 1
         * description : xxx
         * order_type : 1
         * question_id : 1
         * status_display : 请输入支付状态
         * order_type_show : 请输入订单类型
         * order_no :
         * create_time :
         * patient_info : {"patient_portrait":"xxx","patient_name":"xxx","patient_gender":1,"patient_gender_display":"xxx","patient_age":"xxx","patient_id_card":"xxx"}
         * picture_list : ["xxx","xxx"]
         */

        private int id;
        private String payment;
        private String payment_time;
        /**
         * status pairs with status_display and order_type with order_type_show. The int codes suit
         * logic and the strings are shown as sent, and nothing here keeps each pair in step.
         */
        private int status;
        private String description;
        private int order_type;
        /**
         * A second int key held apart from id; both read as 0 when unset.
         */
        private int question_id;
        private String status_display;
        private String order_type_show;
        /**
         * The order number is text rather than an int, so leading zeros or letters are kept
         * unchanged.
         */
        private String order_no;
        private String create_time;
        /**
         * Null when unset; check it before reading patient fields.
         */
        private PatientInfoBean patient_info;
        /**
         * Null when unset, while an empty list means there are no pictures, so callers must handle
         * both cases.
         */
        private List<String> picture_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public String getStatus_display() {
            return status_display;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this bean.
         */
        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        /**
         * Patient details. patient_gender is an int code with patient_gender_display as its shown
         * text, and age and ID card are strings.
         */
        public static class PatientInfoBean {
            /**
             * patient_portrait : xxx
             * patient_name : xxx
             * patient_gender : 1
             * patient_gender_display : xxx
             * patient_age : xxx
             * patient_id_card : xxx
             */

            private String patient_portrait;
            private String patient_name;
            private int patient_gender;
            private String patient_gender_display;
            private String patient_age;
            /**
             * Held as a string so every character of the number, including leading zeros, is kept.
             */
            private String patient_id_card;

            public String getPatient_portrait() {
                return patient_portrait;
            }

            public void setPatient_portrait(String patient_portrait) {
                this.patient_portrait = patient_portrait;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public int getPatient_gender() {
                return patient_gender;
            }

            public void setPatient_gender(int patient_gender) {
                this.patient_gender = patient_gender;
            }

            public String getPatient_gender_display() {
                return patient_gender_display;
            }

            public void setPatient_gender_display(String patient_gender_display) {
                this.patient_gender_display = patient_gender_display;
            }

            public String getPatient_age() {
                return patient_age;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            public String getPatient_id_card() {
                return patient_id_card;
            }

            public void setPatient_id_card(String patient_id_card) {
                this.patient_id_card = patient_id_card;
            }
        }
    }
}
