/*
 * Carries a list of address DataBeans that can pass between screens through a Parcel.
 * DataBean(Parcel) and writeToParcel must handle the same eight fields in the same order, and
 * CREATOR ties them together for Android. Beyond the fields of ResAddressInfoBean, each DataBean
 * also carries an int id.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * The user's shipping addresses. Also the data of the add and update calls, one DataBean each.
 */
public class ResAddressListBean extends BaseApiEntity<List<ResAddressListBean.DataBean>> {

    /**
     * One address. It is Parcelable because the address book hands it back in an Intent
     * (result_address).
     */
    public static class DataBean implements Parcelable {

        /**
         * id is the only field that ReqUpdateAddressInfoBean lacks; it reads 0 when unset.
         */
        private int id;
        private String consignee;
        private String phone_num;
        private String province;
        private String city;
        private String district;
        private String address;
        private boolean is_default;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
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

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        /**
         * An empty constructor, so the bean can be built without a Parcel and filled through
         * setters.
         */
        public DataBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: an int, six Strings, then a byte. A
         * mismatch in order or count would shift every later value, for example reading phone_num
         * into consignee.
         */
        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.consignee = in.readString();
            this.phone_num = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.address = in.readString();
            // The flag travels as a byte. writeToParcel writes 1 for true and 0 for false, and any
            // nonzero byte reads back as true.
            this.is_default = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // 0 declares no special objects such as file descriptors, which holds for these int,
            // String and byte fields.
            return 0;
        }

        /**
         * Writes the fields in the order DataBean(Parcel) reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.consignee);
            dest.writeString(this.phone_num);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.address);
            dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        }

        /**
         * Android finds this field by name when unparceling. newArray only allocates, leaving
         * every slot null.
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
