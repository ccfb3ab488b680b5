/*
 * Holds one patient record as a response payload: the data of this BaseApiEntity is a single
 * DataBean, a plain holder of eleven fields read and written only through its getters and setters.
 * Nothing here validates or converts a value, so each field holds whatever was set, and null or 0
 * until then.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * One patient, as the edit screen fills its form from it.
 */
public class ResPatientInfoBean extends BaseApiEntity<ResPatientInfoBean.DataBean> {

    public static class DataBean {

        /**
         * relation_show is display text with no numeric relation beside it, unlike
         * ResPatientListBean.DataBean, which carries both relation and relation_show.
         */
        private String relation_show;
        private String name;
        /**
         * gender is an int code with no gender_show text here; as a primitive it reads 0 until
         * set, which cannot be told apart from a real 0.
         */
        private int gender;
        /**
         * id_card_number shares its name with the field in ResPatientListBean.DataBean, where the
         * separate patient_id_card holds the masked form.
         */
        private String id_card_number;
        /**
         * birth_date is kept as text; nothing in this class parses it or checks its format.
         */
        private String birth_date;
        private String nation;
        private String phone_num;
        /**
         * The address is split across province, city, district and a free-text address line, each
         * a separate nullable string.
         */
        private String province;
        private String city;
        private String district;
        private String address;

        public String getRelation_show() {
            return relation_show;
        }

        public void setRelation_show(String relation_show) {
            this.relation_show = relation_show;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public void setId_card_number(String id_card_number) {
            this.id_card_number = id_card_number;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
