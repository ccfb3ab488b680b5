/*
 * Holds one page of consultation-platform questions from an answer. The superclass takes a list of
 * DataBean as its type parameter, and pagination sits in a separate field beside that list. Each
 * DataBean nests a QuestionerInfoBean for the asker, a LatestAnswernerInfoBean for the most recent
 * answer and a list of strings for the other answerers. The classes only carry values through
 * plain getters and setters and compute or check nothing, so callers must handle null nested
 * objects and lists themselves.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 咨询平台问题列表bean. Pagination is held beside the payload list.
 */
public class ResQuestionListBean extends BaseApiEntity<List<ResQuestionListBean.DataBean>> {
    /**
     * Stays null until setPagination is called, so readers of getPagination must check for null
     * before reading the counters.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * All four paging counters are plain ints that read 0 when never set, so a real 0 cannot be
     * told apart from a missing value. No relation among them is enforced here.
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
     * latest_answerner_info is null when no doctor answered; other_answerner_info holds the
     * portrait addresses of the other answering doctors.
     */
    public static class DataBean {
        /**
         * The primitive fields id, is_mine and answer_count read 0 or false when unset, while the
         * object fields read null.
         */
        private int id;
        /**
         * Read through isIs_mine, a getter name built from the field name as it stands.
         */
        private boolean is_mine;
        private String description;
        /**
         * Kept as a raw String; no parsing or date format is applied here.
         */
        private String qu_time;
        /**
         * Not tied to the size of other_answerner_info or to whether latest_answerner_info is set,
         * and nothing here keeps them consistent.
         */
        private int answer_count;
        private QuestionerInfoBean questioner_info;
        private LatestAnswernerInfoBean latest_answerner_info;
        /**
         * A list of plain strings rather than beans, which may be null or empty.
         * getOther_answerner_info returns the stored reference itself, so changes made through it
         * change this bean.
         */
        private List<String> other_answerner_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_mine() {
            return is_mine;
        }

        public void setIs_mine(boolean is_mine) {
            this.is_mine = is_mine;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getQu_time() {
            return qu_time;
        }

        public void setQu_time(String qu_time) {
            this.qu_time = qu_time;
        }

        public int getAnswer_count() {
            return answer_count;
        }

        public void setAnswer_count(int answer_count) {
            this.answer_count = answer_count;
        }

        public QuestionerInfoBean getQuestioner_info() {
            return questioner_info;
        }

        public void setQuestioner_info(QuestionerInfoBean questioner_info) {
            this.questioner_info = questioner_info;
        }

        public LatestAnswernerInfoBean getLatest_answerner_info() {
            return latest_answerner_info;
        }

        public void setLatest_answerner_info(LatestAnswernerInfoBean latest_answerner_info) {
            this.latest_answerner_info = latest_answerner_info;
        }

        public List<String> getOther_answerner_info() {
            return other_answerner_info;
        }

        public void setOther_answerner_info(List<String> other_answerner_info) {
            this.other_answerner_info = other_answerner_info;
        }

        /**
         * Every asker detail is a String, including patient_age, so any numeric use of the age
         * needs parsing first.
         */
        public static class QuestionerInfoBean {
            private String patient_name;
            private String patient_portrait;
            private String patient_gender_display;
            private String patient_age;

            public String getPatient_name() {
                return patient_name;
            }

            public void setPatient_name(String patient_name) {
                this.patient_name = patient_name;
            }

            public String getPatient_portrait() {
                return patient_portrait;
            }

            public void setPatient_portrait(String patient_portrait) {
                this.patient_portrait = patient_portrait;
            }

            public String getPatient_gender_display() {
                return patient_gender_display;
            }

            public void setPatient_gender_display(String patient_gender_display) {
                this.patient_gender_display = patient_gender_display;
            }

            public String getPatient_age() {
                return patient_age;
            }

            public void setPatient_age(String patient_age) {
                this.patient_age = patient_age;
            }
        }

        /**
         * Details of the latest answer. profession is an int code that this class does not
         * interpret, and it reads 0 when unset.
         */
        public static class LatestAnswernerInfoBean {
            private String doctor_name;
            private String doctor_portrait;
            private String doctor_title_display;
            private String doctor_hospital_name;
            private String answer;
            private int profession;

            public String getDoctor_name() {
                return doctor_name;
            }

            public void setDoctor_name(String doctor_name) {
                this.doctor_name = doctor_name;
            }

            public String getDoctor_portrait() {
                return doctor_portrait;
            }

            public void setDoctor_portrait(String doctor_portrait) {
                this.doctor_portrait = doctor_portrait;
            }

            public String getDoctor_title_display() {
                return doctor_title_display;
            }

            public void setDoctor_title_display(String doctor_title_display) {
                this.doctor_title_display = doctor_title_display;
            }

            public String getDoctor_hospital_name() {
                return doctor_hospital_name;
            }

            public void setDoctor_hospital_name(String doctor_hospital_name) {
                this.doctor_hospital_name = doctor_hospital_name;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getProfession() {
                return profession;
            }

            public void setProfession(int profession) {
                this.profession = profession;
            }
        }
    }
}
