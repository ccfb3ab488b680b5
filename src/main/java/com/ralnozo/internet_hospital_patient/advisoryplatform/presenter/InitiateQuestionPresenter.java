/*
 * Presenter for the question-initiation screen; it only creates an InitiateQuestionModel, which
 * declares no methods of its own, and adds nothing beyond BasePresenterImpl.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.InitiateQuestionContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.InitiateQuestionModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

/**
 * 付费咨询 发起问题
 */

public class InitiateQuestionPresenter extends BasePresenterImpl<InitiateQuestionContract.View, InitiateQuestionContract.Model>
        implements InitiateQuestionContract.Presenter {
    @Override
    protected InitiateQuestionContract.Model createModel() {
        return new InitiateQuestionModel();
    }

}
