/*
 * Models one paged system message list response. The generic base is typed with a list of
 * DataBean, with a PaginationBean alongside. All accessors store and return fields unchanged, and
 * unset fields keep Java defaults.
 */
package com.ralnozo.internet_hospital_patient.common.repo.homebean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResSystemMsgListBean extends BaseApiEntity<List<ResSystemMsgListBean.DataBean>> {

    /**
     * Null until setPagination is called, so callers reading page counts must check it first.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One message entry. classification and message_type are bare ints with no mapping to meaning
     * here, and both read 0 when unset, the same as a real 0.
     */
    public static class DataBean {
        private String create_time;
        /**
         * create_time and identify are plain strings that nothing here parses or validates.
         */
        private String identify;
        /**
         * message_body is stored exactly as given. Nothing here interprets its contents, so any
         * structure inside it is left to the caller.
         */
        private String message_body;
        private int classification;
        private int message_type;

        public int getClassification() {
            return classification;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIdentify() {
            return identify;
        }

        public String getMessage_body() {
            return message_body;
        }

        public int getMessage_type() {
            return message_type;
        }

        public void setClassification(int classification) {
            this.classification = classification;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public void setMessage_body(String message_body) {
            this.message_body = message_body;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }
    }

    /**
     * Separate from the identical PaginationBean types in the other response beans. Its four ints
     * are stored independently and never checked against each other.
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
