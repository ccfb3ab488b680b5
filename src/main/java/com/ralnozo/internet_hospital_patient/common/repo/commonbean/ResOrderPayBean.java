/*
 * Wraps a pay-order reply whose DataBean holds the payment parameters appId, nonceStr, outTradeNo,
 * package, partner_id, paySign, prepay_id and timeStamp, all as strings, with plain accessors and
 * no logic.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResOrderPayBean extends BaseApiEntity<ResOrderPayBean.DataBean> {


    public static class DataBean {
        /**
         * nonceStr : str
         * timeStamp : 0
         * outTradeNo : outTradeNo123123
         * paySign : paySign
         * partner_id : partnerId
         * appId : wx8888888888888888
         * prepay_id : wxwxwxwx
         * package : Sign=WXPay
         */

        private String appId;
        /**
         * Apart from package, each field name is used as its JSON key verbatim, so the mix of
         * camelCase and snake_case names must match the keys the server sends.
         */
        private String nonceStr;
        private String outTradeNo;
        /**
         * package is a Java keyword, so the field is named packageX. JSONField on the field, the
         * getter and the setter binds it to the key package when reading and writing, for example
         * the sample value Sign=WXPay.
         */
        @JSONField(name = "package")
        private String packageX;
        private String partner_id;
        private String paySign;
        private String prepay_id;
        /**
         * timeStamp is held as a String even though the sample shows a number.
         */
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        @JSONField(name = "package")
        public String getPackageX() {
            return packageX;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        @JSONField(name = "package")
        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public void setPartner_id(String partner_id) {
            this.partner_id = partner_id;
        }

        public void setPaySign(String paySign) {
            this.paySign = paySign;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
