package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

/**
 * Body of the follow / unfollow doctor requests: the id of the doctor.
 */
public class ReqConcernDoctorBean {
    private int doctor_id;

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }
}
