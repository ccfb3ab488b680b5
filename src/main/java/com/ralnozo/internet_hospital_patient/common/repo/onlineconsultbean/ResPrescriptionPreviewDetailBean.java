/*
 * Holds the purchase preview for a prescription. DataBean is the inherited payload and holds the
 * fees, a drug list and a nested default address. Fees come as Strings and are not added or
 * compared here, so callers parse them before showing or summing them. Each member is a field with
 * a getter and setter, and no method derives or checks a value. Absent keys leave ints at 0 and
 * references null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 处方购药预览bean: fees, drugs and the patient's default shipping address.
 */
public class ResPrescriptionPreviewDetailBean extends BaseApiEntity<ResPrescriptionPreviewDetailBean.DataBean> {
    /**
     * default_shipping_addres is null when the patient has no default address.
     */
    public static class DataBean {
        /**
         * drugs_fee and delivery_fee are separate Strings, and there is no total field here. A
         * displayed total has to be computed by parsing both.
         */
        private String drugs_fee;
        private String delivery_fee;
        /**
         * drugs_type is a raw int code with no mapping in this class.
         */
        private int drugs_type;
        /**
         * drugs is null, not empty, when the key is absent.
         */
        private List<DrugsBean> drugs;
        private DefaultShippingAddresBean default_shipping_addres;

        public String getDrugs_fee() {
            return drugs_fee;
        }

        public void setDrugs_fee(String drugs_fee) {
            this.drugs_fee = drugs_fee;
        }

        public String getDelivery_fee() {
            return delivery_fee;
        }

        public void setDelivery_fee(String delivery_fee) {
            this.delivery_fee = delivery_fee;
        }

        public int getDrugs_type() {
            return drugs_type;
        }

        public void setDrugs_type(int drugs_type) {
            this.drugs_type = drugs_type;
        }

        /**
         * Returns the held list itself, so callers that modify it change this preview's drugs.
         */
        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * Returns the nested object itself, so edits made through it change this preview.
         */
        public DefaultShippingAddresBean getDefault_shipping_addres() {
            return default_shipping_addres;
        }

        public void setDefault_shipping_addres(DefaultShippingAddresBean default_shipping_addres) {
            this.default_shipping_addres = default_shipping_addres;
        }

        /**
         * One drug line, with all eight fields held as text. number and prices need parsing before
         * quantity times price can be worked out.
         */
        public static class DrugsBean {
            private String name;
            private String specifications;
            private String number;
            private String unit;
            private String prices;
            /**
             * dose_total and usage_format are free text, passed through unchanged.
             */
            private String dose_total;
            private String usage_format;
            private String special_requirements;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getPrices() {
                return prices;
            }

            public void setPrices(String prices) {
                this.prices = prices;
            }

            public String getDose_total() {
                return dose_total;
            }

            public void setDose_total(String dose_total) {
                this.dose_total = dose_total;
            }

            public String getUsage_format() {
                return usage_format;
            }

            public void setUsage_format(String usage_format) {
                this.usage_format = usage_format;
            }

            public String getSpecial_requirements() {
                return special_requirements;
            }

            public void setSpecial_requirements(String special_requirements) {
                this.special_requirements = special_requirements;
            }
        }

        /**
         * This address has an id but no is_default flag, unlike the order detail's
         * DeliveryAddressBean. The id defaults to 0 if its key is missing.
         */
        public static class DefaultShippingAddresBean {
            private int id;
            private String consignee;
            private String phone_num;
            private String province;
            private String city;
            private String district;
            private String address;

            /**
             * Reads 0 both when the key is absent and when the server sends 0, so the value 0
             * cannot tell these two cases apart.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * These getters return the text as received. Nothing here joins province, city,
             * district and address into one line.
             */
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

            /**
             * Stores the street text as given, without trimming.
             */
            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
