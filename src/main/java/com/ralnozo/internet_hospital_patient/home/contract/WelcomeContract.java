/*
 * Defines the MVP contract for the launch screen. Presenter runs checkLogin, View offers three
 * destinations, and Model reads and clears a stored token and saves user info.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface WelcomeContract {

    interface View extends IBaseView {
        void startMain();

        void startLogin();

        void jumpToBindPhone();
    }

    interface Model extends IRepoModel {
        String getToken();

        void clearToken();

        void saveUserInfo(ResUserConfigBean.DataBean dataBean);
    }

    interface Presenter extends IBasePresenter {
        void checkLogin();
    }
}
