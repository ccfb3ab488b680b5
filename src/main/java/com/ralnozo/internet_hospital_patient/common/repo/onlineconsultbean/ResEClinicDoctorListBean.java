/*
 * Carries one page of doctor rows in the same outer shape as ResDoctorListBean: a List<DataBean>
 * payload through BaseApiEntity plus a separate PaginationBean field. Each DataBean has no id
 * field and refers to the doctor by doctor_id. It adds arrangement_date, plan_id, time_slot_id,
 * remaining_number_source, city and province. Every type here is a mutable holder with default
 * construction and no logic, so values stay as set until overwritten.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Its nested types share simple names with those in ResDoctorListBean but are separate classes, so
 * a DataBean from one list cannot be passed where the other is expected.
 */
public class ResEClinicDoctorListBean extends BaseApiEntity<List<ResEClinicDoctorListBean.DataBean>> {

    /**
     * Null until setPagination is called; reading counters before that throws
     * NullPointerException.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Same four counters as ResDoctorListBean's PaginationBean, with the same lack of checks
     * between them.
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

    /**
     * One row per doctor entry. It identifies rows through doctor_id, plan_id and time_slot_id
     * rather than an id field. All three are ints that read 0 when unset, so a 0 cannot be told
     * apart from a missing value.
     */
    public static class DataBean {

        /**
         * Kept as a String with no parsing, so comparing two dates needs an explicit parse first.
         */
        private String arrangement_date;
        private String be_adapt_at;
        private String city;
        private String clinical_department_show;
        private String description;
        /**
         * The row's own doctor reference; services rows carry a separate doctor int, and nothing
         * checks that the two agree.
         */
        private int doctor_id;
        private String doctor_name;
        private int gender;
        private String gender_show;
        private String hospital_name;
        private int plan_id;
        private String portrait;
        private String province;
        /**
         * An int with no lower bound: setting -1 stores -1, and an unset value reads 0. A check
         * like remaining_number_source > 0 treats unset and an explicit 0 alike.
         */
        private int remaining_number_source;
        private int status;
        private String status_show;
        private int time_slot_id;
        private int title;
        private String title_show;
        /**
         * Null until setServices runs, and typed with this class's own ServicesBean.
         */
        private List<ServicesBean> services;

        /**
         * Getters return stored values directly, so Strings may be null and ints may be 0.
         */
        public String getArrangement_date() {
            return arrangement_date;
        }

        public String getBe_adapt_at() {
            return be_adapt_at;
        }

        public String getCity() {
            return city;
        }

        public String getClinical_department_show() {
            return clinical_department_show;
        }

        public String getDescription() {
            return description;
        }

        public int getDoctor_id() {
            return doctor_id;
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

        public int getPlan_id() {
            return plan_id;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getProvince() {
            return province;
        }

        public int getRemaining_number_source() {
            return remaining_number_source;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public int getTime_slot_id() {
            return time_slot_id;
        }

        public int getTitle() {
            return title;
        }

        public String getTitle_show() {
            return title_show;
        }

        /**
         * Returns the stored list instance, so edits through it change this row.
         */
        public List<ServicesBean> getServices() {
            return services;
        }

        /**
         * Setters copy the argument into the field with no validation or normalization.
         */
        public void setArrangement_date(String arrangement_date) {
            this.arrangement_date = arrangement_date;
        }

        public void setBe_adapt_at(String be_adapt_at) {
            this.be_adapt_at = be_adapt_at;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setClinical_department_show(String clinical_department_show) {
            this.clinical_department_show = clinical_department_show;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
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

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        /**
         * Stores any int, including negatives, and does not touch status or status_show.
         */
        public void setRemaining_number_source(int remaining_number_source) {
            this.remaining_number_source = remaining_number_source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public void setTime_slot_id(int time_slot_id) {
            this.time_slot_id = time_slot_id;
        }

        public void setTitle(int title) {
            this.title = title;
        }

        public void setTitle_show(String title_show) {
            this.title_show = title_show;
        }

        public void setServices(List<ServicesBean> services) {
            this.services = services;
        }

        /**
         * Service row in which icon, icon_off and icon_on are all typed Object. Unlike the other
         * two ServicesBean types, none of the three can be read as a String without a check.
         */
        public static class ServicesBean {

            private String create_time;
            private int doctor;
            /**
             * All three icon fields accept any object. A caller expecting text must test with
             * instanceof String, since a failed cast throws ClassCastException.
             */
            private Object icon;
            private Object icon_off;
            private Object icon_on;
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
             * Each icon getter returns the stored Object unchanged, possibly null.
             */
            public Object getIcon() {
                return icon;
            }

            public Object getIcon_off() {
                return icon_off;
            }

            public Object getIcon_on() {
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
             * False unless set; follows the same isIs_ naming used for boolean fields throughout
             * these classes.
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

            public void setIcon(Object icon) {
                this.icon = icon;
            }

            public void setIcon_off(Object icon_off) {
                this.icon_off = icon_off;
            }

            public void setIcon_on(Object icon_on) {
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
             * The price stays a String here too, so totals need parsing, for example with
             * BigDecimal to keep decimal amounts exact.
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
