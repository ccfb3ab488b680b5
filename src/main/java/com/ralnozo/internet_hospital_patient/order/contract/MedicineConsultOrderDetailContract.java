/*
 * Defines the view, model and presenter roles for a medicine-consultation order detail screen. The
 * presenter loads the detail by consult id and gives it to the view, or asks the view to show an
 * error. Every jump, pay and cancel method takes no argument, so each acts on state the presenter
 * holds.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultOrderDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface MedicineConsultOrderDetailContract {
    interface View extends IBaseView {
        void setDetailData(ResMedicineConsultOrderDetailBean.DataBean dataBean);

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
         * Takes no prescription id, unlike the prescription jump in the consultation order detail
         * contract.
         */
        void jumpToPrescription();

        void jumpToChatRecord();

        void jumpToChat();

        void cancelOrder();
    }
}
