/*
 * Supplies the paid-consultation home screen with two service calls, the question price and a page
 * of questions; the presenter fetches the price first and the list after it.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryPlatformIndexContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;

import io.reactivex.Observable;

/**
 * 付费咨询服务模型
 */
public class AdvisoryPlatformIndexModel extends MvpModel implements AdvisoryPlatformIndexContract.Model{

    @Override
    public Observable<ResAdvisoryPriceBean> getAdvisoryPrice() {
        return getConsultService().getAdvisoryPrice();
    }

    @Override
    public Observable<ResQuestionListBean> getQuestionList(int page) {
        // The first three arguments stay null, and each page holds ten questions.
        return getConsultService().getQuestionList(null, null, null, page, 10);
    }
}
