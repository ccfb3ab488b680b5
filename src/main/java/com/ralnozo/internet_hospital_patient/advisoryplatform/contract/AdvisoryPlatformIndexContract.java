/*
 * MVP contract for the advisory platform home screen. It combines a paged question list with the
 * consultation price. The presenter's initData, refresh and loadMore drive the model's list and
 * price requests. The view gets rows, or a refresh or load-more failure, plus the price as display
 * text.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface AdvisoryPlatformIndexContract {
    interface View extends IBaseView {
        void setRefreshFail();

        void setLoadMoreFail();

        /**
         * dataStatus and page let the view tell how to apply this batch of rows.
         */
        void setData(List<ResQuestionListBean.DataBean> data, int dataStatus, int page);

        /**
         * The price arrives as a String, so any formatting happens before the view receives it.
         */
        void setPrice(String price);
    }

    interface Model extends IRepoModel {
        Observable<ResQuestionListBean> getQuestionList(int page);

        Observable<ResAdvisoryPriceBean> getAdvisoryPrice();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        void initData();
    }
}
