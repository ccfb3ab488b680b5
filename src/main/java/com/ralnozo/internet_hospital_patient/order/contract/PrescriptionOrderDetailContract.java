/*
 * Defines the view and presenter for a prescription order detail screen. The presenter loads an
 * order by id and gives its data to the view, then buys again, cancels, confirms, pays or opens
 * logistics without further arguments. The view can show an error, a repeat dialog for a
 * prescription id, or a price-change dialog.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface PrescriptionOrderDetailContract {
    interface View extends IBaseView {
        void setData(ResPrescriptionOrderDetailBean.DataBean dataBean);

        void showErrorView();

        void showRepeatDialog(int prescriptionId);

        void showPriceChangeDialog();
    }

    interface Presenter extends IBasePresenter {
        void loadDetailById(int orderId);

        void buyAgain();

        void cancelOrder();

        void confirmOrder();

        void pay();

        void jumpToLogistic();
    }
}
