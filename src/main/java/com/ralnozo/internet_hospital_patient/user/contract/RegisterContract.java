/*
 * Contract for registration. The presenter requests an SMS code and submits phone, code and
 * password. The model's register call returns a login response as an Observable, and the model
 * also stores the token, user info and IM settings; the view has a single registerSuccess
 * callback.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface RegisterContract {

    interface View extends IBaseView {

        void registerSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getVerify(String phone);

        /**
         * Uses the same argument order as the model's register: phone, verifyCode, password.
         */
        void register(String phone, String verifyCode, String password);

    }

    interface Model extends IRepoModel {

        Observable<ResLoginBean> register(String phone, String verifyCode, String password);

        void saveToken(String token);

        void saveUserInfo(ResUserInfoBean.DataBean userInfo);

        void saveUserImInfo(ResUserConfigBean.DataBean userImInfo);
    }

}
