/*
 * Binds the RecentSession view and model types into BasePresenterImpl, supplying only the model
 * through createModel.
 */
package com.ralnozo.internet_hospital_patient.im.presenter;

import com.ralnozo.internet_hospital_patient.im.contract.RecentSessionContract;
import com.ralnozo.internet_hospital_patient.im.model.RecentSessionModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class RecentSessionPresenter extends BasePresenterImpl<RecentSessionContract.View, RecentSessionContract.Model> implements RecentSessionContract.Presenter {


    @Override
    protected RecentSessionContract.Model createModel() {
        // Returns a new RecentSessionModel on each call to createModel.
        return new RecentSessionModel();
    }
}
