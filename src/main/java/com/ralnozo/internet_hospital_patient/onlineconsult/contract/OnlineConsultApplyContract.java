/*
 * Declares the roles for a step-based consult application. The view moves its host to the previous
 * or next step, and the model uploads one file by its local path as an Observable. The presenter
 * adds nothing to its base interface.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface OnlineConsultApplyContract {
    interface View extends IBaseView {

        void hostPreviousStep();

        void hostNextStep();
    }

    interface Presenter extends IBasePresenter {
    }

    interface Model extends IRepoModel {
        //上传检查、检验单
        Observable<ResUploadSingleBean> uploadConsultFile(String filePath);
    }

}
