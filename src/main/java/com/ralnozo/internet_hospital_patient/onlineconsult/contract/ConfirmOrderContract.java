/*
 * Declares the view and presenter roles for confirming an order. The presenter loads doctor and
 * patient details by id, and it places either a consult order or a chronic continuation order. The
 * view shows the results, a price change dialog and a repeat dialog. The model adds nothing to the
 * repository model base.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConfirmOrderContract {
    interface View extends IBaseView {
        void setPatientInfo(ResPatientListBean.DataBean data);

        void setDoctorInfo(ResDoctorDetailBean.DataBean data);

        void showPriceChangeDialog();

        void enablePay();

        void showRepeatDialog(int hospitalId, boolean isContinue);

    }

    interface Presenter extends IBasePresenter {
        /**
         * Both placement calls take an order code string alongside their own request bean.
         */
        void placeConsultOrder(String orderClientCode, ReqConsultApplyBean req);
        void placeChronicContinueOrder(String orderClientCode, ReqChronicApplyBean req);
        void loadDoctorPatientInfo(int doctorId,int patientId);
    }

    interface Model extends IRepoModel {
    }
}
