/*
 * The MVP contract for the payment screen. The view learns whether an order is paid and gets
 * countdown refreshes. The presenter checks an order's status and starts a payment.
 */
package com.ralnozo.internet_hospital_patient.paycheck.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface PayCheckPayContract {

    interface Model extends IRepoModel {

    }

    interface View extends IBaseView {

        void payResult(boolean isPay);

        void refresh(long serverTime);
    }
    interface Presenter extends IBasePresenter {

        void checkPaymentOrderInfo(String orderId,String patientId);

        void checkRegistrationOrder(String orderId);

        /**
         * The activity passes 1 for publicOrOnline when the WeChat option is not selected, and 0
         * when it is.
         */
        void pay(String orderId,String patiendId,int orderType,String hospitalId,int publicOrOnline);
    }
}
