/*
 * Carries one page of prescription list entries plus its paging counters. The outer class binds
 * BaseApiEntity to a List of DataBean and adds its own pagination field beside that payload.
 * PaginationBean holds four ints that this code stores but never checks against each other or
 * against the list size. DataBean implements Parcelable: it writes its eleven fields to a Parcel
 * and reads them back through the protected Parcel constructor, which CREATOR calls to rebuild an
 * entry. Only DataBean is parcelable; PaginationBean and the outer response class are not.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * The payload is a List, so the data may be null or empty. Paging data lives on this outer object,
 * not inside the list.
 */
public class ResPrescriptionListBean extends BaseApiEntity<List<ResPrescriptionListBean.DataBean>> {

    /**
     * Null until set; check it before reading the counters.
     */
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    /**
     * Four page counters that default to 0. Nothing here ensures current_page stays within
     * total_page or that total_pieces matches any list size.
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
     * List entry type. Unlike the consult order's PrescriptionBean it adds order_source, picture
     * and clinical_diagnosis, and picture is a String here while the detail bean holds it as
     * Object.
     */
    public static class DataBean implements Parcelable {

        /**
         * Declared first but written and read last in the parcel, so field order in the class does
         * not set parcel order.
         */
        private int order_source;
        private int id;
        private String prescription_type;
        private String doctor_name;
        private String create_time;
        private String clinical_department;
        private String prescription_category;
        private int category;
        private String electronic_prescriptions;
        private String picture;
        private String clinical_diagnosis;

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(String prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public String getPrescription_category() {
            return prescription_category;
        }

        public void setPrescription_category(String prescription_category) {
            this.prescription_category = prescription_category;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public String getElectronic_prescriptions() {
            return electronic_prescriptions;
        }

        public void setElectronic_prescriptions(String electronic_prescriptions) {
            this.electronic_prescriptions = electronic_prescriptions;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        @Override
        public int describeContents() {
            // 0 tells Android the parcel content holds no special objects such as file
            // descriptors.
            return 0;
        }

        /**
         * The write order here must match the read order in DataBean(Parcel), field for field and
         * type for type; a mismatch shifts every later value. order_source is written last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            // writeString accepts null, so a null field survives the round trip as null.
            dest.writeString(this.prescription_type);
            dest.writeString(this.doctor_name);
            dest.writeString(this.create_time);
            dest.writeString(this.clinical_department);
            dest.writeString(this.prescription_category);
            // An int cannot be null; an unset category is written and read back as 0.
            dest.writeInt(this.category);
            dest.writeString(this.electronic_prescriptions);
            dest.writeString(this.picture);
            dest.writeString(this.clinical_diagnosis);
            dest.writeInt(this.order_source);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this
         * explicit one keeps plain construction available.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the write order: the first int read is id and the last is order_source.
         * Reading order_source first would put id's value into it and shift every field after it.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.prescription_type = in.readString();
            this.doctor_name = in.readString();
            this.create_time = in.readString();
            this.clinical_department = in.readString();
            this.prescription_category = in.readString();
            this.category = in.readInt();
            this.electronic_prescriptions = in.readString();
            this.picture = in.readString();
            this.clinical_diagnosis = in.readString();
            this.order_source = in.readInt();
        }

        /**
         * Parcelable requires this public static field named CREATOR to rebuild DataBean from a
         * Parcel, so its name and modifiers must stay as they are.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes the fields in write
                // order.
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null until filled.
                return new DataBean[size];
            }
        };
    }
}
