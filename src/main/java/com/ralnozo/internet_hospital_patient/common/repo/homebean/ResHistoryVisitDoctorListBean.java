/*
 * Models one paged response listing previously visited doctors. The generic base is typed with a
 * list of DataBean, with a PaginationBean beside it. Accessors store and return fields unchanged
 * with no validation, and unset fields keep Java defaults.
 */
package com.ralnozo.internet_hospital_patient.common.repo.homebean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResHistoryVisitDoctorListBean extends BaseApiEntity<List<ResHistoryVisitDoctorListBean.DataBean>> {

    /**
     * Null until setPagination is called, independent of how many entries the list holds.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One doctor entry. title is a String here, whereas ResRecommendDoctorListBean stores title as
     * an int with a separate title_display, so the two entry types are not interchangeable.
     */
    public static class DataBean {
        private String clinical_department;
        private String doctor_name;
        private String hospital_name;
        private String title;
        /**
         * Typed Object rather than String, so callers must check the runtime type before using it
         * as text. The setter accepts any object without checking.
         */
        private Object portrait;
        /**
         * doctor_id, gender and profession are primitives that read 0 when never set, which is
         * indistinguishable from a real 0.
         */
        private int doctor_id;
        private int gender;
        private int profession;

        public String getClinical_department() {
            return clinical_department;
        }

        public int getDoctor_id() {
            return doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public int getGender() {
            return gender;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public Object getPortrait() {
            return portrait;
        }

        public int getProfession() {
            return profession;
        }

        public String getTitle() {
            return title;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setPortrait(Object portrait) {
            this.portrait = portrait;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Declared separately in this class, so it is a distinct type from the identically shaped
     * PaginationBean classes elsewhere. Its four ints are stored without any consistency check
     * between pages and totals.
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
