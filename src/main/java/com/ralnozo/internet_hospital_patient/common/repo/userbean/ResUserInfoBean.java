/*
 * Holds the user profile response: one DataBean with the user's id, phone, nickname and avatar,
 * plus a nested StatisticsBean with three counts. The int fields default to 0. statistics is an
 * object reference and stays null until set, so check getStatistics for null before reading any
 * count.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * The user's profile and counts, as the Mine tab and the login chains read them.
 * user_id is a number here, unlike the text user_id of ResUserConfigBean.
 */
public class ResUserInfoBean extends BaseApiEntity<ResUserInfoBean.DataBean> {

    public static class DataBean {

        /**
         * user_id is an int; an unset value reads as 0, which cannot be told apart from a real 0.
         */
        private int user_id;
        private String phone_num;
        private String nickname;
        private String avatar_url;
        /**
         * statistics stays null until set; the counts inside it default to 0 once it exists.
         */
        private StatisticsBean statistics;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Groups three int counts: inquiry_num, appointment_num and recipe_num. Each reads 0 when
         * not set.
         */
        public static class StatisticsBean {

            private int inquiry_num;
            private int appointment_num;
            private int recipe_num;

            public int getInquiry_num() {
                return inquiry_num;
            }

            public void setInquiry_num(int inquiry_num) {
                this.inquiry_num = inquiry_num;
            }

            public int getAppointment_num() {
                return appointment_num;
            }

            public void setAppointment_num(int appointment_num) {
                this.appointment_num = appointment_num;
            }

            public int getRecipe_num() {
                return recipe_num;
            }

            public void setRecipe_num(int recipe_num) {
                this.recipe_num = recipe_num;
            }
        }
    }
}
