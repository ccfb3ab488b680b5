/*
 * Holds one payment detail, not a list, as a BasePayEntity payload, with a nested fee breakdown.
 * Its classes declare no accessors, so their private fields can be reached only from inside
 * ResPaymentDetailBean or through reflection.
 */
package com.ralnozo.internet_hospital_patient.paycheck.bean;

import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

import java.util.List;

public class ResPaymentDetailBean extends BasePayEntity<ResPaymentDetailBean.DataBean>{


    /**
     * Not Serializable, unlike the list beans, so it can't travel as a Serializable Intent extra.
     */
    public static class DataBean {

            private String receiptId;
            private String clinicTime;
            private FeeInfoListVOBean feeInfoListVO;
            private String deptId;
            private String orderNo;
            private String doctorName;
            private String deptName;
            private String durgWin;
            private String payAmount;
            private String chargeDate;
            private String invTime;
            private String doctorId;


        public static class FeeInfoListVOBean {
                private List<FeeInfoListBean> feeInfoList;

                public static class FeeInfoListBean {

                        /**
                         * Amounts, quantities and prices here are Strings, so any arithmetic needs
                         * parsing first.
                         */
                        private String typeAmount;
                        private int id;
                        private String typeCode;
                        private String typeName;
                        private int isDelete;
                        private String updateTime;
                        private String itemUom;
                        private String itemCategory;
                        private String createTime;
                        private int outpatientOrderId;
                        private String itemQty;
                        private String itemPrice;
                }
            }
    }
}
