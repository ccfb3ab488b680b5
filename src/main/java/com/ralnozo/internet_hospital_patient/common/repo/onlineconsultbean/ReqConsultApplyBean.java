/*
 * Carries a consultation application request, both for serialization with fastjson and as a
 * Parcelable passed between Android components. Setters fill the request fields. The nested
 * LocalData holds extra values that fastjson skips but that still travel through parcels.
 * writeToParcel and the protected Parcel constructor must stay in step field by field, and CREATOR
 * and LocalData.CREATOR rebuild the outer object and its nested part.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ReqConsultApplyBean implements Parcelable {

    /**
     * Boxed, so it may stay null; it is written with writeValue so the null survives a parcel
     * round trip.
     */
    private Integer hospital_id;
    /**
     * Boxed and set by two overloads below. Both store into this same field, and it is parcelled
     * with writeValue, like hospital_id.
     */
    private Integer patient_id;
    private String description;
    private String diagnose;
    private int doctor_id;
    private String flow_id;
    private String height;
    private String hospital_name;
    private int inquiry_type;
    private String last_treatment;
    private int order_source;
    private String past_history;
    private String payment;
    private String weight;
    private List<String> pictures;
    /**
     * Travels through the parcel as one byte, 1 for true and 0 for false; any nonzero byte reads
     * back as true.
     */
    private boolean is_treat;
    private String clinical_department;
    /**
     * The annotation keeps this field out of fastjson output, while writeToParcel still writes it,
     * so it survives parcels but not serialization.
     */
    private @JSONField(serialize = false)
    LocalData localData;
    private String history_of_allergry;

    public String getHistory_of_allergry() {
        return history_of_allergry;
    }

    public void setHistory_of_allergry(String history_of_allergry) {
        this.history_of_allergry = history_of_allergry;
    }

    public Integer getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(Integer hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getClinical_department() {
        return clinical_department;
    }

    public void setClinical_department(String clinical_department) {
        this.clinical_department = clinical_department;
    }

    /**
     * Lazily creates an empty LocalData on the first call, so callers always get an object they
     * can set into, even after a parcel round trip restored null.
     */
    public LocalData getLocalData() {
        if (this.localData == null){
            this.localData = new LocalData();
        }
        return localData;
    }

    public void setLocalData(LocalData localData) {
        this.localData = localData;
    }

    public boolean isIs_treat() {
        return is_treat;
    }

    public void setIs_treat(boolean is_treat) {
        this.is_treat = is_treat;
    }

    public String getDescription() {
        return description;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public String getHeight() {
        return height;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public int getInquiry_type() {
        return inquiry_type;
    }

    public String getLast_treatment() {
        return last_treatment;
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

    public String getWeight() {
        return weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public void setFlow_id(String flow_id) {
        this.flow_id = flow_id;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public void setInquiry_type(int inquiry_type) {
        this.inquiry_type = inquiry_type;
    }

    public void setLast_treatment(String last_treatment) {
        this.last_treatment = last_treatment;
    }

    public void setOrder_source(int order_source) {
        this.order_source = order_source;
    }

    public void setPast_history(String past_history) {
        this.past_history = past_history;
    }

    /**
     * Both overloads end in the same Integer field; an int argument picks this one and is
     * autoboxed.
     */
    public void setPatient_id(int patient_id) {
        this.patient_id = patient_id;
    }

    public void setPatient_id(Integer patient_id) {
        this.patient_id = patient_id;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public ReqConsultApplyBean() {

    }

    /**
     * Returns 0 since no field, including LocalData, holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the parcel layout and does not follow declaration order. For
     * example, hospital_id is written eighth, after hospital_name, and the constructor reads it
     * eighth too. Any change must be made in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flow_id);
        dest.writeString(this.description);
        dest.writeInt(this.inquiry_type);
        dest.writeInt(this.doctor_id);
        dest.writeByte(this.is_treat ? (byte) 1 : (byte) 0);
        dest.writeString(this.last_treatment);
        dest.writeString(this.hospital_name);
        dest.writeValue(this.hospital_id);
        dest.writeString(this.clinical_department);
        dest.writeString(this.diagnose);
        dest.writeValue(this.patient_id);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeInt(this.order_source);
        dest.writeString(this.past_history);
        dest.writeStringList(this.pictures);
        dest.writeString(this.payment);
        // writeParcelable records the class name before the fields, or only a null marker when
        // localData was never created through the getter or setter.
        dest.writeParcelable(this.localData, flags);
        dest.writeString(this.history_of_allergry);
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; a mismatch would shift
     * every later read.
     */
    protected ReqConsultApplyBean(Parcel in) {
        this.flow_id = in.readString();
        this.description = in.readString();
        this.inquiry_type = in.readInt();
        this.doctor_id = in.readInt();
        this.is_treat = in.readByte() != 0;
        this.last_treatment = in.readString();
        this.hospital_name = in.readString();
        this.hospital_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.clinical_department = in.readString();
        this.diagnose = in.readString();
        this.patient_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = in.readString();
        this.weight = in.readString();
        this.order_source = in.readInt();
        this.past_history = in.readString();
        // A null pictures list is restored as null; otherwise it comes back as a fresh ArrayList.
        this.pictures = in.createStringArrayList();
        this.payment = in.readString();
        // LocalData's class loader lets readParcelable find LocalData.CREATOR; the call yields
        // null when null was written.
        this.localData = in.readParcelable(LocalData.class.getClassLoader());
        this.history_of_allergry = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a parcel; newArray only allocates an empty array.
     */
    public static final Parcelable.Creator<ReqConsultApplyBean> CREATOR = new Parcelable.Creator<ReqConsultApplyBean>() {
        @Override
        public ReqConsultApplyBean createFromParcel(Parcel source) {
            return new ReqConsultApplyBean(source);
        }

        @Override
        public ReqConsultApplyBean[] newArray(int size) {
            return new ReqConsultApplyBean[size];
        }
    };

    /**
     * Nested Parcelable holding a department name, a flow id and a doctor name. It has its own
     * parcel layout, written and read in that order.
     */
    public static class LocalData implements Parcelable {
        private String doctorDepartmentName;
        /**
         * Separate from the outer flow_id; nothing here copies one into the other.
         */
        private String flowId;

        public String getDoctorDepartmentName() {
            return doctorDepartmentName;
        }

        public void setDoctorDepartmentName(String doctorDepartmentName) {
            this.doctorDepartmentName = doctorDepartmentName;
        }
        /**
         * Declared between the methods, but parcelled third, after flowId.
         */
        private  String doctorName;

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The three strings are written in a fixed order that the Parcel constructor must repeat
         * exactly.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.doctorDepartmentName);
            dest.writeString(this.flowId);
            dest.writeString(this.doctorName);
        }

        public LocalData() {
        }

        protected LocalData(Parcel in) {
            this.doctorDepartmentName = in.readString();
            this.flowId = in.readString();
            this.doctorName = in.readString();
        }

        /**
         * Lets readParcelable in the outer class rebuild this type.
         */
        public static final Parcelable.Creator<LocalData> CREATOR = new Parcelable.Creator<LocalData>() {
            @Override
            public LocalData createFromParcel(Parcel source) {
                return new LocalData(source);
            }

            @Override
            public LocalData[] newArray(int size) {
                return new LocalData[size];
            }
        };
    }
}
