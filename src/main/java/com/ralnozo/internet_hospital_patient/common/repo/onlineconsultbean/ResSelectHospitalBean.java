/*
 * Carries the hospital search answer as a list of DataBean, each holding an id and a name that can
 * travel through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the
 * same order, id then name. CREATOR is how Android rebuilds a DataBean on the receiving side.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 选择就诊医院bean: the hospitals whose name matches the search text.
 */
public class ResSelectHospitalBean extends BaseApiEntity<List<ResSelectHospitalBean.DataBean>> {

    /**
     * One hospital. It is Parcelable because the picked hospital goes back to the caller in the
     * result Intent ("key_bundle_data").
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order matters: the Parcel constructor reads an int and then a String, so reordering
            // or adding a field here needs the same change there.
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        /**
         * The no-arg constructor sits beside the Parcel one so the bean can also be built empty
         * and filled by setters.
         */
        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field by name to unparcel a DataBean. It
         * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
