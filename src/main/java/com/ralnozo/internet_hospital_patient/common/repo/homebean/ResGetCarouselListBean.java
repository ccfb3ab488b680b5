/*
 * Models one paged carousel list response. The generic base is typed with a list of DataBean, and
 * a PaginationBean travels beside that list. Getters and setters only store and return fields,
 * with no validation or shared state, and unset fields keep Java defaults of 0, false or null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.homebean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResGetCarouselListBean extends BaseApiEntity<List<ResGetCarouselListBean.DataBean>> {

    /**
     * Null until setPagination is called, and nothing derives it from the list size.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One carousel entry. create_time and update_time stay as unparsed strings, and sort is only
     * stored, so nothing here orders the list by it and any ordering must be applied by the
     * caller.
     */
    public static class DataBean {
        private String content_url;
        private String create_time;
        private int id;
        /**
         * Defaults to false when never set, so an unset flag and an explicit false look identical.
         * Its getter is isIs_show, not getIs_show.
         */
        private boolean is_show;
        private String picture_url;
        private String remark;
        private int sort;
        private String title;
        private String update_time;

        public String getContent_url() {
            return content_url;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public String getPicture_url() {
            return picture_url;
        }

        public String getRemark() {
            return remark;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setPicture_url(String picture_url) {
            this.picture_url = picture_url;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * A separate type from every other PaginationBean in these beans despite the identical fields.
     * Its ints are never cross-checked and read 0 when unset.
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
