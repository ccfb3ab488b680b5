/*
 * Models one paged recommended-doctor list response. The generic base is typed with a list of
 * DataBean, with a PaginationBean kept alongside. Getters and setters pass values through
 * unchanged, with no validation or shared state, and unset fields hold Java defaults.
 */
package com.ralnozo.internet_hospital_patient.common.repo.homebean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResRecommendDoctorListBean extends BaseApiEntity<List<ResRecommendDoctorListBean.DataBean>> {

    /**
     * Null until setPagination runs, and nothing ties it to the size of the list.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        /**
         * be_adapt_at is kept as an unparsed string, and nothing here reads or checks its
         * contents.
         */
        private String be_adapt_at;
        private String clinical_department;
        private String name;
        private String portrait;
        private String title_display;
        /**
         * gender, id and title are primitives, so an unset value reads as 0.
         */
        private int gender;
        private int id;
        /**
         * title holds an int and title_display a separate String. No setter links them, so
         * updating one leaves the other unchanged.
         */
        private int title;

        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public int getGender() {
            return gender;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getTitle() {
            return title;
        }

        public String getTitle_display() {
            return title_display;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setTitle_display(String title_display) {
            this.title_display = title_display;
        }
    }

    /**
     * A distinct type from the other same-named PaginationBean classes, so values cannot be passed
     * between them without copying field by field. Its ints are never cross-checked.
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
