/*
 * Model behind the login screen, with two ways in: by phone with an SMS code plus an image
 * captcha, or by password. A per-instance uuid ties the captcha image to the later phone login.
 * getPicVerify creates the uuid once and loginByPhone sends the same value, so getPicVerify has to
 * run first or the login carries a null uuid. The save methods copy the token and the returned
 * chat and profile data into UserManager.
 */
package com.ralnozo.internet_hospital_patient.user.model;

import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ReqPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqLoginByPwdBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.util.Sha256;
import com.ralnozo.internet_hospital_patient.user.contract.LoginContract;

import io.reactivex.Observable;

import java.util.UUID;

public class LoginModel extends MvpModel implements LoginContract.Model {

    /**
     * Captcha key for this model instance; once set, it never changes for the life of the
     * instance.
     */
    private String uuid;

    @Override
    public Observable<ResPicVerifyBean> getPicVerify() {
        // Generated only on the first captcha request. Later refreshes reuse it, so every captcha
        // fetched by this instance and the phone login share one key.
        if (TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
        }
        ReqPicVerifyBean bean = new ReqPicVerifyBean();
        bean.setUuid(uuid);
        return getCommonService().getPicVerify(bean);
    }

    @Override
    public void saveToken(String token,boolean isCache) {
        // With isCache true, the token goes to the cache slot through setCacheToken; otherwise it
        // goes to the regular token through setToken. Only one of the two is written per call.
        if (isCache){
            UserManager.get().setCacheToken(token);
        }else {
            UserManager.get().setToken(token);
        }
    }

    @Override
    public Observable<ResLoginBean> loginByPhone(String phone, String verifyCode,String picCode) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setPhone_number(phone);
        bean.setVerify_code(verifyCode);
        // Reuses the uuid from getPicVerify, so the captcha answer travels with the key it was
        // fetched under. It is null if no captcha was requested first.
        bean.setUuid(uuid);
        bean.setPic_verify_code(picCode);
        return getUserService().login(bean);
    }

    @Override
    public Observable<ResLoginBean> loginByPwd(String phone, String pwd, String verifyCode) {
        ReqLoginByPwdBean bean = new ReqLoginByPwdBean();
        bean.setPhone_number(phone);
        // Uses the same password, reverse, password input as the other models, e.g. "pw" is hashed
        // as "pwwppw".
        bean.setPassword(Sha256.getSHA256(pwd+new StringBuilder().append(pwd).reverse()+pwd));
        bean.setVerify_code(verifyCode);
        return getUserService().loginByPwd(bean);
    }

    @Override
    public void saveUserImInfo(ResUserConfigBean.DataBean data) {
        UserManager.get().setImAccount(data.getIm_username());
        UserManager.get().setIMPassword(data.getIm_password());
        UserManager.get().setImAppKey(data.getAppkey());
    }

    @Override
    public void saveUserInfo(ResUserInfoBean.DataBean data) {
        // The phone number from the profile is stored as the remembered account name.
        UserManager.get().setRestAccount(data.getPhone_num());
        UserManager.get().setAvatar(data.getAvatar_url());
        UserManager.get().setNickName(data.getNickname());
        // Stores the user id as text.
        UserManager.get().setUserId(String.valueOf(data.getUser_id()));
    }
}
