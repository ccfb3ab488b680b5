/*
 * Sets the calls for the appointment order detail screen: load one order by id, cancel it, and
 * show the detail or an error view.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface AppointmentOrderDetailContract {

    interface View extends IBaseView {

        void showErrorView();

        void setDetailData(ResAppointmentOrderDetailBean.DataBean detailData);

    }

    interface Presenter extends IBasePresenter {
        /**
         * There is no id argument, because the presenter cancels the order it last received
         * through loadDetailById.
         */
        void cancelOrder();
        void loadDetailById(int id);
    }

    interface Model extends IRepoModel {
    }

}
