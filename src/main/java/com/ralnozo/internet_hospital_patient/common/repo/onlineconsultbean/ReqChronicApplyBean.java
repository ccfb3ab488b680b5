/*
 * Carries a chronic-prescription application request and lets it cross Android component
 * boundaries as a Parcelable. Callers fill it through setters, and writeToParcel flattens the
 * fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The public no-arg constructor builds an empty instance whose ints are 0
 * and whose objects are null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReqChronicApplyBean implements Parcelable{

    private String weight;
    private String height;
    /**
     * Boxed so it can be left null; writeValue and readValue carry that null through the parcel,
     * which writeInt could not do.
     */
    private Integer prescription_id;
    private String continue_prescription_reason;
    private int doctor_id;
    private int patient_id;
    private int order_source;
    private String past_history;
    private String payment;
    /**
     * Parcelled with writeStringList, so a null list comes back null and a non-null one comes back
     * as a new ArrayList rather than the caller's instance.
     */
    private List<String> pictures;

    public String getContinue_prescription_reason() {
        return continue_prescription_reason;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getHeight() {
        return height;
    }

    public int getOrder_source() {
        return order_source;
    }

    public String getPast_history() {
        return past_history;
    }

    public int getPatient_id() {
        return patient_id;
    }

    public String getPayment() {
        return payment;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public Integer getPrescription_id() {
        return prescription_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setContinue_prescription_reason(String continue_prescription_reason) {
        this.continue_prescription_reason = continue_prescription_reason;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public void setPast_history(String past_history) {
        this.past_history = past_history;
    }

    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrescription_id(Integer prescription_id) {
        this.prescription_id = prescription_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public ReqChronicApplyBean(){

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format. The Parcel constructor must read the same types in the
     * same sequence, so adding or moving a field means changing both places, or every later field
     * is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.weight);
        dest.writeString(this.height);
        dest.writeValue(this.prescription_id);
        dest.writeStringList(this.pictures);
        dest.writeString(this.continue_prescription_reason);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.patient_id);
        dest.writeInt(this.order_source);
        dest.writeString(this.past_history);
        dest.writeString(this.payment);
    }

    /**
     * Mirrors writeToParcel step by step. The Integer class loader is passed so that readValue can
     * rebuild the boxed prescription id.
     */
    protected ReqChronicApplyBean(Parcel in) {
        this.weight = in.readString();
        this.height = in.readString();
        this.prescription_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pictures = in.createStringArrayList();
        this.continue_prescription_reason = in.readString();
        this.doctor_id = in.readInt();
        this.patient_id = in.readInt();
        this.order_source = in.readInt();
        this.past_history = in.readString();
        this.payment = in.readString();
    }

    /**
     * Android looks this static field up by name to unmarshal instances; newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<ReqChronicApplyBean> CREATOR = new Parcelable.Creator<ReqChronicApplyBean>() {
        @Override
        public ReqChronicApplyBean createFromParcel(Parcel source) {
            return new ReqChronicApplyBean(source);
        }

        @Override
        public ReqChronicApplyBean[] newArray(int size) {
            return new ReqChronicApplyBean[size];
        }
    };
}
