/*
 * Contract for loading the patient list for the basic-info step, passing the current selection
 * straight back to the view.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface MedConsultBasicInfoContract {

    interface Presenter extends IBasePresenter {
        void loadPatientList(int selectedPatientId);
    }

    interface View extends IBaseView {
        /**
         * selectedPatientId is the value given to loadPatientList, returned unchanged so the view
         * can mark it.
         */
        void setBasicData(List<ResPatientListBean.DataBean> data, int selectedPatientId);
    }
}
