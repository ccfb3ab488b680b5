/*
 * Declares the roles for a doctor detail screen. The presenter fetches the detail by id and
 * handles concern, and the model exposes concern and cancel-concern requests that share one
 * response bean type.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface DoctorDetailContract {
    interface View extends IBaseView {
        void setDoctorDetail(ResDoctorDetailBean.DataBean data);

        void showConcernResult();

        void showCancelConcernResult();
    }

    interface Presenter extends IBasePresenter {
        void getDoctorDetailById(int id);

        /**
         * Takes no doctor id, while both model calls need one, so the presenter has to supply it
         * from its own state.
         */
        void concern();
    }

    interface Model extends IRepoModel {
        Observable<ResConcernDoctorBean> concernDoctor(int doctorId);

        Observable<ResConcernDoctorBean> cancelConcernDoctor(int doctorId);
    }
}
