/*
 * Model for account registration. register sends the phone number as the username, together with
 * the SMS code and the hashed password. The save methods store the resulting token, chat
 * credentials and profile fields in UserManager.
 */
package com.ralnozo.internet_hospital_patient.user.model;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqRegisterBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.util.Sha256;
import com.ralnozo.internet_hospital_patient.user.contract.RegisterContract;

import io.reactivex.Observable;

public class RegisterModel extends MvpModel implements RegisterContract.Model {

    private String uuid;

    @Override
    public Observable<ResLoginBean> register(String phone, String verifyCode, String password) {
        ReqRegisterBean bean = new ReqRegisterBean();
        // The phone number is used as the username field of the request.
        bean.setUsername(phone);
        bean.setVerification_code(verifyCode);
        // Hashes password, reversed password and password; "12" becomes the SHA-256 of "122112".
        // This is the same input loginByPwd builds, so signing in later with the same text yields
        // the same digest.
        bean.setPassword(Sha256.getSHA256(password+new StringBuilder().append(password).reverse()+password));
        return getUserService().register(bean);
    }

    @Override
    public void saveToken(String token) {

            UserManager.get().setToken(token);
    }

    @Override
    public void saveUserImInfo(ResUserConfigBean.DataBean data) {
        UserManager.get().setImAccount(data.getIm_username());
        UserManager.get().setIMPassword(data.getIm_password());
        UserManager.get().setImAppKey(data.getAppkey());
    }


    @Override
    public void saveUserInfo(ResUserInfoBean.DataBean data) {
        UserManager.get().setRestAccount(data.getPhone_num());
        UserManager.get().setAvatar(data.getAvatar_url());
        UserManager.get().setNickName(data.getNickname());
        // The numeric user id is kept as its string form, the value push registration reads later.
        UserManager.get().setUserId(String.valueOf(data.getUser_id()));
    }
}
