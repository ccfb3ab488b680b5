/*
 * Carries the payment-order answer: data is one object, not a list, whose only field is the
 * str_order string, and getData returns null until data is set.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class ResAliPayOrderBean extends BaseApiEntity<ResAliPayOrderBean.DataBean> {

    public static class DataBean {
        /**
         * str_order : the signed order string handed to the Alipay SDK
         */
        private String str_order;

        public String getStr_order() {
            return str_order;
        }

        public void setStr_order(String str_order) {
            this.str_order = str_order;
        }
    }
}
