/*
 * Describes the full detail of one chronic-disease management order: ResChronicDetailBean hands
 * its nested DataBean to BaseApiEntity as the payload type, and DataBean groups order, patient,
 * payment and status fields with nested beans for the doctor, the treatment context, the medical
 * record and prescriptions. Accessors only read and write fields; nothing computes, validates or
 * links one field to another, so keeping related values consistent, such as status with
 * status_show or is_treat with finish_time, is up to whoever fills the bean. Unset primitives read
 * as false, 0 or 0.0, and unset objects and lists read as null, so every nested bean and list
 * needs a null check before use.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 慢病管理详情bean
 */
public class ResChronicDetailBean extends BaseApiEntity<ResChronicDetailBean.DataBean> {

    /**
     * Single payload of the response; it is much wider than ResChronicApplyBean.DataBean and adds
     * timing, refusal, refund, record and prescription data, but shares no type with it, so values
     * move between the two only by copying field by field.
     */
    public static class DataBean {
        //判断是否已处理完成
        private boolean is_treat;
        /**
         * prescription_plat is a single PrescriptionRelatedBean, while prescription_this below is
         * a list of PrescriptionThisBean; both element types carry clinical_diagnosis,
         * prescription_id and create_time but are separate classes, so code reading one cannot be
         * pointed at the other without conversion.
         */
        private PrescriptionRelatedBean prescription_plat;//最新处方
        /**
         * continue_prescription_reason, description and past_history are free text set as a whole;
         * there is no length limit or trimming in this class.
         */
        private String continue_prescription_reason;
        private String description;
        private int id;
        /**
         * treatment_info is null until set, and its diagnose and last_treatment members are typed
         * Object, so reading them means an instanceof check or cast in the caller.
         */
        private TreatmentInfoBean treatment_info;
        /**
         * order_source_display is the text label for the int order_source further down; the two
         * are stored separately and can disagree.
         */
        private String order_source_display;
        private EmrThisBean emr_this;//最新病历
        private String patient_id_card;
        private String inquiry_type_show;
        private String create_time;
        private String order_no;
        private String order_type_show;
        /**
         * receive_time, create_time, payment_time, finish_time and refund_time are all plain
         * Strings, so ordering or comparing them depends on the caller parsing them in a known
         * format; a time that was never set reads as null.
         */
        private String receive_time;
        /**
         * patient_id is an int identifier stored apart from patient_name and patient_id_card; a
         * bean that never had it set reports 0.
         */
        private int patient_id;
        /**
         * payment is a String amount, so any arithmetic needs parsing, and a null or empty value
         * has to be handled by the caller.
         */
        private String payment;
        private String payment_time;
        private DoctorInfoBean doctor_info;
        /**
         * age is a String while weight and height are doubles; a missing age is null but a missing
         * weight or height is 0.0, so callers test for absence in two different ways.
         */
        private String age;
        private int gender;
        /**
         * submitter_phone and contact_phone are separate fields with separate setters; nothing
         * copies one into the other when only one is filled.
         */
        private String submitter_phone;
        private double weight;
        private String patient_name;
        private int inquiry_type;
        private int order_source;
        private String finish_time;//订单完成时间 处理完成
        /**
         * status is an int code and status_show its display text further down; because they are
         * set independently, a caller that changes status has to set status_show as well to keep
         * them matched.
         */
        private int status;
        private String status_show;
        private int order_type;
        private String gender_show;
        private double height;
        private String contact_phone;
        private String past_history;//病史
        /**
         * The list is stored and returned by reference: the setter keeps the caller's list and the
         * getter hands back the same object, so adding to or clearing the returned list changes
         * this bean; a never-set list reads as null, not empty.
         */
        private List<PrescriptionThisBean> prescription_this;//最新处方
        /**
         * picture_list follows the same reference rule as prescription_this, and its String
         * entries are stored as given with no format check.
         */
        private List<String> picture_list;
        /**
         * refuse_cause, refund_cause and refund_time are independent strings; a bean may hold any
         * mix of them, since no setter clears the others.
         */
        private String refuse_cause;//拒绝原因
        private String refund_cause; //取消原因
        private String refund_time; //退款时间

        /**
         * Getter is named isIs_treat because the boolean field is already called is_treat; a bean
         * whose setter was never called reports false.
         */
        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public PrescriptionRelatedBean getPrescription_plat() {
            return prescription_plat;
        }

