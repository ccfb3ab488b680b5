/*
 * Holds a price response whose inherited payload is one DataBean with a single field.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * @describe 提问费用
 */
public class ResAdvisoryPriceBean extends BaseApiEntity<ResAdvisoryPriceBean.DataBean> {


    /**
     * data : {"put_question_price":"510.614"}
     */

    public static class DataBean {
        /**
         * put_question_price : 510.614
         */

        private String put_question_price;

        /**
         * The price arrives as text; callers must parse it before doing arithmetic.
         */
        public String getPut_question_price() {
            return put_question_price;
        }

        public void setPut_question_price(String put_question_price) {
            this.put_question_price = put_question_price;
        }
    }
}
