/*
 * Gathers what the order confirmation screen needs: the current question price from the consult
 * service and the patient list from the user service. It also submits the filled-in question
 * request. Each method hands back the service's Observable without transforming it.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.ConfirmationQuestionConsultationContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;

import io.reactivex.Observable;

/**
 * 确认订单模型
 */
public class ConfirmationQuestionConsultationModel extends MvpModel implements ConfirmationQuestionConsultationContract.Model {

    @Override
    public Observable<ResAdvisoryPriceBean> getAdvisoryPrice() {
        return getConsultService().getAdvisoryPrice();
    }

    @Override
    public Observable<ResPatientListBean> getPatientList() {
        return getUserService().getPatientList();
    }

    @Override
    public Observable<ResInitiateQuestionBean> submitOrder(ReqInitiateQuestionBean request) {
        // The presenter's submitOrder calls submitQuestion on the consult service directly, so
        // this wrapper and that path issue the same request.
        return getConsultService().submitQuestion(request);
    }
}
