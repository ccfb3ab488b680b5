/*
 * Carries a list of report summaries as the payload of a BasePayEntity response. ReportListAdapter
 * shows patientName, reportName and reportDate from each record.
 */
package com.ralnozo.internet_hospital_patient.paycheck.bean;

import com.ralnozo.internet_hospital_patient.paycheck.http.BasePayEntity;

import java.io.Serializable;
import java.util.List;

public class ResReportBean extends BasePayEntity<List<ResReportBean.DataBean>> {

    /**
     * Serializable, so a record can be passed in an Intent or Bundle; all of its fields are
     * Strings.
     */
    public static class DataBean implements Serializable {


            private String patientName;
            /**
             * patientAge, gender and status are Strings, not numbers, so any numeric use needs
             * parsing, and they are shown exactly as stored.
             */
            private String patientAge;
            private String reportName;
            private String gender;
            private String reportDoctorName;
            /**
             * reportDate is raw text, so ordering records by it compares characters, not times.
             */
            private String reportDate;
            /**
             * reportNo is a String, and the class never checks it for empty or duplicate values.
             */
            private String reportNo;
            private String status;
            /**
             * diagnosis and reportDoctorName are stored here but not read by ReportListAdapter's
             * rows.
             */
            private String diagnosis;

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getPatientAge() {
                return patientAge;
            }

            public void setPatientAge(String patientAge) {
                this.patientAge = patientAge;
            }

            public String getReportName() {
                return reportName;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getReportDoctorName() {
                return reportDoctorName;
            }

            public void setReportDoctorName(String reportDoctorName) {
                this.reportDoctorName = reportDoctorName;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public String getReportNo() {
                return reportNo;
            }

            public void setReportNo(String reportNo) {
                this.reportNo = reportNo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDiagnosis() {
                return diagnosis;
            }

            public void setDiagnosis(String diagnosis) {
                this.diagnosis = diagnosis;
            }

    }
}
