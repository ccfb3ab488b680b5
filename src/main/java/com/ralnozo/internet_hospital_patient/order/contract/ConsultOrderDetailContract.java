/*
 * Defines the view, model and presenter roles for a consultation order detail screen. The
 * presenter loads the detail by consult id and gives it to the view, or asks the view to show an
 * error. Apart from the prescription jump, the navigation, pay and cancel methods take no id and
 * act on state the presenter holds.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConsultOrderDetailContract {
    interface View extends IBaseView {
        void setDetailData(ResConsultOrderDetailBean.DataBean dataBean);

        void showErrorView();
    }
    /**
     * Adds nothing to the repository model interface it extends.
     */
    interface Model extends IRepoModel {
    }

    interface Presenter extends IBasePresenter {
        void loadDetailById(int consultId);

        void jumpToMedicalRecord();

        void jumpToPay();

        /**
         * Unlike the other jumps, this one takes the prescription id to open.
         */
        void jumpToPrescription(int prescriptionId);

        void jumpToChatRecord();

        void jumpToChat();

        void cancelOrder();
    }
}
