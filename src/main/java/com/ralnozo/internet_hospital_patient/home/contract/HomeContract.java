/*
 * Defines the MVP contract for the home screen. View receives each section of the screen through
 * its own list or object setter, and Presenter exposes refresh. Model supplies the module and
 * department lists directly, returns the visit-doctor list as an RxJava Observable, and stores
 * user settings.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResGetCarouselListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.home.bean.HomeDepartmentBean;
import com.ralnozo.internet_hospital_patient.home.bean.HomeModuleBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface HomeContract {

    interface View extends IBaseView {
        void setHomeModule(List<HomeModuleBean> modulesList);

        void setUserConfig(ResUserSettingBean.DataBean dataBean);

        void setBannerData(List<ResGetCarouselListBean.DataBean> dataBeans);

        void setHomeKnowledgeData(List<ResMediaContentListBean.DataBean> dataBeans);

        void setHisVisitDoctorList(List<ResHistoryVisitDoctorListBean.DataBean> dataBeans);

        void setHomeDepartment(List<HomeDepartmentBean> departmentList);

        /**
         * Lets the view take over a refresh request; it is declared apart from Presenter.refresh.
         */
        void delegateRefresh();
    }

    interface Model extends IRepoModel {
        /**
         * Returned as a plain list rather than an Observable, so callers receive it synchronously.
         */
        List<HomeModuleBean> getHomeModuleList();

        List<HomeDepartmentBean> getHomeDepartmentList();

        Observable<ResHistoryVisitDoctorListBean> getVisitDoctorList();

        /**
         * Takes the same DataBean type that View.setUserConfig receives, so one fetched setting
         * object can be both stored and shown.
         */
        void saveUserSetting(ResUserSettingBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void refresh();
    }
}
