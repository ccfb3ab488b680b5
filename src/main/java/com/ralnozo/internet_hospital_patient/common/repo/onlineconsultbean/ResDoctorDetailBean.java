/*
 * Holds one doctor's detail record as a tree of mutable holders. The outer class binds the generic
 * base BaseApiEntity to a single DataBean. DataBean nests a CommentDataBean with its list of
 * CommentListBean entries, a StatisticsBean of counters, and a list of ServicesBean rows. No type
 * declares a constructor, so each gets the default no-argument one and starts with 0, false or
 * null fields until setters run. No method checks, copies or derives anything: getters hand back
 * what is stored and setters overwrite it, so calls may come in any order.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Passing DataBean as the type argument means the payload here is one object; the two list classes
 * in this package pass a List instead. Code reading this payload therefore gets a single DataBean,
 * not a collection.
 */
public class ResDoctorDetailBean extends BaseApiEntity<ResDoctorDetailBean.DataBean> {


    /**
     * One doctor's profile, which overlaps ResDoctorListBean.DataBean but is a separate type. Here
     * the department key is clinical_department_id rather than clinical_department, and only this
     * class carries comment_data, is_focus and qrcode_url. Moving values between the two therefore
     * means copying field by field.
     */
    public static class DataBean {

        /**
         * The String fields, including be_adapt_at, create_time and update_time, are kept as given
         * and nothing here parses them. Any ordering or comparison must parse first, and a null or
         * empty value passes through unchanged.
         */
        private String be_adapt_at;
        /**
         * Several int codes, such as gender, status and title, sit next to a matching _show
         * String, and the two are set independently. Nothing keeps a code and its display text in
         * step, and an int that was never set reads 0, the same as a real 0.
         */
        private int clinical_department_id;
        private String clinical_department_show;
        /**
         * Null until setComment_data is called, so readers must null-check before reaching
         * ava_score or comment_list.
         */
        private CommentDataBean comment_data;
        private String create_time;
        private String description;
        private String doctor_name;
        private int gender;
        private String gender_show;
        private String hospital_name;
        private int id;
        private String id_card_number;
        /**
         * The five is_ flags default to false, so a flag that was never set looks the same to
         * callers as an explicit false.
         */
        private boolean is_certification;
        private boolean is_complete;
        private boolean is_expert;
        private boolean is_focus;
        private boolean is_on;
        private String language;
        private String medical_qualification_certificate_num;
        private String name;
        private String portrait;
        private int profession;
        private String qrcode_url;
        /**
         * Null until set, like comment_data; once present, its counters read 0 for anything not
         * set.
         */
        private StatisticsBean statistics;
        private int status;
        private String status_show;
        private int title;
        private String title_show;
        private String update_time;
        private int user;
        /**
         * The fully qualified nested name denotes the same ServicesBean declared further down in
         * this class. The list is null until setServices runs and may also be set to an empty
         * list.
         */
        private List<ResDoctorDetailBean.DataBean.ServicesBean> services;

        /**
         * Getters return fields exactly as stored, with no fallback. String and object getters can
         * return null, and int getters return 0 for a field never set.
         */
        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public int getClinical_department_id() {
            return clinical_department_id;
        }

        public String getClinical_department_show() {
            return clinical_department_show;
        }

