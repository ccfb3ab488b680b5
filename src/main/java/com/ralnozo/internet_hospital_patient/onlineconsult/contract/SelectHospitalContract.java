/*
 * Declares the roles for a hospital search. The presenter takes a keyword, and the model returns
 * an Observable response for that keyword. The view shows the resulting list of data entries.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface SelectHospitalContract {
    interface View extends IBaseView {
        void showSelectHospital(List<ResSelectHospitalBean.DataBean> hospitalList);
    }

    interface Presenter extends IBasePresenter {
        void getSelectHospital(String keyword);
    }

    interface Model extends IRepoModel {
        Observable<ResSelectHospitalBean> getSelectHospital(String keyword);

    }
}
