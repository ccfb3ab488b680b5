/*
 * Defines the MVP roles for a paged follow-up record list filtered by a status. The presenter
 * refreshes with a status or loads the next page. The view receives a page or a refresh or
 * load-more failure, and the model returns one page per call.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResFollowUpRecordListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface FollowUpRecordListContract {
    interface Presenter extends IBasePresenter{
        void refresh(Integer status);
        void loadMore();
    }
    interface View extends IBaseView{
        void setData(List<ResFollowUpRecordListBean.DataBean> data, int currentPage, int totalPage);

        /**
         * The view is told which kind of request failed, so it can end the matching refresh or
         * load-more state.
         */
        void setRefreshFail();
        void setLoadMoreFail();
    }
    interface Model extends IRepoModel {
        Observable<ResFollowUpRecordListBean> getFollowUpRecordList(Integer status, int currentPage);
    }
}
