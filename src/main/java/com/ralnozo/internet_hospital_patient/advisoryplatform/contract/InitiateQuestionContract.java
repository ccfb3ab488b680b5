/*
 * MVP contract for the host of the multi-step question flow. Its view moves between steps and
 * reports a finished submission.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface InitiateQuestionContract {
    interface View extends IBaseView {
        void onSubmitSucceed();
        void hostNextStep();
        void hostPreviousStep();
    }

    /**
     * Model and Presenter add nothing to their base interfaces.
     */
    interface Model extends IRepoModel {

    }

    interface Presenter extends IBasePresenter {

    }
}
