/*
 * Follows or unfollows a doctor by wrapping the doctor id in a request bean and sending it to the
 * matching consultation-service call. Both methods build the bean the same way, and the returned
 * Observable is passed back unsubscribed for the presenter to run.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorDetailContract;

import io.reactivex.Observable;

public class DoctorDetailModel extends MvpModel implements DoctorDetailContract.Model {
    @Override
    public Observable<ResConcernDoctorBean> cancelConcernDoctor(int doctorId) {
        // A new bean is built for each call and only its doctor id is set.
        ReqConcernDoctorBean concernDoctorBean = new ReqConcernDoctorBean();
        concernDoctorBean.setDoctor_id(doctorId);
        return getConsultService().cancelConcernDoctor(concernDoctorBean);
    }

    @Override
    public Observable<ResConcernDoctorBean> concernDoctor(int doctorId) {
        ReqConcernDoctorBean concernDoctorBean = new ReqConcernDoctorBean();
        concernDoctorBean.setDoctor_id(doctorId);
        return getConsultService().concernDoctor(concernDoctorBean);
    }
}
