/*
 * Defines the MVP contract for a paged list of previously visited doctors. Presenter adds
 * loadMore, and View receives either a page of entries with its page index and page total or a
 * load-more failure.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface HistoryVisitDoctorListContract {

    interface View extends IBaseView {
        void setData(List<ResHistoryVisitDoctorListBean.DataBean> dataBeans, int pageIndex, int pageTotal);

        void setLoadMoreFail();
    }

    interface Model extends IRepoModel {
    }

    interface Presenter extends IBasePresenter {
        void loadMore();
    }
}
