/*
 * Defines the view, model and presenter roles for a question-consultation order detail. The model
 * returns the platform order detail and a cancel result as observables keyed by consult id. The
 * presenter loads the detail for the view, or asks it to show an error, and its cancel and jump
 * methods take no id.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPlatformOrderDetailBean;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface QuestionConsultationOrder {
    interface View extends IBaseView {
        void setOrderData(ResAdvisoryPlatformOrderDetailBean.DataBean dataBean);

        void showErrorView();
    }

    interface Model extends IBaseModel {
        Observable<ResAdvisoryPlatformOrderDetailBean> getAdvisoryPlatformOrderDetail(int consultId);

        /**
         * Returns only the base API entity, with no detail data.
         */
        Observable<BaseApiEntity> cancelOrder(int consultId);

    }

    interface Presenter extends IBasePresenter {

        void loadOrderDetail(int consultId);

        /**
         * Takes no consult id, unlike the model's cancelOrder, so the presenter supplies one
         * itself.
         */
        void cancelOrder();

        void jumpToQuestionDetail();
    }
}
