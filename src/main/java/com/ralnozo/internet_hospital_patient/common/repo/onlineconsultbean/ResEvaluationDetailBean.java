/*
 * Models an evaluation-detail response as one DataBean bound to the BaseApiEntity base, with the
 * patient_info fields held in a nested PatientInfoBean. Every method is a getter or setter over a
 * single private field, so nothing is computed, checked or converted, and no call order matters.
 * Values read back exactly as set. A String or bean that was never set reads null, and an int that
 * was never set reads 0, so 0 cannot be told apart from missing.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * The type argument is a single DataBean rather than a List, which is what separates this detail
 * bean from ResEvaluationListBean in the same package.
 */
public class ResEvaluationDetailBean extends BaseApiEntity<ResEvaluationDetailBean.DataBean> {

    /**
     * Compared with ResEvaluationListBean.DataBean, it adds comment_time, content,
     * order_finish_time and patient_info but has no id field.
     */
    public static class DataBean {
        /**
         * Times are kept as raw Strings, so no parsing or time-zone handling happens here; any
         * ordering or arithmetic needs the caller to parse them first.
         */
        private String comment_time;
        private String content;
        private String department;
        private String doctor_name;
        private String hospital_name;
        private String mark;
        private String marking_order_type_show;
        private String order_finish_time;
        private PatientInfoBean patient_info;
        private String portrait;
        /**
         * profession and status are ints and read 0 when never set.
         */
        private int profession;
        private int status;
        /**
         * status_show is stored apart from status; setting one never updates the other, so the two
         * can disagree if only one is set.
         */
        private String status_show;
        private String title;

        public String getComment_time() {
            return comment_time;
        }

        public String getContent() {
            return content;
        }

        public String getDepartment() {
            return department;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getMark() {
            return mark;
        }

        public String getMarking_order_type_show() {
            return marking_order_type_show;
        }

        public String getOrder_finish_time() {
            return order_finish_time;
        }

        /**
         * Returns the stored PatientInfoBean reference itself, not a copy, so a setter called on
         * the result changes this DataBean's patient data; it is null until setPatient_info is
         * called.
         */
        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getProfession() {
            return profession;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public String getTitle() {
            return title;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarking_order_type_show(String marking_order_type_show) {
            this.marking_order_type_show = marking_order_type_show;
        }

        public void setOrder_finish_time(String order_finish_time) {
            this.order_finish_time = order_finish_time;
        }

        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * All five fields, age included, are Strings, so age is neither parsed nor range-checked
         * here.
         */
        public static class PatientInfoBean {
            private String age;
            private String avatar_url;
            private String gender;
            private String patient_id_card;
            private String patient_name;

            public String getAge() {
                return age;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public String getGender() {
                return gender;
            }

            public String getPatient_id_card() {
                return patient_id_card;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setPatient_id_card(String patient_id_card) {
                this.patient_id_card = patient_id_card;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }
        }
    }
}
