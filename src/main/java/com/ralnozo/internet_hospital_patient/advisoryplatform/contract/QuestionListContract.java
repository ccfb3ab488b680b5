/*
 * MVP contract for searching questions by keyword and disease, with paging. query starts a search
 * and loadMore fetches the next page. The view gets rows, or a refresh or load-more failure.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionListContract {
    interface View extends IBaseView {
        void setRefreshFail();

        void setLoadMoreFail();

        void setData(List<ResQuestionListBean.DataBean> data, int dataStatus, int page);


    }

    interface Model extends IRepoModel {
        /**
         * Takes the same two filters as query, plus a page number.
         */
        Observable<ResQuestionListBean> getQuestionList(String keyWord, String disease, int page);

    }

    interface Presenter extends IBasePresenter {
        void query(String keyWord, String disease);

        /**
         * Takes no filters, so the next page has to reuse the terms from the last query call.
         */
        void loadMore();

    }
}
