/*
 * Holds one page of drug orders as the server returns it. The list of DataBean rows is the
 * inherited BaseApiEntity payload, and the page counters sit in the pagination field beside it.
 * All members are fields with getters and setters, so nothing is computed or checked here. Absent
 * keys leave ints at 0 and references null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 药品订单列表bean. Pagination is held beside the payload list.
 */
public class ResPrescriptionOrderListBean extends BaseApiEntity<List<ResPrescriptionOrderListBean.DataBean>> {
    /**
     * Null until set, so code reading the page counters must null-check getPagination() first.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * A separate PaginationBean with the same four counters as the consultation order list's. The
     * two types are distinct and not interchangeable in code.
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
     * prescription_status holds the prescription category code (Mapping.PrescriptionCategory).
     */
    public static class DataBean {
        /**
         * prescription_order_id and prescription_id are separate ints, and nothing here links
         * them. Either reads 0 when its key is missing.
         */
        private int prescription_order_id;
        private int prescription_id;
        /**
         * status and delivery_method each come with a _show text. The int and the text are set
         * separately and never derived from each other here.
         */
        private int status;
        private String status_show;
        private int delivery_method;
        private String delivery_method_show;
        /**
         * order_source is a raw int with no mapping here.
         */
        private int order_source;
        /**
         * doctor_name and title_show are display text, kept as received.
         */
        private String doctor_name;
        private String title_show;
        private String prescription_name;
        private int prescription_status;
        /**
         * drugs_num is a count sent by the server, not the size of any list held here.
         */
        private int drugs_num;
        /**
         * total_fee is a String, so callers must parse it before any arithmetic.
         */
        private String total_fee;

        public int getPrescription_order_id() {
            return prescription_order_id;
        }

        public void setPrescription_order_id(int prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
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

        public int getDelivery_method() {
            return delivery_method;
        }

        public void setDelivery_method(int delivery_method) {
            this.delivery_method = delivery_method;
        }

        public String getDelivery_method_show() {
            return delivery_method_show;
        }

        public void setDelivery_method_show(String delivery_method_show) {
            this.delivery_method_show = delivery_method_show;
        }

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getTitle_show() {
            return title_show;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public String getPrescription_name() {
            return prescription_name;
        }

        public void setPrescription_name(String prescription_name) {
            this.prescription_name = prescription_name;
        }

        /**
         * Returns the raw code, and any lookup of its meaning happens outside this class.
         */
        public int getPrescription_status() {
            return prescription_status;
        }

        public void setPrescription_status(int prescription_status) {
            this.prescription_status = prescription_status;
        }

        public int getDrugs_num() {
            return drugs_num;
        }

        public void setDrugs_num(int drugs_num) {
            this.drugs_num = drugs_num;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        /**
         * Stores the text as given, without trimming or format checks.
         */
        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }
    }
}
