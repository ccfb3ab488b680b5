/*
 * Pairs a view that renders one evaluation's detail with a presenter that fetches that detail by
 * comment id and passes the result to setData.
 */
package com.ralnozo.internet_hospital_patient.evaluation.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface EvaluationDetailContract {


    interface View extends IBaseView {
        void setData(ResEvaluationDetailBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void loadDetail(int commentId);
    }

}
