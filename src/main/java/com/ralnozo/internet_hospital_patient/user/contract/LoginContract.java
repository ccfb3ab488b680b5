/*
 * Contract for the login screen. The presenter offers login with a verify code, picture captcha
 * and SMS code requests, and WeChat login. The model exposes the captcha call and two login calls
 * as Observables and saves the token, user info and IM settings. The view ends in one of three
 * outcomes: loginSuccess, bingPhone, or loginFailure with a message.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IBaseView {

        void loginSuccess();

        void bingPhone();

        void loginFailure(String msg);
    }

    interface Presenter extends IBasePresenter {

        /**
         * This is one presenter entry point with a single verifyCode argument, while the model
         * splits login into loginByPwd and loginByPhone, each also taking a captcha.
         */
        void login(String account, String password, String verifyCode);

        void getPicVerify();

        void getVerify(String phone);

        void loginByWeChat(String weChatCode);
    }

    interface Model extends IRepoModel {

        Observable<ResPicVerifyBean> getPicVerify();

        Observable<ResLoginBean> loginByPwd(String account, String password, String captcha);

        Observable<ResLoginBean> loginByPhone(String account, String verifyCode, String captcha);

        /**
         * The token is stored together with the enableBiometric flag, unlike the single-argument
         * saveToken in the other contracts.
         */
        void saveToken(String token, boolean enableBiometric);

        void saveUserInfo(ResUserInfoBean.DataBean userInfoBeans);

        void saveUserImInfo(ResUserConfigBean.DataBean userImInfo);
    }

}
