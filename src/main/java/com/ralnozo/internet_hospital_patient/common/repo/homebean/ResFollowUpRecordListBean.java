/*
 * Models one paged follow-up record response. The generic base is typed with a list of DataBean,
 * each DataBean holds a nested PatientInfoBean, and a separate PaginationBean sits beside that
 * list. Every getter and setter stores or returns its field unchanged, with no validation, no
 * conversion and no state shared between instances. Unset fields keep Java defaults, so ints read
 * 0, Strings read null and the nested beans read null until assigned.
 */
package com.ralnozo.internet_hospital_patient.common.repo.homebean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResFollowUpRecordListBean extends BaseApiEntity<List<ResFollowUpRecordListBean.DataBean>> {
    /**
     * Held apart from the list payload typed on the base class. It stays null until setPagination
     * runs, so callers must check it before reading page counts.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One list entry. status and status_display are independent fields that no setter reconciles,
     * so changing one leaves the other as it was. patient_gender and patient_gender_display in
     * PatientInfoBean behave the same way.
     */
    public static class DataBean {
        private PatientInfoBean patient_info;
        private String diagnose;
        /**
         * send_time is raw text that nothing here parses or checks, so sorting or date arithmetic
         * is up to the caller.
         */
        private String send_time;
        private String direct_url;
        private String flow_id;
        /**
         * As primitives, id and status read 0 when never set, and that cannot be told apart from a
         * real value of 0.
         */
        private int id;
        private int status;
        private String status_display;

        public String getDiagnose() {
            return diagnose;
        }

        public String getDirect_url() {
            return direct_url;
        }

        public String getFlow_id() {
            return flow_id;
        }

        public int getId() {
            return id;
        }

        public PatientInfoBean getPatient_info() {
            return patient_info;
        }

        public String getSend_time() {
            return send_time;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_display() {
            return status_display;
        }

        public void setDiagnose(String diagnose) {
            this.diagnose = diagnose;
        }

        public void setDirect_url(String direct_url) {
            this.direct_url = direct_url;
        }

        public void setFlow_id(String flow_id) {
            this.flow_id = flow_id;
        }

        public void setId(int id) {
            this.id = id;
        }
        public void setPatient_info(PatientInfoBean patient_info) {
            this.patient_info = patient_info;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_display(String status_display) {
            this.status_display = status_display;
        }

        public static class PatientInfoBean {
            /**
             * patient_age is text while patient_id and patient_gender are ints, so the caller must
             * parse age before any numeric comparison.
             */
            private String patient_age;
            private String patient_gender_display;
            private String patient_name;
            private String patient_portrait;
            private int patient_gender;
            private int patient_id;

            public String getPatient_age() {
                return patient_age;
            }

            public int getPatient_gender() {
                return patient_gender;
            }

            public String getPatient_gender_display() {
                return patient_gender_display;
            }

            public int getPatient_id() {
                return patient_id;
            }

            public String getPatient_name() {
                return patient_name;
            }

            public String getPatient_portrait() {
                return patient_portrait;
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

            public void setPatient_id(int patient_id) {
                this.patient_id = patient_id;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public void setPatient_portrait(String patient_portrait) {
                this.patient_portrait = patient_portrait;
            }
        }
    }
    /**
     * Declared anew in each response class, so this PaginationBean is a different type from the
     * same-named classes in the other beans and cannot stand in for them. Its four ints are stored
     * independently, with no check that current_page stays within total_page or that the counts
     * agree.
     */
    public static class PaginationBean {
        private int current_page;
        private int page_pieces;
        private int total_page;
        private int total_pieces;

        public int getCurrent_page() {
            return current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public int getTotal_page() {
            return total_page;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }
    }
}
