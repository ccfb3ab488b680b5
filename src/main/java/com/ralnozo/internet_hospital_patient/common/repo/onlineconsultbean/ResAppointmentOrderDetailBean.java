/*
 * Holds the detail of one appointment order as a plain data holder: ResAppointmentOrderDetailBean
 * passes its nested DataBean to BaseApiEntity as the type argument, and DataBean in turn nests one
 * DoctorInfoBean and one PatientInfoBean. Every member is a private field with a getter that
 * returns it and a setter that assigns it, with no validation, conversion or derived value, so
 * whatever is set is what is read back. Unset numeric fields read as 0 and unset String or object
 * fields read as null, so callers have to tell a missing value apart from a real zero themselves.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * @purpose 预约详情
 */
public class ResAppointmentOrderDetailBean extends BaseApiEntity<ResAppointmentOrderDetailBean.DataBean> {

    /**
     * Payload type of the response; the outer class adds no fields of its own, so all order data
     * lives here and in the two nested beans.
     */
    public static class DataBean {
        private int id;
        /**
         * order_type_show, status_show and the other *_show strings sit next to int codes such as
         * order_type and status; nothing here keeps the text and the code in step, so calling one
         * setter leaves the other as it was.
         */
        private String order_type_show;
        private String order_no;
        private String create_time;
        private String status_show;
        private String payment_time;
        private String reservation_time;
        /**
         * source_type, status and order_type are plain ints with no range check; a value that was
         * never set reads as 0, which a caller cannot tell apart from a code 0.
         */
        private int source_type;
        private int status;
        /**
         * price is kept as text, not as a number, so any sum or comparison needs parsing by the
         * caller, and an empty or null price has to be handled there.
         */
        private String price;
        private String refund_time;
        private String refund_cause;
        private int order_type;
        /**
         * doctor_info and patient_info stay null until their setters run, so reading their fields
         * needs a null check on the nested bean first.
         */
        private DoctorInfoBean doctor_info;
        private PatientInfoBean patient_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getReservation_time() {
            return reservation_time;
        }

        public void setReservation_time(String reservation_time) {
            this.reservation_time = reservation_time;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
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
         * Doctor summary for this order; it is a separate type from the DoctorInfoBean nested in
         * the chronic-disease beans, and its department and title come only as display strings,
         * with no phone or uniform_id.
         */
        public static class DoctorInfoBean {
            private String doctor_name;
            private int doctor_id;
            private String clinical_department_show;
            private String portrait;
            private String title_show;
            private String hospital_name;

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public int getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
            }

            public String getClinical_department_show() {
                return clinical_department_show;
            }

            public void setClinical_department_show(String clinical_department_show) {
                this.clinical_department_show = clinical_department_show;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getTitle_show() {
                return title_show;
            }

            public void setTitle_show(String title_show) {
                this.title_show = title_show;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }
        }

        /**
         * Patient summary for this order; age is a String rather than a number, and gender comes
         * only as display text, with no int gender code such as the list and chronic beans carry.
         */
        public static class PatientInfoBean {
            private String patient_name;
            private String gender_show;
            private String patient_id_card;
            private String age;

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }
        }
    }
}
