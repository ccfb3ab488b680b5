/*
 * Contract between the confirm-order screen, its presenter and the repository model. The presenter
 * first loads doctor and patient details into the view, and only after that turns on payment. It
 * then places the order, which may end in a payment screen, a repeat-order dialog or a
 * price-change dialog.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConfirmMedicineOrderContract {
    interface Model extends IRepoModel {
    }

    interface Presenter extends IBasePresenter {
        void loadDoctorPatientInfo(int doctorId, int patientId);

        /**
         * Implementations write payType into requestBean before sending it, so the caller's bean
         * is changed.
         */
        void placeConsultOrder(String payType, ReqMedicineConsultApplyBean requestBean);
    }

    interface View extends IBaseView {
        void setDoctorInfo(ResDoctorDetailBean.DataBean doctorDetailBean);

        void setPatientInfo(ResPatientListBean.DataBean patientListBean);

        /**
         * Called once both the patient list and the doctor detail streams have completed.
         */
        void enablePay();

        /**
         * orderId is the id of the order that already exists, taken from the response data.
         */
        void showRepeatDialog(int orderId);

        void showPriceChangeDialog();
    }
}
