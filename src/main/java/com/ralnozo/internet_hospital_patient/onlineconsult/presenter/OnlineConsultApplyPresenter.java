/*
 * Binds the apply screen's contract to an OnlineConsultApplyModel and adds no behaviour of its
 * own; BasePresenterImpl supplies the rest.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.OnlineConsultApplyModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class OnlineConsultApplyPresenter extends BasePresenterImpl<OnlineConsultApplyContract.View, OnlineConsultApplyContract.Model>
        implements OnlineConsultApplyContract.Presenter {

    @Override
    protected OnlineConsultApplyContract.Model createModel() {
        return new OnlineConsultApplyModel();
    }
}
