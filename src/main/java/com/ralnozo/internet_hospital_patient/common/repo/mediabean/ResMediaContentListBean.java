/*
 * Holds one page of the knowledge-feed answer: the inherited data is a list of article or video
 * rows, and pagination sits beside it at the top level. Each row is a MultiItemEntity, so a
 * multi-type list adapter asks getItemType which layout to use. Each row is also Parcelable, so it
 * can travel between screens and be rebuilt through CREATOR. writeToParcel and the Parcel
 * constructor walk the same thirteen fields in the same order, so a new field must be added to
 * both at the same position.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResMediaContentListBean extends BaseApiEntity<List<ResMediaContentListBean.DataBean>> {

    /**
     * Stays null until setPagination runs, so callers check it before reading page numbers.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * One article or video. Parcelable, as it is handed to ArticleWebViewActivity in the
     * "extra_article_entity" extra; the search screens build it from their own beans through JSON,
     * so the field names are the same as theirs.
     */
    public static class DataBean implements Parcelable, MultiItemEntity {
        /**
         * genre : Mapping.MediaType code (1 picture/article, 2 audio, 3 video)
         * article_type : Mapping.MediaArticleType code of an article (1 big cover, 2 small cover)
         * abstract : summary, shown under the title and used as the share text
         */
        private int id;
        private String title;
        private String author_name;
        /**
         * Without this annotation the field would bind to a key named abstractX. With it, fastjson
         * reads and writes the key abstract, which cannot be a Java field name.
         */
        @JSONField(name = "abstract")
        private String abstractX;
        private int read_count;
        private int like_count;
        private int comments_count;
        private String cover_big_img_url;
        private String cover_sm_img_url;
        /**
         * getItemType compares this with the video code of Mapping.MediaType; any other value
         * falls through to the article_type check.
         */
        private int genre;
        private int article_type;
        /**
         * Kept as the text received; nothing here parses it into a number.
         */
        private String length_time;
        private String h5_url;

        /**
         * KnowledgeMultiListAdapter's row type: 3 for a video, 2 for an article with a big cover,
         * 1 for any other entry.
         */
        @Override
        public int getItemType() {
            // Genre is tested first, so a video whose article_type is the big-cover code still
            // gets row type 3. An audio entry with the big-cover code gets 2, because only the
            // video genre is caught here.
            if (genre == Mapping.MediaType.TYPE_VIDEO.getType()) {
                return 3;
            }
            if (article_type == Mapping.MediaArticleType.TYPE_BIG.getType()) {
                return 2;
            }
            // This is also reached by a row whose genre and article_type were never set and stay
            // 0, provided neither mapped code is 0.
            return 1;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getCover_sm_img_url() {
            return cover_sm_img_url;
        }

        public void setCover_sm_img_url(String cover_sm_img_url) {
            this.cover_sm_img_url = cover_sm_img_url;
        }

        public int getGenre() {
            return genre;
        }

        public void setGenre(int genre) {
            this.genre = genre;
        }

        public int getArticle_type() {
            return article_type;
        }

        public void setArticle_type(int article_type) {
            this.article_type = article_type;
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

        /**
         * Zero tells Android the row holds no file descriptors; all thirteen values are ints and
         * strings.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in DataBean(Parcel).
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Strings may be null here; writeString records the null, and readString in the Parcel
            // constructor returns null again.
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.author_name);
            dest.writeString(this.abstractX);
            dest.writeInt(this.read_count);
            dest.writeInt(this.like_count);
            dest.writeInt(this.comments_count);
            dest.writeString(this.cover_big_img_url);
            dest.writeString(this.cover_sm_img_url);
            dest.writeInt(this.genre);
            dest.writeInt(this.article_type);
            dest.writeString(this.length_time);
            dest.writeString(this.h5_url);
        }

        /**
         * Declaring the Parcel constructor drops the implicit no-argument one; this explicit one
         * still lets code create an empty row and fill it through the setters.
         */
        public DataBean() {
        }

        /**
         * Each read must match the write at the same position. Swapping the read_count and
         * like_count reads would still load without error, but a row written with read_count 120
         * would come back with like_count 120.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
            this.author_name = in.readString();
            this.abstractX = in.readString();
            this.read_count = in.readInt();
            this.like_count = in.readInt();
            this.comments_count = in.readInt();
            this.cover_big_img_url = in.readString();
            this.cover_sm_img_url = in.readString();
            this.genre = in.readInt();
            this.article_type = in.readInt();
            this.length_time = in.readString();
            this.h5_url = in.readString();
        }

        /**
         * Android finds this through the field name CREATOR when unparcelling. createFromParcel
         * hands the work to the Parcel constructor, and newArray only sizes an empty array.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }

    /**
     * It has the same four counters as the other list answers but is its own nested type; any
     * counter not set stays at 0.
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
