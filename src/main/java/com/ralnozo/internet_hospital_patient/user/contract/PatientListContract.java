/*
 * Pairs the patient list view with its presenter: refresh is the only request, answered by setData
 * with the list or by setLoadFail.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface PatientListContract {

    interface View extends IBaseView {

        void setData(List<ResPatientListBean.DataBean> data);

        void setLoadFail();

    }

    interface Presenter extends IBasePresenter {

        void refresh();

    }

}
