/*
 * Holds the hospital list answer: the inherited data is a list of rows with just an id and a name,
 * and pagination sits beside data at the top of the answer. The paging numbers are kept as plain
 * ints with no checks, so they stay 0 unless set.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResHospitalListBean extends BaseApiEntity<List<ResHospitalListBean.DataBean>> {

    /**
     * Stays null until setPagination is called, so check it before reading page numbers.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * A row holds only these two fields; a row whose id is never set keeps 0, the same id as the
     * all-hospitals entry.
     */
    public static class DataBean {
        /**
         * id : hospital id (0 for the "all hospitals" entry the list adds itself)
         * name : hospital name
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * It has the same four counters as the pharmacy list's pagination but is its own nested type,
     * so the two cannot be assigned to each other.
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
