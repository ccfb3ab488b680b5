/*
 * Carries a medication-consultation application request and lets it pass through Android parcels.
 * Setters fill the fields. writeToParcel writes them in declaration order, and the protected
 * Parcel constructor reads them in that same order. CREATOR is the entry point Android uses to
 * rebuild an instance.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReqMedicineConsultApplyBean  implements Parcelable {

    private String height;
    private String weight;
    private String description;
    /**
     * The only boxed field, so it may be null; writeValue and readValue keep that null across a
     * parcel.
     */
    private Integer prescription_id;
    /**
     * Plain ints default to 0 and are parcelled with writeInt, so an unset id is sent as 0.
     */
    private int doctor_id;
    private int patient_id;
    private String payment;
    private String past_history;
    private List<String> pictures;

    public String getDescription() {
        return description;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getHeight() {
        return height;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setHeight(String height) {
        this.height = height;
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


    public ReqMedicineConsultApplyBean() {

    }


    /**
     * Returns 0, since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the parcel layout. Moving or adding a field without the same change in the
     * Parcel constructor would misread every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.description);
        dest.writeValue(this.prescription_id);
        dest.writeInt(this.doctor_id);
        dest.writeInt(this.patient_id);
        dest.writeString(this.payment);
        dest.writeString(this.past_history);
        // A null list is written as a negative count and read back as null by
        // createStringArrayList.
        dest.writeStringList(this.pictures);
    }

    /**
     * Reads in the same sequence as writeToParcel.
     */
    protected ReqMedicineConsultApplyBean(Parcel in) {
        this.height = in.readString();
        this.weight = in.readString();
        this.description = in.readString();
        this.prescription_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.doctor_id = in.readInt();
        this.patient_id = in.readInt();
        this.payment = in.readString();
        this.past_history = in.readString();
        this.pictures = in.createStringArrayList();
    }

    /**
     * Android finds this by name; newArray only allocates.
     */
    public static final Creator<ReqMedicineConsultApplyBean> CREATOR = new Creator<ReqMedicineConsultApplyBean>() {
        @Override
        public ReqMedicineConsultApplyBean createFromParcel(Parcel source) {
            return new ReqMedicineConsultApplyBean(source);
        }

        @Override
        public ReqMedicineConsultApplyBean[] newArray(int size) {
            return new ReqMedicineConsultApplyBean[size];
        }
    };
}
