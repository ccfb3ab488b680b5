/*
 * Defines the paged evaluation list exchange: the presenter refreshes to page 1 for a status
 * filter or loads the next page, and the view receives rows with page counts or a failure signal.
 */
package com.ralnozo.internet_hospital_patient.evaluation.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface EvaluationListContract {


    interface View extends IBaseView {
        void setData(List<ResEvaluationListBean.DataBean> list, int currentPage, int totalPage);

        void setLoadMoreFail();

        void setRefreshFail();
    }

    interface Presenter extends IBasePresenter {
        void loadMore();

        void refresh(Integer status);
    }

}
