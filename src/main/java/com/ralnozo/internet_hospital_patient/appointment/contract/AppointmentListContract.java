/*
 * Declares empty View, Presenter and Model roles for the appointment list screen, each adding
 * nothing to the framework MVP or repository-model base interfaces.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface AppointmentListContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }


    interface Model extends IRepoModel {
    }

}
