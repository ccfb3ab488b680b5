/*
 * Holds the consultation order detail answer. data is one object that gathers the order's own
 * fields, the patient's entries, an earlier-treatment block, the doctor, the medical record and a
 * list of prescriptions. Codes such as order_type, inquiry_type and status come as ints, and
 * status and inquiry type each also come with ready-made display text in a _show field. All times
 * and the payment are kept as strings. No value is parsed or checked here; a screen reads what it
 * needs through the getters.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 问诊订单详情bean
 */
public class ResConsultOrderDetailBean extends BaseApiEntity<ResConsultOrderDetailBean.DataBean> {
    /**
     * Payload of the consultation order detail. Unset fields keep Java defaults; nested
     * objects and lists are null when absent.
     */
    public static class DataBean {
        /**
         * id and order_no are stored separately; nothing here derives one from the other.
         */
        private int id;
        private String order_no;
        /**
         * order_type and inquiry_type are raw int codes with no mapping here; only inquiry_type
         * has a text twin, inquiry_type_show.
         */
        private int order_type;
        private int inquiry_type;
        private String inquiry_type_show;
        /**
         * status holds the code to branch on and status_show the text to display. They are set
         * separately, and nothing here checks that they agree.
         */
        private int status;
        private String status_show;
        /**
         * All four times are strings as received, so compare or format them only after parsing.
         */
        private String create_time;
        /**
         * payment is a String, not a number, so any sum or comparison must parse it first.
         */
        private String payment;
        private String payment_time;
        private String finish_time;
        /**
         * refund_cause and refuse_cause are two distinct fields one letter apart; setting one
         * leaves the other untouched.
         */
        private String refund_cause;
        private String refuse_cause;
        private String past_history;
        /**
         * The accessors are isIs_treat and setIs_treat, so bean-style property naming still yields
         * is_treat; renaming them to isTreat would change that name to treat.
         */
        private boolean is_treat;
        /**
         * Nothing here ties whether this block is filled to the value of is_treat.
         */
        private TreatmentInfoBean treatment_info;
        /**
         * description and past_history are free-text strings stored as received.
         */
        private String description;
        /**
         * Each entry is a plain string; the list itself can be null or empty.
         */
        private List<String> picture_list;
        private String patient_name;
        private String patient_id_card;
        /**
         * Gender arrives only as display text; unlike status, there is no code field for it here.
         */
        private String gender_show;
        /**
         * age is a String, not an int, so it needs parsing before any arithmetic.
         */
        private String age;
        /**
         * The doctor block's uniform_id is a string, unlike the int ids elsewhere in this answer.
         */
        private DoctorInfoBean doctor_info;
        /**
         * medical_record_id and medical_record_info are set separately: the id is 0 when unset,
         * and the info block may be null even when the id is not.
         */
        private int medical_record_id;
        private MedicalRecordInfoBean medical_record_info;
        /**
         * Each prescription entry carries its own int id, diagnosis and creation time.
         */
        private List<PrescriptionBean> prescription;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getRefund_cause() {
            return refund_cause;
        }

        public void setRefund_cause(String refund_cause) {
            this.refund_cause = refund_cause;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
        }

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public TreatmentInfoBean getTreatment_info() {
            return treatment_info;
        }

        public void setTreatment_info(TreatmentInfoBean treatment_info) {
            this.treatment_info = treatment_info;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public MedicalRecordInfoBean getMedical_record_info() {
            return medical_record_info;
        }

        public void setMedical_record_info(MedicalRecordInfoBean medical_record_info) {
            this.medical_record_info = medical_record_info;
        }

        public List<PrescriptionBean> getPrescription() {
            return prescription;
        }

        /**
         * Stores the given list itself, so later changes to that list show through
         * getPrescription.
         */
        public void setPrescription(List<PrescriptionBean> prescription) {
            this.prescription = prescription;
        }

        /**
         * Groups the earlier-treatment entries, all strings: last treatment, hospital, department
         * and diagnosis.
         */
        public static class TreatmentInfoBean {
            private String last_treatment;
            private String hospital_name;
            private String clinical_department;
            private String diagnose;

            public String getLast_treatment() {
                return last_treatment;
            }

            public void setLast_treatment(String last_treatment) {
                this.last_treatment = last_treatment;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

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
        }

        /**
         * The treatment block also names a hospital and a department, but these two fields belong
         * to the doctor and are set independently.
         */
        public static class DoctorInfoBean {
            private String uniform_id;
            private String doctor_name;
            /**
             * portrait is a string kept as received; nothing here loads or checks it.
             */
            private String portrait;
            private String title;
            private String hospital_name;
            private String clinical_department;

            public String getUniform_id() {
                return uniform_id;
            }

            public void setUniform_id(String uniform_id) {
                this.uniform_id = uniform_id;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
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

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }
        }

        /**
         * Holds only two strings; clinical_diagnosis also appears on each prescription entry, set
         * independently.
         */
        public static class MedicalRecordInfoBean {
            private String clinical_diagnosis;
            /**
             * Kept as a string, like every time in this answer.
             */
            private String clinical_time;

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public String getClinical_time() {
                return clinical_time;
            }

            public void setClinical_time(String clinical_time) {
                this.clinical_time = clinical_time;
            }
        }

        /**
         * id is an int while create_time stays a string; they read 0 and null when unset.
         */
        public static class PrescriptionBean {
            private int id;
            private String clinical_diagnosis;
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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
        }
    }
}
