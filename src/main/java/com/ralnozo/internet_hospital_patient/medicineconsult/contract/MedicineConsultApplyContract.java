/*
 * Contract for the multi-step consult application host and its model. The model's single upload
 * call is also used by the apply-info presenter, which builds the same model class.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface MedicineConsultApplyContract {
    interface Model extends IRepoModel {
        /**
         * Emits the server response for one local file path; callers run one of these per image.
         */
        Observable<ResUploadSingleBean> uploadConsultFile(String filePath);
    }

    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView {

        /**
         * Both step calls take no arguments, so the view itself tracks which step is showing.
         */
        void hostPreviousStep();

        void hostNextStep();
    }
}
