/*
 * Holds the detail record for one consult order as a plain data payload. The outer class binds
 * BaseApiEntity to DataBean, so DataBean is the type the response carries. DataBean keeps patient,
 * order, payment and timing values as flat fields. It groups doctor, treatment and prescription
 * data into four nested static classes that it references by field. No method computes or
 * validates anything: each getter returns the stored value and each setter overwrites it. Several
 * int codes sit beside separate String fields with a _show suffix, and this code never keeps the
 * two in step.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Description <p>描述:</p>
 * - 医药咨询订单详情返回实体类
 */
public class ResMedicineConsultOrderDetailBean extends BaseApiEntity<ResMedicineConsultOrderDetailBean.DataBean> {

    /**
     * Payload type of the response. Being a static nested class, it can be created without an
     * outer instance. It has only the implicit no-arg constructor, so a new instance starts with
     * null in every object field, 0 or 0.0 in numbers, and false in is_treat.
     */
    public static class DataBean {

        /**
         * Age is held as text, unlike height and weight, so no numeric range is enforced and a
         * caller that needs a number must parse it.
         */
        private String age;
        /**
         * Primitive ids read 0 when never set, so an unset consult_id cannot be told apart from a
         * real 0.
         */
        private int consult_id;
        private String contact_phone;
        private String create_time;
        private String description;
        /**
         * Nested object reference that stays null until set, so a caller must check it before
         * reading any doctor field.
         */
        private DoctorInfoBean doctor_info;
        private String finish_time;
        /**
         * Int code for gender. gender_show below is a separate field, and setGender does not touch
         * it, nor does setGender_show touch this one.
         */
        private int gender;
        private String gender_show;
        /**
         * height and weight are doubles that default to 0.0, which looks the same as a value that
         * was never set.
         */
        private double height;
        private int id;
        private int inquiry_type;
        private String inquiry_type_show;
        /**
         * medical_record_id, like patient_id and id, is an int that reads 0 when unset.
         */
        private int medical_record_id;
        /**
         * order_no is text while id is an int; they are separate fields and nothing here links one
         * to the other.
         */
        private String order_no;
        private int order_type;
        private String order_type_show;
        private String past_history;
        private int patient_id;
        private String patient_id_card;
        /**
         * Name and id card are stored as given, with no format check or masking in this class.
         */
        private String patient_name;
        /**
         * payment is a String, not a number, so no arithmetic or rounding happens here and any
         * amount text passes through unchanged.
         */
        private String payment;
        /**
         * Every timestamp in this class (create, payment, receive, finish, refund) is a plain
         * String with no parsing, so a missing time is null and a malformed one is not rejected.
         */
        private String payment_time;
        /**
         * Null until set; read its fields only after a null check.
         */
        private PrescriptionRelatedBean prescription_related;
        private String receive_time;
        /**
         * refund_cause and refuse_cause are separate fields with similar names; each getter
         * returns only its own field.
         */
        private String refund_cause;
        private String refund_time;
        private String refuse_cause;
        /**
         * status and status_show are independent. Changing one through its setter leaves the other
         * as it was, so code that updates the order state must set both to keep them consistent.
         */
        private int status;
        private String status_show;
        private String submitter_phone;
        /**
         * Treatment block reference, null until set, like doctor_info and prescription_related.
         */
        private TreatmentInfoBean treatment_info;
        private double weight;
        /**
         * The field name starts with is_, so its boolean getter becomes isIs_treat and its setter
         * setIs_treat. Renaming the field does not rename those accessors.
         */
        private boolean is_treat;

        /**
         * Both lists are stored and returned by reference with no copying and no null-to-empty
         * conversion. A getter may return null, and edits made to a returned list change this
         * bean.
         */
        private List<String> picture_list;
        private List<PrescriptionBean> prescription;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getConsult_id() {
            return consult_id;
        }

