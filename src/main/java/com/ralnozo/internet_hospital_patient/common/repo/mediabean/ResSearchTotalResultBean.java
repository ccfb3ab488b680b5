/*
 * Holds the answer of a search across all media kinds: data is a single object, not a list,
 * holding one list of matching articles and one of matching videos, with no pagination. VideoBean
 * adds nothing to TextBean, so both lists hold rows with the same nine fields and one renderer can
 * treat them alike. A video row can be passed wherever a TextBean is expected.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResSearchTotalResultBean extends BaseApiEntity<ResSearchTotalResultBean.DataBean> {

    /**
     * text : the matching articles
     * video : the matching videos
     */
    public static class DataBean {
        /**
         * Stays null until setText runs, so check it before iterating; the same holds for the
         * video list.
         */
        private List<TextBean> text;
        private List<VideoBean> video;

        public List<TextBean> getText() {
            return text;
        }

        public void setText(List<TextBean> text) {
            this.text = text;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * It has the same nine fields as the by-type search row but is a separate class, so a row
         * of one kind cannot be cast to the other.
         */
        public static class TextBean {
            /**
             * abstract : summary (JSON key "abstract", a Java keyword)
             */
            private String title;
            private String author_name;
            /**
             * VideoBean rows use this same field and its accessors, since VideoBean declares none
             * of its own.
             */
            @JSONField(name = "abstract")
            private String abstractX;
            /**
             * The counters stay 0 when not set.
             */
            private int read_count;
            private int like_count;
            private int comments_count;
            private String cover_big_img_url;
            private String length_time;
            /**
             * Stored as given; nothing here checks it.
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

        /** A video found: the same fields as an article. */
        public static class VideoBean extends TextBean {
        }
    }
}
