/*
 * Binds the consultation-list contract to a ConsultListModel and adds no behaviour beyond creating
 * that model for the base presenter.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConsultListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.ConsultListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class ConsultListPresenter extends BasePresenterImpl<ConsultListContract.View, ConsultListContract.Model> implements ConsultListContract.Presenter {
    @Override
    protected ConsultListContract.Model createModel() {
        return new ConsultListModel();
    }
}
