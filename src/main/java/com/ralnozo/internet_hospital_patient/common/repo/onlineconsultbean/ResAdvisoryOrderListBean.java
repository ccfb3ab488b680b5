/*
 * Models one page of an order list: the inherited payload is a list of DataBean entries, and this
 * class adds a PaginationBean that says where the page sits. Each DataBean holds one order with
 * its payment text, question time, status code and a nested QuestionerInfoBean for the person who
 * asked. All the classes are plain holders with getters and setters and no logic, so values stay
 * as received and nothing here checks or converts them.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @describe 咨询订单列表
 */
public class ResAdvisoryOrderListBean extends BaseApiEntity<List<ResAdvisoryOrderListBean.DataBean>>{



    /**
     * pagination : {"current_page":1,"page_pieces":30,"total_page":1,"total_pieces":2}
     * data : [{"id":1,"payment":"","payment_time":"","qu_time":"2018-06-19 07:59:02","status":1,"questioner_info":{"patient_portrait":"xxx","patient_name":"xx","patient_gender":1,"patient_age":"xx","patient_gender_display":""},"description":""},{"id":2,"payment":"","payment_time":"","qu_time":"2018-06-19 07:59:02","status":1,"questioner_info":{"patient_portrait":"xxx","patient_name":"xx","patient_gender":1,"patient_age":"xx","patient_gender_display":""},"description":""}]
     */

    private PaginationBean pagination;


    /**
     * Returns null until setPagination is called or the response mapping fills the field, because
     * the field has no initial value.
     */
    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Page fields are ints, so any that are not set read as 0, and nothing here checks that
     * current_page lies between 1 and total_page.
     */
    public static class PaginationBean {
        /**
         * current_page : 1
         * page_pieces : 30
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
     * One order entry. Each field name matches its key in the sample response exactly, so keep
     * them equal when editing or name-based binding will stop filling the field.
     */
    public static class DataBean {
        /**
         * id : 1
         * payment :
         * payment_time :
         * qu_time : 2018-06-19 07:59:02
         * status : 1
         * questioner_info : {"patient_portrait":"xxx","patient_name":"xx","patient_gender":1,"patient_age":"xx","patient_gender_display":""}
         * description :
         */

        private int id;
        /**
         * The payment amount and times stay as strings, so empty text passes through unchanged and
         * any parsing is left to callers.
         */
        private String payment;
        private String payment_time;
        private String qu_time;
        /**
         * A bare numeric code: this bean has no display text for it and no mapping of its values.
         */
        private int status;
        /**
         * Null when not set, so check it before reading any patient field through it.
         */
        private QuestionerInfoBean questioner_info;
        private String description;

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

        public String getQu_time() {
            return qu_time;
        }

        public void setQu_time(String qu_time) {
            this.qu_time = qu_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the nested object itself, so edits made through it change this entry.
         */
        public QuestionerInfoBean getQuestioner_info() {
            return questioner_info;
        }

        public void setQuestioner_info(QuestionerInfoBean questioner_info) {
            this.questioner_info = questioner_info;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        /**
         * Details of the asker. patient_gender is an int code and patient_gender_display is
         * ready-to-show text, with nothing here keeping the two in step, while patient_age is a
         * string rather than a number.
         */
        public static class QuestionerInfoBean {
            /**
             * patient_portrait : xxx
             * patient_name : xx
             * patient_gender : 1
             * patient_age : xx
             * patient_gender_display :
             */

            private String patient_portrait;
            private String patient_name;
            /**
             * Defaults to 0 when unset, which cannot be told apart from a real code of 0.
             */
            private int patient_gender;
            private String patient_age;
            private String patient_gender_display;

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

            public String getPatient_age() {
                return patient_age;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }

            public String getPatient_gender_display() {
                return patient_gender_display;
            }

            public void setPatient_gender_display(String patient_gender_display) {
                this.patient_gender_display = patient_gender_display;
            }
        }
    }
}
