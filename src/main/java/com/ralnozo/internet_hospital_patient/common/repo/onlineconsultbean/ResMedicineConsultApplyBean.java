/*
 * Models the response to a medicine-consultation application as one DataBean bound to
 * BaseApiEntity, combining patient, order and payment fields with a nested DoctorInfoBean.
 * Numeric-looking values use mixed types: age and payment are Strings, height and weight are
 * doubles, and gender and order_type are ints, each paired with a separate String. Every member is
 * a plain getter or setter with no validation. Paired fields are therefore never kept in step, and
 * unset values read null, 0 or 0.0.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Unlike the list beans in this package, the type argument is a single DataBean and there is no
 * pagination field.
 */
public class ResMedicineConsultApplyBean extends BaseApiEntity<ResMedicineConsultApplyBean.DataBean> {

    public static class DataBean {
        /**
         * age is a String, not a number, so it is neither parsed nor range-checked here.
         */
        private String age;
        private String contact_phone;
        private String create_time;
        private String description;
        private DoctorInfoBean doctor_info;
        /**
         * gender is an int and gender_show is a separate String; setGender does not touch
         * gender_show.
         */
        private int gender;
        private String gender_show;
        /**
         * height and weight are doubles that read 0.0 when unset, so an unset value looks the same
         * as a stored 0.0.
         */
        private double height;
        /**
         * id is an int and order_no is a String; they are held separately with no link.
         */
        private int id;
        private String order_no;
        /**
         * order_type_show is not derived from order_type: setting order_type to a new value leaves
         * order_type_show as it was.
         */
        private int order_type;
        private String order_type_show;
        /**
         * patient_id is an int beside the String patient_id_card; both come back exactly as set.
         */
        private int patient_id;
        private String patient_id_card;
        private String patient_name;
        /**
         * payment is kept as a String, so no amount arithmetic or rounding happens here.
         */
        private String payment;
        private double weight;

        public String getAge() {
            return age;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the stored DoctorInfoBean reference, not a copy. It is null until setDoctor_info
         * is called, and edits through it change this DataBean.
         */
        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public int getGender() {
            return gender;
        }

        public String getGender_show() {
            return gender_show;
        }

        public double getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public String getPayment() {
            return payment;
        }

        public double getWeight() {
            return weight;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        /**
         * Stores any double as given, including negatives or NaN; no unit or range check is
         * applied.
         */
        public void setHeight(double height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Holds two identifiers of different types, the int doctor_id and the String uniform_id,
         * which nothing here links.
         */
        public static class DoctorInfoBean {
            private String clinical_department;
            private int doctor_id;
            private String doctor_name;
            private String hospital_name;
            private String phone;
            /**
             * portrait is a plain String with no format check.
             */
            private String portrait;
            private String title;
            private String uniform_id;

            public String getClinical_department() {
                return clinical_department;
            }

            public int getDoctor_id() {
                return doctor_id;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getTitle() {
                return title;
            }

            public String getUniform_id() {
                return uniform_id;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }
        }
    }
}
