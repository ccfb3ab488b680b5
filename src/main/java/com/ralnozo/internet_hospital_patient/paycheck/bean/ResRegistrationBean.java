/*
 * Holds a single registration order record as the payload of a BasePayEntity response. DataBean is
 * a value holder with a getter and setter for every field and no logic, so whatever sets a field
 * must keep it consistent with the others.
 */
package com.ralnozo.internet_hospital_patient.paycheck.bean;

import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

import java.io.Serializable;

public class ResRegistrationBean extends BasePayEntity<ResRegistrationBean.DataBean> {

    /**
     * Serializable, so the record can go into an Intent or Bundle. Every field is a primitive or a
     * String, so serialization needs no extra work.
     */
    public static class DataBean implements Serializable {

        /**
         * clinicTime and createTime are raw strings; no format is parsed or enforced.
         */
        private String clinicTime;
        private String createTime;
        private String deptName;
        private String doctorLevelCode;
        private String doctorName;
        /**
         * orderMoney is an int, so it holds only whole numbers with no fraction part.
         */
        private int orderMoney;
        private String orderNo;
        /**
         * Three values come in pairs of a code and its text: orderStatus with orderStatusDesc,
         * orderType with orderTypeDesc, and patientSex with patientSexDesc. Each half is set on
         * its own and nothing here derives one from the other, so changing a code leaves its text
         * unchanged.
         */
        private int orderStatus;
        private String orderStatusDesc;
        private int orderType;
        private String orderTypeDesc;
        /**
         * overTime is a plain int; this class doesn't count it down or compare it against any
         * clock.
         */
        private int overTime;
        /**
         * patientAge is an int here, while ResReportBean keeps its patientAge as a String.
         */
        private int patientAge;
        /**
         * patientId is an int that is held apart from the string patientNo.
         */
        private int patientId;
        private String patientName;
        private String patientNo;
        private int patientSex;
        private String patientSexDesc;

        /**
         * Each getter returns its field unchanged, so an unset string reads null and an unset int
         * reads 0.
         */
        public String getClinicTime() {
            return clinicTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getDoctorLevelCode() {
            return doctorLevelCode;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public int getOrderMoney() {
            return orderMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOrderStatusDesc() {
            return orderStatusDesc;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeDesc() {
            return orderTypeDesc;
        }

        public int getOverTime() {
            return overTime;
        }

        public int getPatientAge() {
            return patientAge;
        }

        public int getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientNo() {
            return patientNo;
        }

        public int getPatientSex() {
            return patientSex;
        }

        public String getPatientSexDesc() {
            return patientSexDesc;
        }

        public void setClinicTime(String clinicTime) {
            this.clinicTime = clinicTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setDoctorLevelCode(String doctorLevelCode) {
            this.doctorLevelCode = doctorLevelCode;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setOrderMoney(int orderMoney) {
            this.orderMoney = orderMoney;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setOrderStatusDesc(String orderStatusDesc) {
            this.orderStatusDesc = orderStatusDesc;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeDesc(String orderTypeDesc) {
            this.orderTypeDesc = orderTypeDesc;
        }

        public void setOverTime(int overTime) {
            this.overTime = overTime;
        }

        public void setPatientAge(int patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientId(int patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientNo(String patientNo) {
            this.patientNo = patientNo;
        }

        public void setPatientSex(int patientSex) {
            this.patientSex = patientSex;
        }

        public void setPatientSexDesc(String patientSexDesc) {
            this.patientSexDesc = patientSexDesc;
        }
    }
}
