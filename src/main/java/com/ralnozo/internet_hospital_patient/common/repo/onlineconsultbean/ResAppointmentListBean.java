/*
 * Models one page of booked orders: the inherited payload is a list of DataBean entries, and this
 * class adds a PaginationBean. Each DataBean is one order with its times as strings, int codes
 * paired with display strings, a double price, and nested DoctorInfoBean and PatientInfoBean
 * summaries. These nested beans are separate from the same-named ones in
 * ResAppointmentDoctorListBean: they have different fields and no Parcelable support, so one
 * cannot be passed where the other is expected. All the classes are plain holders with no logic.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @describe 预约挂号列表
 */
public class ResAppointmentListBean extends BaseApiEntity<List<ResAppointmentListBean.DataBean>> {

    /**
     * pagination : {"current_page":1,"page_pieces":10,"total_page":1,"total_pieces":2}
     * data : [{"id":1,"create_time":"2018-06-19 07:59:02","price":"xxx","order_no":"xxx","payment_time":"xxx","refund_time":"xxx","status":1,"status_show":"xxx","refund_cause":"xxx","order_type":1,"order_type_show":"xxx","source_type":1,"reservation_time":"xxx","doctor_info":{"doctor_id":5,"portrait":"xxx","doctor_name":"xxx","hospital_name":"xxx","title_show":"xxx","clinical_department_show":"xxx"},"patient_info":{"age":"xxx","gender_show":"xxx","patient_id_card":"xxx","patient_name":"xxx"}}]
     */

    private PaginationBean pagination;


    /**
     * Null until set because the field has no initial value, unlike the pagination in
     * ResAppointmentDoctorListBean.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }


    /**
     * Page fields that are not set read as 0, and nothing here checks current_page against
     * total_page.
     */
    public static class PaginationBean {
        /**
         * current_page : 1
         * page_pieces : 10
         * total_page : 1
         * total_pieces : 2
         */

        private int current_page;
        private int page_pieces;
        private int total_page;
        private int total_pieces;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }
    }


    /**
     * One order. Field names match the sample keys exactly and must stay equal for name-based
     * binding.
     */
    public static class DataBean {
        /**
         * id : 1
         * create_time : 2018-06-19 07:59:02
         * price : xxx
         * order_no : xxx
         * payment_time : xxx
         * refund_time : xxx
         * status : 1
         * status_show : xxx
         * refund_cause : xxx
         * order_type : 1
         * order_type_show : xxx
         * source_type : 1
         * reservation_time : xxx
         * doctor_info : {"doctor_id":5,"portrait":"xxx","doctor_name":"xxx","hospital_name":"xxx","title_show":"xxx","clinical_department_show":"xxx"}
         * patient_info : {"age":"xxx","gender_show":"xxx","patient_id_card":"xxx","patient_name":"xxx"}
         */

        private int id;
        /**
         * create_time, payment_time and refund_time are strings in whatever format the response
         * uses, so parse them before comparing.
         */
        private String create_time;
        /**
         * Held as a double, so binary rounding applies; format it to fixed decimals before showing
         * it.
         */
        private double price;
        /**
         * The order number is kept as text, separate from the int id.
         */
        private String order_no;
        private String payment_time;
        /**
         * refund_time and refund_cause are null when unset, so check them before display.
         */
        private String refund_time;
        /**
         * status and order_type are int codes that each come with a display string; nothing here
         * keeps a code and its string in step.
         */
        private int status;
        private String status_show;
        private String refund_cause;
        private int order_type;
        private String order_type_show;
        /**
         * This bean has no display string for this code, unlike ArrangementTimeListBean, which
         * carries source_type_show.
         */
        private int source_type;
        /**
         * The appointment time as an unparsed string.
         */
        private String reservation_time;
        /**
         * Null when unset; check it before reading doctor fields.
         */
        private DoctorInfoBean doctor_info;
        /**
         * Null when unset; check it before reading patient fields.
         */
        private PatientInfoBean patient_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public String getReservation_time() {
            return reservation_time;
        }

        public void setReservation_time(String reservation_time) {
            this.reservation_time = reservation_time;
        }

        /**
         * Returns the nested object itself, so edits made through it change this order.
         */
        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        /**
         * Doctor summary that names the doctor in doctor_name rather than name and carries only
         * display strings for title and department, with no int codes, unlike
         * ResAppointmentDoctorListBean's DoctorInfoBean.
         */
        public static class DoctorInfoBean {
            /**
             * doctor_id : 5
             * portrait : xxx
             * doctor_name : xxx
             * hospital_name : xxx
             * title_show : xxx
             * clinical_department_show : xxx
             */

            private int doctor_id;
            private String portrait;
            /**
             * Because this key differs from the list bean's name key, copying between the two
             * types must map it by hand.
             */
            private String doctor_name;
            private String hospital_name;
            private String title_show;
            private String clinical_department_show;

            public int getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getTitle_show() {
                return title_show;
            }

            public void setTitle_show(String title_show) {
                this.title_show = title_show;
            }

            public String getClinical_department_show() {
                return clinical_department_show;
            }

            public void setClinical_department_show(String clinical_department_show) {
                this.clinical_department_show = clinical_department_show;
            }
        }

        /**
         * Patient summary with every field as a string, including age, so any arithmetic on age
         * needs parsing first.
         */
        public static class PatientInfoBean {
            /**
             * age : xxx
             * gender_show : xxx
             * patient_id_card : xxx
             * patient_name : xxx
             */

            private String age;
            private String gender_show;
            /**
             * The ID card number as text, which keeps any leading zeros or letters.
             */
            private String patient_id_card;
            private String patient_name;

            /**
             * Returns age as sent, with no parsing and no unit added.
             */
            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getGender_show() {
                return gender_show;
            }

            public void setGender_show(String gender_show) {
                this.gender_show = gender_show;
            }

            public String getPatient_id_card() {
                return patient_id_card;
            }

            public void setPatient_id_card(String patient_id_card) {
                this.patient_id_card = patient_id_card;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }
        }
    }
}