        public void setPrescription_plat(PrescriptionRelatedBean prescription_plat) {
            this.prescription_plat = prescription_plat;
        }

        public String getContinue_prescription_reason() {
            return continue_prescription_reason;
        }

        public void setContinue_prescription_reason(String continue_prescription_reason) {
            this.continue_prescription_reason = continue_prescription_reason;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public TreatmentInfoBean getTreatment_info() {
            return treatment_info;
        }

        public void setTreatment_info(TreatmentInfoBean treatment_info) {
            this.treatment_info = treatment_info;
        }

        public String getOrder_source_display() {
            return order_source_display;
        }

        public void setOrder_source_display(String order_source_display) {
            this.order_source_display = order_source_display;
        }

        public EmrThisBean getEmr_this() {
            return emr_this;
        }

        public void setEmr_this(EmrThisBean emr_this) {
            this.emr_this = emr_this;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
        }

        public String getInquiry_type_show() {
            return inquiry_type_show;
        }

        public void setInquiry_type_show(String inquiry_type_show) {
            this.inquiry_type_show = inquiry_type_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public int getPatient_id() {
            return patient_id;
        }

        public void setPatient_id(int patient_id) {
            this.patient_id = patient_id;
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

        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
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

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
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

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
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

        public String getPast_history() {
            return past_history;
        }

        public void setPast_history(String past_history) {
            this.past_history = past_history;
        }

        public List<PrescriptionThisBean> getPrescription_this() {
            return prescription_this;
        }

        public void setPrescription_this(List<PrescriptionThisBean> prescription_this) {
            this.prescription_this = prescription_this;
        }

        public List<String> getPicture_list() {
            return picture_list;
        }

        public void setPicture_list(List<String> picture_list) {
            this.picture_list = picture_list;
        }

        public String getRefuse_cause() {
            return refuse_cause;
        }

        public void setRefuse_cause(String refuse_cause) {
            this.refuse_cause = refuse_cause;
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


        /**
         * Holder for the single prescription_plat entry; it has the same three fields as
         * PrescriptionThisBean in a different order, which makes no difference to code that goes
         * through the accessors.
         */
        public static class PrescriptionRelatedBean {
            private String clinical_diagnosis;
            private int prescription_id;
            private String create_time;

            public String getClinical_diagnosis() {
                return clinical_diagnosis;
            }

            public void setClinical_diagnosis(String clinical_diagnosis) {
                this.clinical_diagnosis = clinical_diagnosis;
            }

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Treatment context for the order; clinical_department and hospital_name are Strings,
         * while diagnose and last_treatment accept any object through their setters, so the type a
         * caller gets back is whatever was set.
         */
        public static class TreatmentInfoBean {
            private String clinical_department;
            private String hospital_name;
            private Object diagnose;
            private Object last_treatment;

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public Object getDiagnose() {
                return diagnose;
            }

            public void setDiagnose(Object diagnose) {
                this.diagnose = diagnose;
            }

            public Object getLast_treatment() {
                return last_treatment;
            }

            public void setLast_treatment(Object last_treatment) {
                this.last_treatment = last_treatment;
            }
        }

        /**
         * emr_id is an int that reads 0 when unset, so a 0 cannot be told apart from a missing
         * record, and clinical_time is kept as unparsed text.
         */
        public static class EmrThisBean {
            private String clinical_diagnosis;
            private String clinical_time;
            private int emr_id;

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

            public int getEmr_id() {
                return emr_id;
            }

            public void setEmr_id(int emr_id) {
                this.emr_id = emr_id;
            }
        }

        /**
         * Field for field the same as ResChronicApplyBean.DataBean.DoctorInfoBean yet a separate
         * class, so a doctor object from one bean cannot be assigned to the other; it also differs
         * from the appointment bean's doctor by holding raw clinical_department and title plus
         * phone and uniform_id.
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

        /**
         * Element type of the prescription_this list; each entry carries its own
         * clinical_diagnosis, create_time and prescription_id, and nothing here sorts the entries
         * or requires a particular one to come first.
         */
        public static class PrescriptionThisBean {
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

            public int getPrescription_id() {
                return prescription_id;
            }

            public void setPrescription_id(int prescription_id) {
                this.prescription_id = prescription_id;
            }
        }
    }
}
