/*
 * Fetches one ten-item page of questions for the question list screen, filtered by department id
 * and keywords.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionListContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;

import io.reactivex.Observable;

/**
 * 问题列表模型
 */

public class QuestionListModel extends MvpModel implements QuestionListContract.Model {

    @Override
    public Observable<ResQuestionListBean> getQuestionList(String department_id, String keywords, int page) {
        // The home screen's call leaves the first three arguments null, while this one passes true
        // plus both filters.
        return getConsultService().getQuestionList(true, department_id, keywords, page, 10);
    }
}