        /**
         * Returns the stored nested object itself, so edits made through it change what this
         * DataBean holds.
         */
        public CommentDataBean getComment_data() {
            return comment_data;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public int getGender() {
            return gender;
        }

        public String getGender_show() {
            return gender_show;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public int getId() {
            return id;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getLanguage() {
            return language;
        }

        public String getMedical_qualification_certificate_num() {
            return medical_qualification_certificate_num;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getProfession() {
            return profession;
        }

        public String getQrcode_url() {
            return qrcode_url;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public int getTitle() {
            return title;
        }

        public String getTitle_show() {
            return title_show;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getUser() {
            return user;
        }

        /**
         * Returns the very List stored by setServices, so adding or removing rows through it
         * changes this bean's content.
         */
        public List<ResDoctorDetailBean.DataBean.ServicesBean> getServices() {
            return services;
        }

        /**
         * For a boolean field named is_certification, the JavaBeans getter name becomes
         * isIs_certification. That convention maps it back to the property name is_certification,
         * which matches the field.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public boolean isIs_complete() {
            return is_complete;
        }

        public boolean isIs_expert() {
            return is_expert;
        }

        public boolean isIs_focus() {
            return is_focus;
        }

        public boolean isIs_on() {
            return is_on;
        }

        /**
         * Setters store whatever they receive, including null or an empty String, with no
         * validation.
         */
        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public void setClinical_department_id(int clinical_department_id) {
            this.clinical_department_id = clinical_department_id;
        }

        public void setClinical_department_show(String clinical_department_show) {
            this.clinical_department_show = clinical_department_show;
        }

        public void setComment_data(CommentDataBean comment_data) {
            this.comment_data = comment_data;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public void setIs_complete(boolean is_complete) {
            this.is_complete = is_complete;
        }

        public void setIs_expert(boolean is_expert) {
            this.is_expert = is_expert;
        }

        public void setIs_focus(boolean is_focus) {
            this.is_focus = is_focus;
        }

        public void setIs_on(boolean is_on) {
            this.is_on = is_on;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setMedical_qualification_certificate_num(String medical_qualification_certificate_num) {
            this.medical_qualification_certificate_num = medical_qualification_certificate_num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public void setQrcode_url(String qrcode_url) {
            this.qrcode_url = qrcode_url;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUser(int user) {
            this.user = user;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show
         * through getServices.
         */
        public void setServices(List<ResDoctorDetailBean.DataBean.ServicesBean> services) {
            this.services = services;
        }

        /**
         * Groups an average score with the individual comments. ava_score is not computed from
         * comment_list here, so the two can disagree; for example, an empty list can sit beside an
         * ava_score of 4.5.
         */
        public static class CommentDataBean {

            /**
             * A double that reads 0.0 when never set, indistinguishable from a real average of
             * zero.
             */
            private double ava_score;
            private List<CommentListBean> comment_list;

            public double getAva_score() {
                return ava_score;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }

            public void setAva_score(double ava_score) {
                this.ava_score = ava_score;
            }

            public void setComment_list(List<CommentListBean> comment_list) {
                this.comment_list = comment_list;
            }

            /**
             * One comment entry. mark is a String while the enclosing ava_score is a double, so
             * any numeric use needs parsing. Double.parseDouble(mark) throws NumberFormatException
             * on non-numeric text and NullPointerException on null.
             */
            public static class CommentListBean {

                private String avatar_url;
                private String comment_time;
                private String content;
                private String mark;
                /**
                 * Paired with marking_order_type_show; like the other code/text pairs, the two are
                 * stored separately and can diverge.
                 */
                private int marking_order_type;
                private String marking_order_type_show;
                private String patient_name;

                public String getAvatar_url() {
                    return avatar_url;
                }

                public String getComment_time() {
                    return comment_time;
                }

                public String getContent() {
                    return content;
                }

                public String getMark() {
                    return mark;
                }

                public int getMarking_order_type() {
                    return marking_order_type;
                }

                public String getMarking_order_type_show() {
                    return marking_order_type_show;
                }

                public String getPatient_name() {
                    return patient_name;
                }

                /**
                 * No setter in this entry checks its argument; null and empty Strings are stored
                 * as given.
                 */
                public void setAvatar_url(String avatar_url) {
                    this.avatar_url = avatar_url;
                }

                public void setComment_time(String comment_time) {
                    this.comment_time = comment_time;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                public void setMarking_order_type(int marking_order_type) {
                    this.marking_order_type = marking_order_type;
                }

                public void setMarking_order_type_show(String marking_order_type_show) {
                    this.marking_order_type_show = marking_order_type_show;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
                }
            }
        }

        /**
         * Four int counters that nothing sums or bounds. A caller wanting a total adds them
         * itself: 2, 5, 1 and 0 give 8. ResDoctorListBean's StatisticsBean has only three counters
         * and lacks chronicrp_count.
         */
        public static class StatisticsBean {

            private int chronicrp_count;
            private int registered_count;
            private int text_count;
            private int video_count;

            public int getChronicrp_count() {
                return chronicrp_count;
            }

            public int getRegistered_count() {
                return registered_count;
            }

            public int getText_count() {
                return text_count;
            }

            public int getVideo_count() {
                return video_count;
            }

            /**
             * Accepts any int, including negatives; there is no check that counts stay at or above
             * 0.
             */
            public void setChronicrp_count(int chronicrp_count) {
                this.chronicrp_count = chronicrp_count;
            }

            public void setRegistered_count(int registered_count) {
                this.registered_count = registered_count;
            }

            public void setText_count(int text_count) {
                this.text_count = text_count;
            }

            public void setVideo_count(int video_count) {
                this.video_count = video_count;
            }
        }

        /**
         * One service row for the doctor. Here icon, icon_off and icon_on are all Strings, whereas
         * the list beans type some or all of them as Object. Rendering code shared across the
         * three service types therefore cannot take one common parameter type for icons.
         */
        public static class ServicesBean {

            private String create_time;
            private int doctor;
            private String icon;
            private String icon_off;
            private String icon_on;
            private int id;
            private boolean is_on;
            private String name;
            /**
             * price is a String, so arithmetic needs parsing first. With new java.math.BigDecimal,
             * "0.10" plus "0.20" gives exactly 0.30, while double addition gives
             * 0.30000000000000004.
             */
            private String price;
            private int service;
            private String title;
            private String update_time;

            public String getCreate_time() {
                return create_time;
            }

            public int getDoctor() {
                return doctor;
            }

            public String getIcon() {
                return icon;
            }

            public String getIcon_off() {
                return icon_off;
            }

            public String getIcon_on() {
                return icon_on;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getService() {
                return service;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate_time() {
                return update_time;
            }

            /**
             * Reads false unless setIs_on(true) was called; the JavaBeans property name is is_on.
             */
            public boolean isIs_on() {
                return is_on;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDoctor(int doctor) {
                this.doctor = doctor;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setIcon_off(String icon_off) {
                this.icon_off = icon_off;
            }

            public void setIcon_on(String icon_on) {
                this.icon_on = icon_on;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_on(boolean is_on) {
                this.is_on = is_on;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setService(int service) {
                this.service = service;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
