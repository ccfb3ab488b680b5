/*
 * Holds the counters current_page, page_pieces, total_page and total_pieces as mutable ints with
 * plain accessors, and nothing checks them against each other.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

/**
 * A field missing from the data keeps Java's default of 0, so an absent value reads the same as a
 * real 0.
 */
public class PaginationBean {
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
