/*
 * Holds one page of a search limited to one media kind: data is a list of result rows, and
 * pagination sits beside it at the top level. Each row carries the fields a result list shows:
 * title, author, summary, three counters, big cover, length text and page address. Unlike the
 * knowledge-feed row, it has no id, small cover, genre or article_type, and it is neither
 * Parcelable nor a MultiItemEntity.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResSearchByTypeResultBean extends BaseApiEntity<List<ResSearchByTypeResultBean.DataBean>> {

    /**
     * Stays null until setPagination runs, so check it before reading page numbers.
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
         * abstract : summary (JSON key "abstract", a Java keyword)
         */
        private String title;
        private String author_name;
        /**
         * This annotation maps the abstract key onto abstractX; dropping it makes fastjson look
         * for a key named abstractX instead.
         */
        @JSONField(name = "abstract")
        private String abstractX;
        /**
         * The three counters are plain ints that stay 0 when not set.
         */
        private int read_count;
        private int like_count;
        private int comments_count;
        /**
         * There is no small-cover field, so anything that copies these rows into a type that has
         * one leaves that field unset.
         */
        private String cover_big_img_url;
        /**
         * Kept as the string received; nothing here parses it.
         */
        private String length_time;
        /**
         * Stored as given; nothing here checks that it is a usable address.
         */
        private String h5_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public int getRead_count() {
            return read_count;
        }

        public void setRead_count(int read_count) {
            this.read_count = read_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public String getCover_big_img_url() {
            return cover_big_img_url;
        }

        public void setCover_big_img_url(String cover_big_img_url) {
            this.cover_big_img_url = cover_big_img_url;
        }

        public String getLength_time() {
            return length_time;
        }

        public void setLength_time(String length_time) {
            this.length_time = length_time;
        }

        public String getH5_url() {
            return h5_url;
        }

        public void setH5_url(String h5_url) {
            this.h5_url = h5_url;
        }
    }

    /**
     * It is a separate type from the other list answers' pagination even though the four counters
     * match, so values must be copied field by field between them.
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
