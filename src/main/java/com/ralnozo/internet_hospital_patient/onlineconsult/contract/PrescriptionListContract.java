/*
 * Declares the view and presenter for a paged prescription list; no model role is declared.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface PrescriptionListContract {
    //    获取处方列表
    interface View extends IBaseView {
        //首次设置数据或刷新完成后
        void setData(List<ResPrescriptionListBean.DataBean> list, int currentPageNum, int totalPages);

        void setRefreshFail();

        //上拉加载更多完成后
        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        /**
         * loadMore takes no argument, so any order type it uses comes from presenter state.
         */
        void refresh(int orderType);

        void loadMore();
    }
}
