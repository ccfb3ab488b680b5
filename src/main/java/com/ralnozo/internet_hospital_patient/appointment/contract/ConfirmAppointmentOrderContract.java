/*
 * Sets the calls for confirming an appointment: listing the user's patients to choose from and
 * placing the order.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface ConfirmAppointmentOrderContract {

    interface View extends IBaseView {
        /**
         * currentSelectedId comes back unchanged from loadPatientList, so the view knows which
         * patient was chosen before the reload.
         */
        void setPatientList(List<ResPatientListBean.DataBean> data, int currentSelectedId);

    }


    interface Presenter extends IBasePresenter {
        void placeOrder(int patient, int doctor, String price, int plan, int timeslot);
        void loadPatientList(int currentSelectedId);
    }
}
