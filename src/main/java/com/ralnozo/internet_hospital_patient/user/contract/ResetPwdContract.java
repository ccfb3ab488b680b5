/*
 * Contract for resetting a password with an SMS code and a picture captcha. The presenter fetches
 * both and submits the reset. The model exposes the reset and captcha calls and saves the token,
 * user config and account, while the view is told of success or given a new captcha url.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface ResetPwdContract {

    interface View extends IBaseView {

        void actionSuccess();

        void updatePicVerify(String curPicVerifyUrl);
    }

    interface Presenter extends IBasePresenter {

        void getVerify(String phone);

        /**
         * The argument order differs from the model's resetPwd, which takes password before
         * picCode, so map the arguments by name, not position.
         */
        void action(String phone, String verifyCode, String picCode, String password);

        void getPicVerify();
    }

    interface Model extends IRepoModel {

        Observable<BaseApiEntity> resetPwd(String phone, String verifyCode, String password, String picCode);

        Observable<ResPicVerifyBean> getPicVerify();

        void saveToken(String token);

        /**
         * Takes a user config bean, not the user info bean used by the other contracts.
         */
        void saveUserInfo(ResUserConfigBean.DataBean userInfo);

        void saveAccount(String phone);
    }

}
