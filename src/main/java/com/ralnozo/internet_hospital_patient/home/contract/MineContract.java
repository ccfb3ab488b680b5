/*
 * Defines the MVP contract for the personal screen. Model builds the sectioned module list, View
 * receives that list and the user's info, and Presenter exposes refresh.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.home.bean.MineModuleSectionBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface MineContract {

    interface Model extends IRepoModel {
        /**
         * Returns the same MineModuleSectionBean list type that View.setModuleData accepts.
         */
        List<MineModuleSectionBean> getModuleData();
    }

    interface View extends IBaseView {
        void setModuleData(List<MineModuleSectionBean> moduleData);

        void setUserInfo(ResUserInfoBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void refresh();
    }
}
