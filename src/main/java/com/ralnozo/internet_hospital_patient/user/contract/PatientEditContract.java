/*
 * Pairs the patient edit view with its presenter for loading, saving and deleting one patient.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdatePatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface PatientEditContract {

    interface View extends IBaseView {

        void setData(ResPatientInfoBean.DataBean data);

        /**
         * Hands back the saved patient in the patient list's entry type.
         */
        void onSaveSucceed(ResPatientListBean.DataBean data);

    }

    interface Presenter extends IBasePresenter {

        void loadPatientDetailById(int patientId);

        /**
         * patientId is passed separately from the request body.
         */
        void save(ReqUpdatePatientInfoBean request, int patientId);

        /**
         * Takes no id, so the presenter must already hold the patient to delete.
         */
        void deletePatient();
    }

}
