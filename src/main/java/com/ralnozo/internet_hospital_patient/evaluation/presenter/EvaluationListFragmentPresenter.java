/*
 * Presenter for the list fragment with no behaviour of its own: it only supplies an MvpModel to
 * the base presenter and declares no other methods.
 */
package com.ralnozo.internet_hospital_patient.evaluation.presenter;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationListFragmentContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class EvaluationListFragmentPresenter extends BasePresenterImpl<EvaluationListFragmentContract.View, IRepoModel> implements EvaluationListFragmentContract.Presenter {


    public EvaluationListFragmentPresenter() {
    }

    @Override
    protected IRepoModel createModel() {
        // A new model is created for each presenter instance.
        return new MvpModel();
    }


}
