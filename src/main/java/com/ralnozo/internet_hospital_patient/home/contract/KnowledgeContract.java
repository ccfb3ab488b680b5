/*
 * Defines the MVP contract for a column-filtered, paged content list. View receives column
 * entries, content pages with their page index and total, a load-more failure and an
 * end-of-refresh signal. Presenter filters, loads more, and checks or force-refreshes the column
 * data.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface KnowledgeContract {

    interface Model extends IRepoModel {
    }

    interface View extends IBaseView {
        void setColumnData(List<ResMediaColumnListBean.DataBean> dataBeans);

        void setListData(List<ResMediaContentListBean.DataBean> dataBeans, int pageIndex, int pageTotal);

        void setLoadMoreFail();

        void endRefresh();
    }

    interface Presenter extends IBasePresenter {
        /**
         * columnId is a boxed Integer, so the type admits null alongside index.
         */
        void filterData(int index, Integer columnId);

        void filterLoadMore();

        void checkColumnData();

        void forceRefreshColumnData();
    }
}
