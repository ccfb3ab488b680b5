/*
 * Carries one page of followed doctors and pharmacists: a list of DataBean as the type parameter,
 * plus a PaginationBean field beside it. Each DataBean is a flat record of an id, a name, a
 * profession code and display Strings, with no nested beans. The PaginationBean here matches the
 * one in ResQuestionListBean field for field but is a separate type, so the two cannot be assigned
 * to each other.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * The doctors and pharmacists the user follows, one page of them, with the paging counters
 * beside data.
 */
public class ResConcernedListBean extends BaseApiEntity<List<ResConcernedListBean.DataBean>> {

    /**
     * Null until set. The list and these counters are kept apart, so nothing checks that the list
     * size fits page_pieces.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * The counters read 0 when unset. For example, with total_pieces 25 and page_pieces 10 one
     * would expect total_page 3, but this class neither computes nor checks that.
     */
    public static class PaginationBean {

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

    public static class DataBean {

        /**
         * doctor_id and profession are ints that read 0 when unset; profession is a code this
         * class does not interpret.
         */
        private int doctor_id;
        private String doctor_name;
        private int profession;
        private String portrait;
        private String department;
        private String hospital_name;
        /**
         * A plain String, unlike the *_display names used for the answering doctor's title in
         * ResQuestionListBean.
         */
        private String title;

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

        public int getProfession() {
            return profession;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
