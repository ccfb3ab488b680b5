/*
 * Holds the full detail of one drug order as the server returns it. DataBean is the inherited
 * payload and nests the ordered drugs, the delivery address and the pickup site as their own small
 * types. Fees and times arrive and stay as Strings, so any arithmetic or date handling happens in
 * callers after parsing. Every member is a field with a matching getter and setter, and no method
 * validates or derives a value. Absent keys leave ints at 0, booleans false and references null.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @purpose 药品订单详情bean
 */
public class ResPrescriptionOrderDetailBean extends BaseApiEntity<ResPrescriptionOrderDetailBean.DataBean> {
    /**
     * drugs carry the same keys as ResPrescriptionPreviewDetailBean.DataBean.DrugsBean, which the
     * detail screen converts them into.
     */
    public static class DataBean {
        /**
         * These are two separate int ids, and nothing links them here. Either reads 0 when its key
         * is absent.
         */
        private int prescription_order_id;
        private int prescription_id;
        private String order_no;
        /**
         * status is the raw code and status_show its display text. Both are set separately, and
         * this class never keeps them in step.
         */
        private int status;
        private String status_show;
        /**
         * delivery_method is a raw int. This class does not tie it to which of delivery_address or
         * drug_withdral_site is filled, so callers must null-check whichever one they read.
         */
        private int delivery_method;
        /**
         * drugs_fee, delivery_fee and total_fee are Strings that are not summed or compared here.
         * Nothing checks that total_fee equals the other two added together.
         */
        private String drugs_fee;
        private String delivery_fee;
        private String total_fee;
        /**
         * All four times are unparsed text, and each one stays null when its key is absent.
         */
        private String create_time;
        private String payment_time;
        private String cancel_time;
        private String update_time;
        /**
         * refuse_reason stays null unless the server sends it.
         */
        private String refuse_reason;
        /**
         * prescription_category is a raw code with no mapping in this class.
         */
        private int prescription_category;
        /**
         * drugs is null, not empty, when the key is missing, so callers iterating it must check
         * for null first.
         */
        private List<DrugsBean> drugs;
        private DeliveryAddressBean delivery_address;
        private DrugWithdralSiteBean drug_withdral_site;

        public int getPrescription_order_id() {
            return prescription_order_id;
        }

        public void setPrescription_order_id(int prescription_order_id) {
            this.prescription_order_id = prescription_order_id;
        }

        public int getPrescription_id() {
            return prescription_id;
        }

        public void setPrescription_id(int prescription_id) {
            this.prescription_id = prescription_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public int getDelivery_method() {
            return delivery_method;
        }

        public void setDelivery_method(int delivery_method) {
            this.delivery_method = delivery_method;
        }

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

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public int getPrescription_category() {
            return prescription_category;
        }

        public void setPrescription_category(int prescription_category) {
            this.prescription_category = prescription_category;
        }

        /**
         * Returns the held list itself, not a copy, so edits made by a caller change this order's
         * drugs.
         */
        public List<DrugsBean> getDrugs() {
            return drugs;
        }

        public void setDrugs(List<DrugsBean> drugs) {
            this.drugs = drugs;
        }

        /**
         * Returns the same DeliveryAddressBean instance held in the field, so changes made through
         * it show in this DataBean.
         */
        public DeliveryAddressBean getDelivery_address() {
            return delivery_address;
        }

        public void setDelivery_address(DeliveryAddressBean delivery_address) {
            this.delivery_address = delivery_address;
        }

        public DrugWithdralSiteBean getDrug_withdral_site() {
            return drug_withdral_site;
        }

        public void setDrug_withdral_site(DrugWithdralSiteBean drug_withdral_site) {
            this.drug_withdral_site = drug_withdral_site;
        }

        /**
         * One drug line. number, prices and dose_total are Strings, so working out quantity times
         * price needs parsing by the caller, and no total is computed here.
         */
        public static class DrugsBean {
            private String name;
            private String specifications;
            private String number;
            private String unit;
            private String prices;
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

            /**
             * special_requirements and usage_format are free text, passed through unchanged.
             */
            public void setSpecial_requirements(String special_requirements) {
                this.special_requirements = special_requirements;
            }
        }

        /**
         * Shipping details for this order. Unlike the preview's address type, it carries
         * is_default and no id.
         */
        public static class DeliveryAddressBean {
            private String consignee;
            private String phone_num;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * Under JavaBeans naming, the getter isIs_default() gives a property named is_default,
             * the same as the field. Accessor-based and field-based mapping therefore see one
             * name.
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

            /**
             * This boolean getter uses the is prefix, and a missing key reads as false rather than
             * null.
             */
            public boolean isIs_default() {
                return is_default;
            }

            public void setIs_default(boolean is_default) {
                this.is_default = is_default;
            }
        }

        /**
         * When its key is absent the whole object is null, so getDrug_withdral_site() needs a null
         * check before getSite() is called.
         */
        public static class DrugWithdralSiteBean {
            private String site;
            private String address;

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getAddress() {
                return address;
            }

            /**
             * address here is the site's address, separate from DeliveryAddressBean.address.
             */
            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
