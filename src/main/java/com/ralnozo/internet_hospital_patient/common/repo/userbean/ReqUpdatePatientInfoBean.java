/*
 * Gathers a patient's details into a request body of nine Strings and two int codes, set one by
 * one before sending. The class stores what it is given and does no format check on the ID card
 * number, birth date or phone number. Strings left unset stay null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

/**
 * Request body that adds or updates a patient. gender and relation carry the codes of
 * Mapping.Gender and Mapping.Relations.
 */
public class ReqUpdatePatientInfoBean {

    private String name;
    /**
     * An int, so an unset gender reads 0. Whether 0 is a valid Mapping.Gender code decides whether
     * a forgotten setter goes unnoticed.
     */
    private int gender;
    private String id_card_number;
    /**
     * A String, so its date format is whatever the caller puts in; it is not derived from
     * id_card_number here.
     */
    private String birth_date;
    private String nation;
    private String phone_num;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Like gender, relation reads 0 when its setter is not called.
     */
    private int relation;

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

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
