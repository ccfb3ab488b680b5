/*
 * Models one doctor's schedule response: the inherited payload is a single DataBean holding a
 * doctor, a price, a plan id, an availability flag and a list of time slots. It reuses
 * ResAppointmentDoctorListBean's nested DoctorInfoBean and ArrangementTimeListBean, so any change
 * to those classes, including their Parcel field order, also changes how this response is read.
 */
package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

import java.util.List;

/**
 * @describe 预约挂号医生排班详情
 */
public class ResAppointmentDoctorScheduleBean extends BaseApiEntity<ResAppointmentDoctorScheduleBean.DataBean> {

    /**
     * doctor_info : {"doctor_id":5,"portrait":"xxx","name":"xxx","gender":1,"title":1,"clinical_department":1,"hospital_name":"xxx","be_adapt_at":"xxx"}
     * price : 0
     * plan_id : 1
     * is_available : true
     * arrangement_time_list : [{"timeslot_id":1,"start_time":"2019-05-28 23:00:00","end_time":"2019-05-28 23:00:00","remain_appointment_person":2,"source_type":1,"source_type_show":"xxx"}]
     */

    public static class DataBean {
        /**
         * Shared type; it can be parcelled directly because DoctorInfoBean implements Parcelable.
         */
        private ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctor_info;
        /**
         * A double price; round it before display, as with the list bean.
         */
        private double price;
        private int plan_id;
        private boolean is_available;
        /**
         * Null when unset. Unlike the list DataBean, there is no total_remaining here to check
         * slot counts against.
         */
        private List<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean> arrangement_time_list;

        public ResAppointmentDoctorListBean.DataBean.DoctorInfoBean getDoctor_info() {
            return doctor_info;
        }

        public void setDoctor_info(ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctor_info) {
            this.doctor_info = doctor_info;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public boolean isIs_available() {
            return is_available;
        }

        public void setIs_available(boolean is_available) {
            this.is_available = is_available;
        }

        public List<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean> getArrangement_time_list() {
            return arrangement_time_list;
        }

        public void setArrangement_time_list(List<ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean> arrangement_time_list) {
            this.arrangement_time_list = arrangement_time_list;
        }
    }

}
