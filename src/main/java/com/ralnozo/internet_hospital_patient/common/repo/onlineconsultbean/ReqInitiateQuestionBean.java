/*
 * Carries a question-initiation request and makes it Parcelable. Setters fill a patient id,
 * question text, payment, a picture list and a department id list. writeToParcel flattens them in
 * order, and the protected Parcel constructor restores them in the same order.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReqInitiateQuestionBean implements Parcelable {

    private int patient_id;
    private String question;
    private String payment;
    private List<String> pictures;
    /**
     * Has a getter and a setter, but unlike pictures it comes back from a parcel as an empty list
     * rather than null when null was written.
     */
    private List<Integer> department_ids;

    public ReqInitiateQuestionBean() {

    }

    public List<Integer> getDepartment_ids() {
        return department_ids;
    }

    public void setDepartment_ids(List<Integer> department_ids) {
        this.department_ids = department_ids;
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

    public String getQuestion() {
        return question;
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

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.patient_id);
        dest.writeString(this.question);
        dest.writeString(this.payment);
        dest.writeStringList(this.pictures);
        // writeList writes each element together with its type, so the reader needs a class
        // loader; a null list writes only a negative count.
        dest.writeList(this.department_ids);
    }

    protected ReqInitiateQuestionBean(Parcel in) {
        this.patient_id = in.readInt();
        this.question = in.readString();
        this.payment = in.readString();
        this.pictures = in.createStringArrayList();
        // readList appends into an existing list, so one must be created first. This also means a
        // parcelled null list is read back as empty.
        department_ids = new ArrayList<>();
        in.readList(department_ids,Integer.class.getClassLoader());
    }

    /**
     * Android uses this to unmarshal instances; newArray only allocates.
     */
    public static final Creator<ReqInitiateQuestionBean> CREATOR = new Creator<ReqInitiateQuestionBean>() {
        @Override
        public ReqInitiateQuestionBean createFromParcel(Parcel source) {
            return new ReqInitiateQuestionBean(source);
        }

        @Override
        public ReqInitiateQuestionBean[] newArray(int size) {
            return new ReqInitiateQuestionBean[size];
        }
    };
}