        public void setConsult_id(int consult_id) {
            this.consult_id = consult_id;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the nested object itself, so setters called on it change the DoctorInfoBean that
         * this DataBean holds.
         */
        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getInquiry_type_show() {
            return inquiry_type_show;
        }

        public void setInquiry_type_show(String inquiry_type_show) {
            this.inquiry_type_show = inquiry_type_show;
        }

        /**
         * The is prefix goes in front of the field's own is_ prefix. The getter also returns false
         * when the value was never set.
         */
        public boolean isIs_treat(){
            return is_treat;
        }

        public void setIs_treat(boolean is_treat){
            this.is_treat = is_treat;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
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

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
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

        public PrescriptionRelatedBean getPrescription_related() {
            return prescription_related;
        }

        public void setPrescription_related(PrescriptionRelatedBean prescription_related) {
            this.prescription_related = prescription_related;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public String getRefund_time() {
            return refund_time;
        }

        public void setRefund_time(String refund_time) {
            this.refund_time = refund_time;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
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

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        public TreatmentInfoBean getTreatment_info() {
            return treatment_info;
        }

        public void setTreatment_info(TreatmentInfoBean treatment_info) {
            this.treatment_info = treatment_info;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Returns the same List held by the field, or null when unset.
         */
        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        /**
         * Elements are the flat PrescriptionBean declared in this class, not the grouped one in
         * ResPrescriptionDetailBean.
         */
        public List<PrescriptionBean> getPrescription() {
            return prescription;
        }

        public void setPrescription(List<PrescriptionBean> prescription) {
            this.prescription = prescription;
        }

        /**
         * Doctor block nested under this response. It shares its simple name with
         * ResPrescriptionDetailBean.DataBean.DoctorInfoBean but is a different class with more
         * fields, so instances of one cannot be assigned to the other.
         */
        public static class DoctorInfoBean {

            private String clinical_department;
            /**
             * doctor_id is an int and uniform_id is a String; they are separate identifiers and
             * nothing here links them.
             */
            private int doctor_id;
            private String doctor_name;
            private String hospital_name;
            private String phone;
            private String portrait;
            private String title;
            private String uniform_id;

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public int getDoctor_id() {
                return doctor_id;
            }

            public void setDoctor_id(int doctor_id) {
                this.doctor_id = doctor_id;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Returns the portrait text as stored; no URL or path check is done.
             */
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

            public String getUniform_id() {
                return uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }
        }

        /**
         * Short summary of one linked prescription. prescription_id is 0 when unset, and the two
         * Strings are null.
         */
        public static class PrescriptionRelatedBean {

            private String clinical_diagnosis;
            private String create_time;
            private int prescription_id;

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            /**
             * An int id, so 0 stands in for both "unset" and an actual 0.
             */
            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }
        }

        /**
         * Treatment block with its own clinical_department and hospital_name, held apart from the
         * doctor block's fields of the same names.
         */
        public static class TreatmentInfoBean {

            private String clinical_department;
            private String diagnose;
            private String hospital_name;
            private String last_treatment;

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(String diagnose) {
                this.diagnose = diagnose;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            /**
             * Returns the text unchanged; null if it was never set.
             */
            public String getLast_treatment() {
                return last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
            }
        }

        /**
         * Flat prescription record for the prescription list. category is an int while
         * prescription_category and prescription_type are Strings, and none of the three is
         * derived from the others.
         */
        public static class PrescriptionBean {
            private int category;
            private String clinical_department;
            private String create_time;
            private String doctor_name;
            /**
             * A single String despite the plural name; no splitting or parsing happens here.
             */
            private String electronic_prescriptions;
            private int id;
            private String prescription_category;
            private String prescription_type;

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getElectronic_prescriptions() {
                return electronic_prescriptions;
            }

            public void setElectronic_prescriptions(String electronic_prescriptions) {
                this.electronic_prescriptions = electronic_prescriptions;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPrescription_category() {
                return prescription_category;
            }

            public void setPrescription_category(String prescription_category) {
                this.prescription_category = prescription_category;
            }

            public String getPrescription_type() {
                // Returns the stored text as is; null when never set.
                return prescription_type;
            }

            public void setPrescription_type(String prescription_type) {
                this.prescription_type = prescription_type;
            }
        }
    }
}
