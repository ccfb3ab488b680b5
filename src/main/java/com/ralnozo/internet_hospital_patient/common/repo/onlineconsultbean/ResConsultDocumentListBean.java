/*
 * Carries one page of the remote consultation order list: ResConsultDocumentListBean passes
 * List<DataBean> to BaseApiEntity as the payload type and holds its own PaginationBean beside that
 * list. Each DataBean holds an id, a sign_time string and a PatInfoBean with the patient's name,
 * age and gender; all accessors simply store and return fields.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 远程会诊单列表实体类
 */
public class ResConsultDocumentListBean extends BaseApiEntity<List<ResConsultDocumentListBean.DataBean>> {

    /**
     * pagination belongs to the outer response, not to any DataBean, so it reads null until
     * setPagination is called, even when list entries exist.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class PaginationBean {
        /**
         * total_pieces : 1
         * current_page : 1
         * total_page : 1
         * page_pieces : 20
         */

        private int total_pieces;
        /**
         * All four counters are plain ints stored as given; total_page is not derived from
         * total_pieces and page_pieces here, and an unset counter reads as 0.
         */
        private int current_page;
        private int total_page;
        private int page_pieces;

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }
    }

    public static class DataBean {
        private PatInfoBean pat_info;
        private int id;
        /**
         * sign_time is kept as text with no parsing, so sorting the list by it requires the caller
         * to parse a known format.
         */
        private String sign_time;

        public PatInfoBean getPat_info() {
            return pat_info;
        }

        public void setPat_info(PatInfoBean pat_info) {
            this.pat_info = pat_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public static class PatInfoBean {
            private String patient_name;
            /**
             * gender is an int code with gender_show as its text; both are set separately, and an
             * unset gender reads as 0.
             */
            private int gender;
            private String age;
            private String gender_show;

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getGender_show() {
                return gender_show;
            }

            public void setGender_show(String gender_show) {
                this.gender_show = gender_show;
            }
        }
    }
}
