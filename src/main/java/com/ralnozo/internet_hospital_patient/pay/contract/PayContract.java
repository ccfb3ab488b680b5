/*
 * Declares the pay screen's view, presenter and model roles: the presenter asks the model for an
 * order's status or starts a payment, then drives the view's countdown or its result screen.
 */
package com.ralnozo.internet_hospital_patient.pay.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderStatusBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface PayContract {
    interface View extends IBaseView {
        /**
         * Receives the seconds left before the order expires; the activity treats zero or below as
         * a failed payment.
         */
        void refresh(long remainSeconds);

        void jumpToResult(boolean isSuccess);
    }

    interface Presenter extends IBasePresenter {
        void checkOrder(int orderId, int orderType);

        void pay(int orderId, int orderType, int payWay);
    }

    interface Model extends IRepoModel {

        Observable<ResOrderStatusBean> getOrderStatus(int orderId, int orderType);
    }
}
