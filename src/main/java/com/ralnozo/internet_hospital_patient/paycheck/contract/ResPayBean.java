/*
 * Describes the result part of a payment answer: BasePayEntity supplies code, message and result,
 * and DataBean is the typed result that fastjson fills from the JSON.
 */
package com.ralnozo.internet_hospital_patient.paycheck.contract;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

/**
 * The hospital system's WeChat payment parameters, copied into a WeChat PayReq.
 */
public class ResPayBean extends BasePayEntity<ResPayBean.DataBean> {

    /**
     * Every field, timestamp included, is kept as a String exactly as received; nothing here
     * checks or converts the values.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a reserved word in Java, so the JSON key is mapped onto packageX. The field
         * can be renamed, but the annotation's name must stay for both parsing and serialising.
         */
        @JSONField(name = "package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
