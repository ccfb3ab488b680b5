/*
 * Declares the view and presenter for a paged medical record list, with refresh and load-more on
 * the presenter and data or failure callbacks on the view; no model role is declared.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicalRecordListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface MedicalRecordListContract {
    //    获取档案列表
    interface View extends IBaseView {
        //首次设置数据或刷新完成后
        void setData(List<ResMedicalRecordListBean.DataBean> list, int currentPageNum, int totalPages);

        void setRefreshFail();

        //上拉加载更多完成后
        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }
}
