/*
 * Adds submission to the detail exchange: the presenter can load an evaluation by comment id and
 * submit a mark with text content for it, and the view renders loaded detail.
 */
package com.ralnozo.internet_hospital_patient.evaluation.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface SubmitEvaluationContract {


    interface View extends IBaseView {
        void setData(ResEvaluationDetailBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void loadDetail(int commentId);

        void submit(int commentId,int mark,String content);
    }

}
