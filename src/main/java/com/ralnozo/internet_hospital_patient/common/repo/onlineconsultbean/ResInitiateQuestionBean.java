/*
 * Models the response to starting a question: BaseApiEntity is bound to one DataBean whose own
 * fields sit beside a nested QuestionerInfoBean. Every member is a plain accessor with no
 * validation, so values come back as set, and the nested bean is returned by reference, not
 * copied.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResInitiateQuestionBean extends BaseApiEntity<ResInitiateQuestionBean.DataBean> {

    public static class DataBean {
        private String description;
        /**
         * id and order_id are separate ints with no link between them; each reads 0 when never
         * set.
         */
        private int id;
        private int order_id;
        /**
         * qu_time is a raw String with no parsing.
         */
        private String qu_time;
        private QuestionerInfoBean questioner_info;

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getQu_time() {
            return qu_time;
        }

        /**
         * Returns the stored reference, which is null until setQuestioner_info is called.
         */
        public QuestionerInfoBean getQuestioner_info() {
            return questioner_info;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setQu_time(String qu_time) {
            this.qu_time = qu_time;
        }

        public void setQuestioner_info(QuestionerInfoBean questioner_info) {
            this.questioner_info = questioner_info;
        }

        public static class QuestionerInfoBean {
            /**
             * Age is a String here while patient_gender is an int, so only the gender is numeric.
             */
            private String patient_age;
            private int patient_gender;
            /**
             * patient_gender_display is independent of patient_gender: setPatient_gender(1) leaves
             * it unchanged, so both must be set for them to agree.
             */
            private String patient_gender_display;
            private String patient_name;

            public String getPatient_age() {
                return patient_age;
            }

            public int getPatient_gender() {
                return patient_gender;
            }

            public String getPatient_gender_display() {
                return patient_gender_display;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            public void setPatient_gender(int patient_gender) {
                this.patient_gender = patient_gender;
            }

            public void setPatient_gender_display(String patient_gender_display) {
                this.patient_gender_display = patient_gender_display;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }
        }
    }
}
