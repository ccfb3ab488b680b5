package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

/**
 * Defines the view, model and presenter roles for a chronic-condition order detail screen. The
 * presenter loads the detail by consult id and gives it to the view, or asks the view to show an
 * error. The jump and cancel methods take no id except the prescription jump, so they act on
 * whatever the presenter already holds.
 */
public interface ChronicOrderDetailContract {
    interface View extends IBaseView {
        void setDetailData(ResChronicDetailBean.DataBean dataBean);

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

        void jumpToPlatformPrescription();

        /**
         * The only jump that takes an id, naming the prescription to open.
         */
        void jumpToPrescription(int prescriptionId);

        void jumpToChatRecord();

        void jumpToChat();

        void cancelOrder();
    }
}
