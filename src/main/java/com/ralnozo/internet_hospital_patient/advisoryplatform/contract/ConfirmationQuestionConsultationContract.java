/*
 * MVP contract for the confirmation step before paying for a question consultation. loadNecData
 * takes the drafted request and loads the patient list and current price. submitOrder then sends
 * the order, and the view receives the new order id. The view can also enable the pay action or
 * warn that the price changed.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface ConfirmationQuestionConsultationContract {
    interface View extends IBaseView {

        void setPatientInfo(ResPatientListBean.DataBean patientInfo);

        void setPrice(String price);

        void enablePay();

        void showPriceChangeDialog();

        void onSubmitSucceed(int orderId);
    }

    /**
     * Extends IBaseModel directly, where the other contracts here extend IRepoModel.
     */
    interface Model extends IBaseModel {
        Observable<ResPatientListBean> getPatientList();

        Observable<ResAdvisoryPriceBean> getAdvisoryPrice();

        Observable<ResInitiateQuestionBean> submitOrder(ReqInitiateQuestionBean re);
    }

    interface Presenter extends IBasePresenter {
        void loadNecData(ReqInitiateQuestionBean request);

        /**
         * Takes no arguments, so it can only submit a request the presenter already holds, such as
         * the one given to loadNecData.
         */
        void submitOrder();
    }
}
