/*
 * Holds one page of consultation orders as the server returns it. The inherited BaseApiEntity
 * carries the list of DataBean rows as its payload, and the pagination field here carries the page
 * counters beside it. Every member is a plain field with a getter and setter. A reader fills the
 * object through the setters or field names, and a caller reads it back through the getters. No
 * method computes or checks anything.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 问诊订单列表bean. Pagination is held beside the payload list.
 */
public class ResConsultOrderListBean extends BaseApiEntity<List<ResConsultOrderListBean.DataBean>> {
    /**
     * Null until set, so a caller reading getPagination() on a response that lacked this part gets
     * null, not an empty PaginationBean.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Keeps four counters exactly as received. Nothing here checks that current_page lies within
     * total_page or that the totals agree with page_pieces, and an absent key leaves the int at 0.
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

    /**
     * One consultation order row. Each coded value is carried twice, as an int (inquiry_type,
     * status) and as its display text (inquiry_type_show, status_show). The two are set
     * independently and are never derived from one another here.
     */
    public static class DataBean {
        private int id;
        /**
         * order_type and order_source are raw ints with no mapping in this class, and an absent
         * key leaves them at 0.
         */
        private int order_type;
        private int inquiry_type;
        private String inquiry_type_show;
        private int order_source;
        private int status;
        private String status_show;
        private String doctor_name;
        private String title;
        private String hospital_name;
        private String clinical_department;
        /**
         * portrait is kept as a plain String, and this class neither loads nor validates it.
         */
        private String portrait;
        /**
         * payment is a String, not a number, so any sum or comparison needs the caller to parse it
         * first.
         */
        private String payment;
        /**
         * create_time is stored as received text, and no date parsing happens here.
         */
        private String create_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getInquiry_type_show() {
            return inquiry_type_show;
        }

        public void setInquiry_type_show(String inquiry_type_show) {
            this.inquiry_type_show = inquiry_type_show;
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

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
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

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
