/*
 * Contract for the pharmacist detail screen: load a detail record by id, and toggle following,
 * with separate result callbacks for following and for cancelling.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface PharmacistDetailContract {

    interface Presenter extends IBasePresenter {
        void getDoctorDetailById(int id);

        /**
         * Takes no id, so one call serves both directions; the view learns which happened through
         * showConcernResult or showCancelConcernResult.
         */
        void concern();
    }

    interface View extends IBaseView {
        void showConcernResult();

        void showCancelConcernResult();

        void setDoctorDetail(ResDoctorDetailBean.DataBean detailBean);
    }
}
