/*
 * Defines the view and presenter for the prescription medicine confirmation screen. The presenter
 * loads an order preview by id and gives the whole response to the view; placing an order takes a
 * drugstore id and a request, and the view can be asked to show a repeat dialog for an order id.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionPlaceOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConPrescriptionMedicineContract {
    interface View extends IBaseView {
        /**
         * Receives the whole response bean, not only its data part as the other detail views do.
         */
        void setDetailData(ResPrescriptionPreviewDetailBean dataBean);

        void showRepeatDialog(int orderId);
    }

    interface Presenter extends IBasePresenter {
        void loadOrderPreviewById(int orderId);

        void placeOrder(String drugstoreId, ReqPrescriptionPlaceOrderBean request);
    }

}
