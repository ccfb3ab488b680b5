/*
 * Holds a list of patient records as the payload of a BasePayEntity response. Each DataBean is a
 * plain record, with a private field plus a getter and setter for each value and no logic of its
 * own.
 */
package com.ralnozo.internet_hospital_patient.paycheck.bean;

import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

import java.util.List;

public class PatientBean extends BasePayEntity<List<PatientBean.DataBean>> {


    /**
     * Until set, int fields read 0 and String fields read null, and nothing here checks or
     * converts a value. Unlike the payment and report beans, this DataBean isn't Serializable, so
     * it can't be put in an Intent as a Serializable extra.
     */
    public static class DataBean {

            /**
             * id and userId are separate values, and the class never relates one to the other.
             */
            private int id;
            private int userId;
            private String name;
            /**
             * idCardNumber and patientIdCard are stored independently, beside certificateType; no
             * rule here ties them together.
             */
            private String idCardNumber;
            private int certificateType;
            private String patientIdCard;
            private String phoneNum;
            /**
             * gender, relation, certificateType and isDelete are int codes. They are stored as
             * given and not mapped to any text here.
             */
            private int gender;
            /**
             * birthDate, createTime and updateTime are strings, so no date format is enforced, and
             * comparing them as strings orders by characters, not by time.
             */
            private String birthDate;
            private String address;
            /**
             * nation, province, city, district and address are separate strings; nothing here
             * combines them into one address.
             */
            private String nation;
            private String province;
            private String city;
            private String district;
            private String createTime;
            private String updateTime;
            private int relation;
            /**
             * isDelete is kept like any other field; this class doesn't filter records by it.
             */
            private int isDelete;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public void setIdCardNumber(String idCardNumber) {
                this.idCardNumber = idCardNumber;
            }

            public int getCertificateType() {
                return certificateType;
            }

            public void setCertificateType(int certificateType) {
                this.certificateType = certificateType;
            }

            public String getPatientIdCard() {
                return patientIdCard;
            }

            public void setPatientIdCard(String patientIdCard) {
                this.patientIdCard = patientIdCard;
            }

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthDate() {
                return birthDate;
            }

            public void setBirthDate(String birthDate) {
                this.birthDate = birthDate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getRelation() {
                return relation;
            }

            public void setRelation(int relation) {
                this.relation = relation;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

    }
}
