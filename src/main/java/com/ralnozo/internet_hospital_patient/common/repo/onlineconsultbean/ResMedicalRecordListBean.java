/*
 * Models a paged medical-record list response with the same shape as ResEvaluationListBean:
 * BaseApiEntity is bound to a List of DataBean items, and a separate PaginationBean field carries
 * the page counters. All nested members are plain accessors with no logic or checks.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResMedicalRecordListBean extends BaseApiEntity<List<ResMedicalRecordListBean.DataBean>> {

    /**
     * Null until setPagination is called.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * A distinct class from ResEvaluationListBean.PaginationBean despite identical fields, so an
     * instance of one cannot be passed where the other is declared.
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

    /**
     * Each list element holds five fields, three of them ints that read 0 when never set.
     */
    public static class DataBean {
        private String clinical_diagnosis;
        /**
         * clinical_time is a raw String and is not parsed here.
         */
        private String clinical_time;
        /**
         * id and medical_record_id are separate ints, and no code here ties one to the other.
         */
        private int id;
        private int medical_record_id;
        /**
         * order_source is stored with no range check; any int is accepted.
         */
        private int order_source;

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public String getClinical_time() {
            return clinical_time;
        }

        public int getId() {
            return id;
        }

        public int getMedical_record_id() {
            return medical_record_id;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public void setClinical_time(String clinical_time) {
            this.clinical_time = clinical_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMedical_record_id(int medical_record_id) {
            this.medical_record_id = medical_record_id;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }
    }
}
