/*
 * Models a paged evaluation-list response: BaseApiEntity is bound to a List of DataBean items, and
 * the outer class adds its own PaginationBean so the page counters sit beside the list rather than
 * inside any item. Every nested member is a plain field accessor with no logic; unset ints read 0
 * and unset references read null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Binding the type argument to List<DataBean> rather than to DataBean is what makes this a list
 * response; each element is one DataBean.
 */
public class ResEvaluationListBean extends BaseApiEntity<List<ResEvaluationListBean.DataBean>> {

    /**
     * Null until setPagination is called; getPagination returns this same reference, so edits to
     * the returned object change this bean.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * The four counters are independent ints and nothing here derives one from another: with
     * total_pieces 45 and page_pieces 10, total_page stays whatever was set, not 5, and reads 0 if
     * never set.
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
     * Same fields as ResEvaluationDetailBean.DataBean minus comment_time, content,
     * order_finish_time and patient_info, plus an int id.
     */
    public static class DataBean {
        private String department;
        private String doctor_name;
        private String hospital_name;
        /**
         * id reads 0 if never set, which looks the same as an id of 0.
         */
        private int id;
        private String mark;
        private String marking_order_type_show;
        private String portrait;
        private int profession;
        private int status;
        /**
         * status_show is held apart from status and is not updated by setStatus.
         */
        private String status_show;
        private String title;

        public String getDepartment() {
            return department;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public int getId() {
            return id;
        }

        public String getMark() {
            return mark;
        }

        public String getMarking_order_type_show() {
            return marking_order_type_show;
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

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMarking_order_type_show(String marking_order_type_show) {
            this.marking_order_type_show = marking_order_type_show;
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
    }
}
