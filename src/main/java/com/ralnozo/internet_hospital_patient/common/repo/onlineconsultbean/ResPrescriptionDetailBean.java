/*
 * Holds one prescription's detail as the DataBean payload of a BaseApiEntity response. The payload
 * carries patient and doctor text, int codes for cost type, category and prescription type, and a
 * list of groups. Each group holds a list of drug entries, so reaching a drug means walking from
 * DataBean to prescription to drugs. Two fields, picture and status, are typed Object: they accept
 * any value, and callers must check its runtime type before casting. Each accessor reads or writes
 * one field, with no checks, no copying and no defaults beyond Java's own.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * Description <p>描述:</p>
 * - 处方详情返回实体类
 */
public class ResPrescriptionDetailBean extends BaseApiEntity<ResPrescriptionDetailBean.DataBean> {

    /**
     * Default-constructed instances hold null in every object field and 0 in the int fields id,
     * cost_type, prescription_category and prescription_type.
     */
    public static class DataBean {

        private String clinical_department;
        private String clinical_diagnosis;
        /**
         * cost_type is an int code with no matching text field here, unlike prescription_category,
         * which has prescription_category_show beside it.
         */
        private int cost_type;
        private DoctorInfoBean doctor_info;
        /**
         * doctor_name sits at top level while doctor_info holds department, hospital, portrait and
         * title, so the doctor's name is not inside DoctorInfoBean.
         */
        private String doctor_name;
        /**
         * fee is text, so no numeric parsing or rounding happens in this class.
         */
        private String fee;
        private String hospital_name;
        private int id;
        private String issue_time;
        private String patient_age;
        private String patient_contact_phone;
        /**
         * patient_gender and patient_age are Strings here, whereas the consult order detail uses
         * an int gender plus gender_show.
         */
        private String patient_gender;
        private String patient_name;
        /**
         * Typed Object, so whatever is assigned is stored as is. A reader must test it with
         * instanceof before casting, since a wrong cast fails with ClassCastException at runtime.
         */
        private Object picture;
        /**
         * Int code paired with the separate prescription_category_show String; setting one does
         * not update the other.
         */
        private int prescription_category;
        private String prescription_category_show;
        private int prescription_type;
        private String remark;
        /**
         * Also typed Object, so it may hold a number, text or null, and getStatus returns it
         * untyped.
         */
        private Object status;

        /**
         * Outer list of prescription groups. It is null when unset and returned by reference,
         * without a copy.
         */
        private List<PrescriptionBean> prescription;

        public String getClinical_department() {
            return clinical_department;
        }

        public void setClinical_department(String clinical_department) {
            this.clinical_department = clinical_department;
        }

        public String getClinical_diagnosis() {
            return clinical_diagnosis;
        }

