package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

/**
 * Answer of the follow / unfollow doctor requests. Callers only check that data is present.
 */
public class ResConcernDoctorBean extends BaseApiEntity<ResConcernDoctorBean.DataBean> {
    public static class DataBean {
        private int doctor_id;

        public int getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(int doctor_id) {
            this.doctor_id = doctor_id;
        }
    }
}
