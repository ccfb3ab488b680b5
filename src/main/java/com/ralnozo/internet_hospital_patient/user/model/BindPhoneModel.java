/*
 * Model for binding a phone number to an account. bindPhone hashes the password and sends the bind
 * request through the user service. The save methods write the token, chat credentials and profile
 * fields returned by later calls into the UserManager singleton. BindPhonePresenter decides the
 * order in which they run.
 */
package com.ralnozo.internet_hospital_patient.user.model;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqBindPhoneBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResBindUserBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.util.Sha256;
import com.ralnozo.internet_hospital_patient.user.contract.BindPhoneContract;

import io.reactivex.Observable;

public class BindPhoneModel extends MvpModel implements BindPhoneContract.Model {

    private String uuid;

    @Override
    public Observable<ResBindUserBean> bindPhone(String phone, String password, String verifyCode) {
        ReqBindPhoneBean bean = new ReqBindPhoneBean();
        bean.setPhone(phone);
        // The hash input is the password, then its reverse, then the password again, so "ab"
        // becomes "abbaab", and only the SHA-256 digest of that is sent. Login, register and reset
        // build the same input, so a change here has to be made in all of them.
        bean.setPassword(Sha256.getSHA256(password+new StringBuilder().append(password).reverse()+password));
        bean.setVerification_code(verifyCode);
        return getUserService().bindUser(bean);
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
        // The id is stored as its decimal string form; loginIm later passes this string to
        // PushManager.startPush.
        UserManager.get().setUserId(String.valueOf(data.getUser_id()));
    }
}
