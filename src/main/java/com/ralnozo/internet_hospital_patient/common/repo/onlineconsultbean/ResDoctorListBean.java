/*
 * Carries one page of doctor summaries. The outer class passes List<DataBean> as BaseApiEntity's
 * type argument and adds its own PaginationBean field, so rows and page counters travel together
 * but are set through separate accessors. DataBean nests a StatisticsBean and a list of
 * ServicesBean, following the detail bean's shape with fewer fields. Every type here is a mutable
 * holder with only fields and accessors, and nothing ties the pagination values to the size of the
 * row list.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * The type argument is a List, unlike ResDoctorDetailBean, which passes a single DataBean. This
 * DataBean and its nested types are distinct classes from the detail ones despite sharing simple
 * names, so code using both must qualify them.
 */
public class ResDoctorListBean extends BaseApiEntity<List<ResDoctorListBean.DataBean>> {

    /**
     * Null until setPagination runs; callers paging through results must check it before reading
     * the counters.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Four independent ints with no relation enforced among them, and no method derives one from
     * another. They all read 0 when unset, so a loop that stops once current_page reaches
     * total_page stops at once in that case, since 0 is not below 0.
     */
    public static class PaginationBean {

        private int current_page;
        private int page_pieces;
        private int total_page;
        private int total_pieces;

        /**
         * Getters return the stored int, or 0 if the setter was never called.
         */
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

        /**
         * Setters take any int, including zero or negatives, and nothing keeps current_page within
         * 1 to total_page.
         */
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

    /**
     * Summary row for one doctor. Compared with the detail DataBean, it names the department key
     * clinical_department and has no comment_data, is_focus or qrcode_url. It also uses its own
     * StatisticsBean and ServicesBean types.
     */
    public static class DataBean {

        /**
         * Each String field is null until its setter runs; nothing substitutes an empty String.
         */
        private String be_adapt_at;
        private int clinical_department;
        private String clinical_department_show;
        private String create_time;
        private String description;
        private String doctor_name;
        private int gender;
        private String gender_show;
        private String hospital_name;
        private int id;
        private String id_card_number;
        /**
         * These four flags default to false; there is no is_focus here, unlike the detail bean.
         */
        private boolean is_certification;
        private boolean is_complete;
        private boolean is_expert;
        private boolean is_on;
        private String language;
        private String medical_qualification_certificate_num;
        private String name;
        private String portrait;
        private int profession;
        /**
         * Null until setStatistics runs; it points to this class's three-counter StatisticsBean.
         */
        private StatisticsBean statistics;
        private int status;
        private String status_show;
        private int title;
        private String title_show;
        private String update_time;
        private int user;
        /**
         * Null until set, and typed with this class's ServicesBean, so a list from
         * ResDoctorDetailBean cannot be assigned here directly.
         */
        private List<ServicesBean> services;

        /**
         * Plain reads of the stored fields; none trims, formats or defaults a value.
         */
        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public int getClinical_department() {
            return clinical_department;
        }

        public String getClinical_department_show() {
            return clinical_department_show;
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

        /**
         * Returns the stored StatisticsBean itself, not a copy, so counter changes made through it
         * persist in this row.
         */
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
         * Returns the same list instance held by the row, possibly null.
         */
        public List<ServicesBean> getServices() {
            return services;
        }

        /**
         * The JavaBeans getter form for a boolean field named is_certification; the same pattern
         * repeats for the other flags below.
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

        public boolean isIs_on() {
            return is_on;
        }

        /**
         * Setters store arguments as given; null, empty Strings and any int are accepted.
         */
        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public void setClinical_department(int clinical_department) {
            this.clinical_department = clinical_department;
        }

        public void setClinical_department_show(String clinical_department_show) {
            this.clinical_department_show = clinical_department_show;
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
         * Stores the caller's list reference rather than a copy.
         */
        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        /**
         * Three counters, one fewer than the detail StatisticsBean, which also has
         * chronicrp_count. Copying detail statistics into this type drops that value.
         */
        public static class StatisticsBean {

            private int registered_count;
            private int text_count;
            private int video_count;

            public int getRegistered_count() {
                return registered_count;
            }

            public int getText_count() {
                return text_count;
            }

            public int getVideo_count() {
                return video_count;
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
         * One service row. icon is typed Object, while icon_off and icon_on are Strings, so icon
         * alone needs a type check before String use.
         */
        public static class ServicesBean {

            private String create_time;
            private int doctor;
            /**
             * A value set here comes back as Object. Using it as text needs an instanceof String
             * check or a cast, and casting a non-String throws ClassCastException.
             */
            private Object icon;
            private String icon_off;
            private String icon_on;
            private int id;
            private boolean is_on;
            private String name;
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

            /**
             * Returns whatever object was stored, possibly null, with no conversion.
             */
            public Object getIcon() {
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

            public boolean isIs_on() {
                return is_on;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDoctor(int doctor) {
                this.doctor = doctor;
            }

            /**
             * Accepts any object, so later readers cannot assume a particular runtime type.
             */
            public void setIcon(Object icon) {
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

            /**
             * Stores the price text unparsed; a malformed or empty value is kept and only fails
             * when someone parses it.
             */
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
