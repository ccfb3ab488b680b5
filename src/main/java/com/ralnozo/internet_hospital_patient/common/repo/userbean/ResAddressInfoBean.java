/*
 * Wraps a single address as data. It has the same consignee, phone, region, address and
 * default-flag fields as ReqUpdateAddressInfoBean but no id. Unlike the DataBean in
 * ResAddressListBean it is not Parcelable, so it cannot be put into an Intent as it is.
 */
package com.ralnozo.internet_hospital_patient.common.repo.userbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * One shipping address, as the edit screen fills its form from it.
 */
public class ResAddressInfoBean extends BaseApiEntity<ResAddressInfoBean.DataBean> {

    public static class DataBean {

        private String consignee;
        private String phone_num;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Reads false when never set, so a missing flag looks the same as a non-default address.
         */
        private boolean is_default;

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
    }
}
