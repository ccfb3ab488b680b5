/*
 * Carries the record returned for a chronic-disease management application: ResChronicApplyBean
 * gives its nested DataBean to BaseApiEntity as the payload type, and DataBean holds the patient's
 * order, body measurements and complaint text plus one nested DoctorInfoBean. Each getter returns
 * its field and each setter overwrites it, with no checks, conversion or computed values. Unset
 * int and double fields read as 0 and 0.0, and unset Strings and doctor_info read as null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * @Describe 慢病管理 response bean 实体类
 */
public class ResChronicApplyBean extends BaseApiEntity<ResChronicApplyBean.DataBean> {

    /**
     * Only type that carries data for this response; the outer class declares nothing else, so
     * every value a caller reads comes from here.
     */
    public static class DataBean {
        private int id;
        /**
         * patient_id is an int next to the patient_name and patient_id_card strings; the three are
         * set independently and nothing checks that they describe the same patient.
         */
        private int patient_id;
        private String order_type_show;
        private String order_no;
        private String description;
        private String past_history;
        private String create_time;
        /**
         * inquiry_type_show and order_type_show are text labels for inquiry_type and order_type;
         * both halves of each pair are separate fields with separate setters, so updating one does
         * not update the other.
         */
        private String inquiry_type_show;
        private int order_type;
        private String patient_id_card;
        private int status;
        /**
         * age is a String while height and weight are doubles, so age needs parsing before any
         * arithmetic, and a missing age is null rather than 0.
         */
        private String age;
        private String gender_show;
        /**
         * height and weight have no unit or range check here; a measurement that was never set
         * reads as 0.0, which the caller has to treat as absent rather than as a real value.
         */
        private double height;
        private String contact_phone;
        /**
         * gender is an int code alongside gender_show; a never-set gender reads as 0, so 0 cannot
         * be told apart from an explicit code 0.
         */
        private int gender;
        private double weight;
        private String patient_name;
        private int inquiry_type;
        /**
         * payment is text, not a number, so totals or comparisons require the caller to parse it
         * and to handle null or empty values.
         */
        private String payment;
        private DoctorInfoBean doctor_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getInquiry_type_show() {
            return inquiry_type_show;
        }

        public void setInquiry_type_show(String inquiry_type_show) {
            this.inquiry_type_show = inquiry_type_show;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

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

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        /**
         * Doctor block of the application; it has the same field names as the DoctorInfoBean in
         * ResChronicDetailBean but is a distinct class, so one cannot be assigned to the other
         * without copying each field. Unlike the appointment bean's doctor, department and title
         * here are raw strings rather than *_show labels, and phone and uniform_id are included.
         */
        public static class DoctorInfoBean {
            private String doctor_name;
            private int doctor_id;
            private String clinical_department;
            private String portrait;
            private String title;
            private String hospital_name;
            private String phone;
            private String uniform_id;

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

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getUniform_id() {
                return uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }
        }
    }
}
