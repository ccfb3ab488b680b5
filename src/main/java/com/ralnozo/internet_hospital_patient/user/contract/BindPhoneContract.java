/*
 * Contract for binding a phone number. The presenter requests a verification code and submits
 * phone, password and code. The model exposes the bind call as an RxJava Observable and stores the
 * token, user info and IM settings locally, and the view has a single bindSuccess callback.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResBindUserBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface BindPhoneContract {

    interface View extends IBaseView {

        void bindSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getVerify(String phone);

        /**
         * Uses the same argument order as the model's bindPhone: phone, password, verifyCode.
         */
        void bindPhone(String phone, String password, String verifyCode);

    }

    interface Model extends IRepoModel {

        Observable<ResBindUserBean> bindPhone(String phone, String password, String verifyCode);

        void saveToken(String token);

        void saveUserInfo(ResUserInfoBean.DataBean userInfo);

        void saveUserImInfo(ResUserConfigBean.DataBean userImInfo);
    }

}
