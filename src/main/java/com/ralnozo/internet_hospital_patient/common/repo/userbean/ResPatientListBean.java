/*
 * Carries the patient list response, whose data is a list of DataBean, and makes each DataBean
 * Parcelable so it can be passed between screens. writeToParcel flattens a DataBean, and CREATOR
 * rebuilds it through the protected DataBean(Parcel) constructor. Both methods must handle the
 * same eighteen fields in the same order and with matching read and write types. A Parcel stores
 * no field names, so a single mismatch shifts every value after it. To add a field, add it to both
 * methods at the same position.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * The user's patients. Also the data of the add and update calls, one DataBean each.
 */
public class ResPatientListBean extends BaseApiEntity<List<ResPatientListBean.DataBean>> {

    /**
     * One patient. It is Parcelable because the pickers hand it back in an Intent
     * (result_patient, bundle_data). age is the display text the server computes; patient_id_card
     * is the masked ID card number.
     */
    public static class DataBean implements Parcelable {

        /**
         * id is an int and reads 0 until set.
         */
        private int id;
        /**
         * relation is an int code kept beside its display text relation_show; gender and
         * gender_show are paired the same way.
         */
        private int relation;
        private String relation_show;
        private String name;
        private int gender;
        private String gender_show;
        /**
         * age is a String, not a number, so it is held as sent and never computed here.
         */
        private String age;
        private String phone_num;
        /**
         * height and weight are doubles and travel through the Parcel as doubles; they read 0.0
         * when never set.
         */
        private double height;
        private double weight;
        private String patient_id_card;
        private String id_card_number;
        private String birth_date;
        private String nation;
        private String province;
        private String city;
        private String district;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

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

        public String getGender_show() {
            return gender_show;
        }

        public void setGender_show(String gender_show) {
            this.gender_show = gender_show;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public String getPatient_id_card() {
            return patient_id_card;
        }

        public void setPatient_id_card(String patient_id_card) {
            this.patient_id_card = patient_id_card;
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

        /**
         * The public no-argument constructor leaves every field at its default (0, 0.0 or null);
         * it is the constructor to use outside parceling.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes, so ints, strings and doubles line up
         * position by position. For example, if height were written before phone_num, this
         * constructor would read the double's bytes as phone_num, and every later field would be
         * shifted.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.relation = in.readInt();
            // A string written as null by writeString comes back as null from readString, so null
            // fields survive the round trip.
            this.relation_show = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
            this.gender_show = in.readString();
            this.age = in.readString();
            this.phone_num = in.readString();
            // readDouble pairs with writeDouble; reading these positions with readInt would take
            // the wrong number of bytes and misalign the rest.
            this.height = in.readDouble();
            this.weight = in.readDouble();
            this.patient_id_card = in.readString();
            this.id_card_number = in.readString();
            this.birth_date = in.readString();
            this.nation = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.address = in.readString();
        }

        /**
         * Returns 0 because the parcel holds only ints, doubles and strings, with no file
         * descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the fields in the order DataBean(Parcel) reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written first and address last; keep this sequence identical to the
            // constructor's reads.
            dest.writeInt(this.id);
            dest.writeInt(this.relation);
            dest.writeString(this.relation_show);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
            dest.writeString(this.gender_show);
            dest.writeString(this.age);
            dest.writeString(this.phone_num);
            dest.writeDouble(this.height);
            dest.writeDouble(this.weight);
            dest.writeString(this.patient_id_card);
            dest.writeString(this.id_card_number);
            dest.writeString(this.birth_date);
            dest.writeString(this.nation);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.address);
        }

        /**
         * Android finds this field by name when it rebuilds a DataBean, for example when an Intent
         * extra is read back with getParcelableExtra. It has to stay public, static and named
         * CREATOR.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the Parcel constructor, so all reading logic stays in one place.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size filled with nulls, for the caller to fill.
                return new DataBean[size];
            }
        };
    }
}
