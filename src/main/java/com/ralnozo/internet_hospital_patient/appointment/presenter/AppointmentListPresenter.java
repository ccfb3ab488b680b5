/*
 * Presenter for the appointment list screen whose only own behaviour is creating an MvpModel;
 * everything else comes from BasePresenterImpl.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentListContract;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class AppointmentListPresenter extends BasePresenterImpl<AppointmentListContract.View, IRepoModel>
        implements AppointmentListContract.Presenter {




    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

}
