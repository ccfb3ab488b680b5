/*
 * Declares the roles for choosing a patient and starting a pre-consultation. The presenter loads
 * patient pages and requests a pre-consult URL built from the apply request and the chosen
 * patient. The view opens that URL or shows an error.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface OnlineConsultBasicInfoContract {
    interface View extends IBaseView {
        void setBasicData(List<ResPatientListBean.DataBean> list, int pageNum);

        void openPreConsult(String preConsultUrl);

        void showGetConsultUrlError();
    }

    interface Presenter extends IBasePresenter {
        void loadPatientList(int currPageNum);

        void getPreConsultUrl(ReqConsultApplyBean req, ResPatientListBean.DataBean patient);
    }

}