        public void setClinical_diagnosis(String clinical_diagnosis) {
            this.clinical_diagnosis = clinical_diagnosis;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getPatient_age() {
            return patient_age;
        }

        public void setPatient_age(String patient_age) {
            this.patient_age = patient_age;
        }

        public String getPatient_contact_phone() {
            return patient_contact_phone;
        }

        public void setPatient_contact_phone(String patient_contact_phone) {
            this.patient_contact_phone = patient_contact_phone;
        }

        public String getPatient_gender() {
            return patient_gender;
        }

        public void setPatient_gender(String patient_gender) {
            this.patient_gender = patient_gender;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        /**
         * Returns the untyped value; how to read it is left to the caller.
         */
        public Object getPicture() {
            return picture;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public int getPrescription_category() {
            return prescription_category;
        }

        public void setPrescription_category(int prescription_category) {
            this.prescription_category = prescription_category;
        }

        public String getPrescription_category_show() {
            return prescription_category_show;
        }

        public void setPrescription_category_show(String prescription_category_show) {
            this.prescription_category_show = prescription_category_show;
        }

        public int getPrescription_type() {
            return prescription_type;
        }

        public void setPrescription_type(int prescription_type) {
            this.prescription_type = prescription_type;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Comparing this value with an int needs an instanceof check before the cast, because null
         * or a non-number would fail at the cast.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public List<PrescriptionBean> getPrescription() {
            return prescription;
        }

        public void setPrescription(List<PrescriptionBean> prescription) {
            this.prescription = prescription;
        }

        /**
         * Doctor block without id, name or phone. It is a different class from the consult order's
         * DoctorInfoBean of the same simple name.
         */
        public static class DoctorInfoBean {

            private String clinical_department;
            private String hospital_name;
            private String portrait;
            private String title;

            public String getClinical_department() {
                return clinical_department;
            }

            public void setClinical_department(String clinical_department) {
                this.clinical_department = clinical_department;
            }

            public String getHospital_name() {
                return hospital_name;
            }

            public void setHospital_name(String hospital_name) {
                this.hospital_name = hospital_name;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One group in the prescription list. group_id is 0 when unset, and drugs holds that
         * group's entries.
         */
        public static class PrescriptionBean {
            private int group_id;

            /**
             * Drug list for this group; it may be null, so iteration needs a null check.
             */
            private List<DrugsBean> drugs;

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public List<DrugsBean> getDrugs() {
                return drugs;
            }

            public void setDrugs(List<DrugsBean> drugs) {
                this.drugs = drugs;
            }

            /**
             * One drug line. Dose amounts and days are Strings while onetime_unit and total_unit
             * are ints, so amounts and units are held in different forms and nothing here combines
             * them.
             */
            public static class DrugsBean {
                private String days_of_medication;
                private String dosage_form;
                /**
                 * dose_daily, dose_onetime and dose_total are stored independently; this class
                 * does not compute the total from the daily dose and the days.
                 */
                private String dose_daily;
                private String dose_onetime;
                private String dose_total;
                private String dose_unit;
                /**
                 * drug_id and drugs_type are ints that read 0 when unset.
                 */
                private int drug_id;
                private int drugs_type;
                /**
                 * freq is text and freq_num is an int. Both are kept separately and neither is
                 * derived from the other.
                 */
                private String freq;
                private int freq_num;
                private String name;
                /**
                 * number is a String, not an int, so values pass through without numeric checks.
                 */
                private String number;
                /**
                 * Int unit code that defaults to 0; the String unit below is a separate field.
                 */
                private int onetime_unit;
                private String special_requirements;
                private String specifications;
                private int total_unit;
                private String unit;
                /**
                 * unit, usage and usage_format are independent Strings; none is built from the
                 * others.
                 */
                private String usage;
                private String usage_format;

                public String getDays_of_medication() {
                    return days_of_medication;
                }

                public void setDays_of_medication(String days_of_medication) {
                    this.days_of_medication = days_of_medication;
                }

                public String getDosage_form() {
                    return dosage_form;
                }

                public void setDosage_form(String dosage_form) {
                    this.dosage_form = dosage_form;
                }

                public String getDose_daily() {
                    return dose_daily;
                }

                public void setDose_daily(String dose_daily) {
                    this.dose_daily = dose_daily;
                }

                public String getDose_onetime() {
                    return dose_onetime;
                }

                public void setDose_onetime(String dose_onetime) {
                    this.dose_onetime = dose_onetime;
                }

                public String getDose_total() {
                    return dose_total;
                }

                public void setDose_total(String dose_total) {
                    this.dose_total = dose_total;
                }

                public String getDose_unit() {
                    return dose_unit;
                }

                public void setDose_unit(String dose_unit) {
                    this.dose_unit = dose_unit;
                }

                public int getDrug_id() {
                    return drug_id;
                }

                public void setDrug_id(int drug_id) {
                    this.drug_id = drug_id;
                }

                public int getDrugs_type() {
                    return drugs_type;
                }

                public void setDrugs_type(int drugs_type) {
                    this.drugs_type = drugs_type;
                }

                public String getFreq() {
                    return freq;
                }

                public void setFreq(String freq) {
                    this.freq = freq;
                }

                public int getFreq_num() {
                    return freq_num;
                }

                public void setFreq_num(int freq_num) {
                    this.freq_num = freq_num;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public int getOnetime_unit() {
                    return onetime_unit;
                }

                public void setOnetime_unit(int onetime_unit) {
                    this.onetime_unit = onetime_unit;
                }

                public String getSpecial_requirements() {
                    return special_requirements;
                }

                public void setSpecial_requirements(String special_requirements) {
                    this.special_requirements = special_requirements;
                }

                public String getSpecifications() {
                    return specifications;
                }

                public void setSpecifications(String specifications) {
                    this.specifications = specifications;
                }

                public int getTotal_unit() {
                    return total_unit;
                }

                public void setTotal_unit(int total_unit) {
                    this.total_unit = total_unit;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public String getUsage() {
                    return usage;
                }

                public void setUsage(String usage) {
                    this.usage = usage;
                }

                /**
                 * Returns the stored text unchanged; null if it was never set.
                 */
                public String getUsage_format() {
                    return usage_format;
                }

                public void setUsage_format(String usage_format) {
                    this.usage_format = usage_format;
                }
            }
        }
    }
}
