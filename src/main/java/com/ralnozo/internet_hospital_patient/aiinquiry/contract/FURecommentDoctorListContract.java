/*
 * Defines the MVP roles for a paged list of recommended doctors. The presenter refreshes by flow
 * id or loads the next page, and the view receives each page or a load-more failure.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResRecommendDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface FURecommentDoctorListContract {
    interface Presenter extends IBasePresenter{
        void refresh(String flowId);
        void loadMore();
    }
    interface View extends IBaseView{
        /**
         * Alongside the list, the view gets the page just loaded and the total page count reported
         * by the server.
         */
        void setData(List<ResRecommendDoctorListBean.DataBean> data, int currentPage, int totalPage);

        void setLoadMoreFail();
    }
    interface Model extends IRepoModel {
    }
}
