/*
 * Models the list of knowledge columns: data is a list of rows, each a numeric id and a display
 * name. A row can be flattened into a Parcel and rebuilt through CREATOR, so writeToParcel and the
 * Parcel constructor must agree on order, id first and name_cn second.
 */
package com.ralnozo.internet_hospital_patient.common.repo.mediabean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

public class ResMediaColumnListBean extends BaseApiEntity<List<ResMediaColumnListBean.DataBean>> {

    /**
     * One column (section) of the health-knowledge tab. Parcelable, as the whole list is handed to
     * the all-columns screen in an ArrayList extra.
     */
    public static class DataBean implements Parcelable {
        /**
         * id : section id
         * name_cn : the name shown on the tab
         */
        private int id;
        private String name_cn;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName_cn() {
            return name_cn;
        }

        public void setName_cn(String name_cn) {
            this.name_cn = name_cn;
        }

        /**
         * Zero means the flattened row holds no file descriptors, which holds for one int and one
         * string.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name_cn);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit no-argument one, so this keeps
         * a plain way to create an empty row.
         */
        public DataBean() {
        }

        /**
         * Reads in write order: a row written as id 5 and then a name comes back the same only
         * while both sides keep the int before the string.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.name_cn = in.readString();
        }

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
