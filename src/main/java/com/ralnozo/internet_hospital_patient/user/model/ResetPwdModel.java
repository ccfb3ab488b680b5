/*
 * Model for the forgotten-password flow. It fetches an image captcha under a lazily created uuid,
 * then sends the reset request with the SMS code, the hashed new password, the captcha answer and
 * that same uuid. The other methods store the account name, a token and chat credentials in
 * UserManager. getPicVerify needs to run before resetPwd so the uuid is set.
 */
package com.ralnozo.internet_hospital_patient.user.model;

import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ReqPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqResetPwdBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.util.Sha256;
import com.ralnozo.internet_hospital_patient.user.contract.ResetPwdContract;

import io.reactivex.Observable;

import java.util.UUID;

public class ResetPwdModel extends MvpModel implements ResetPwdContract.Model {

    private String uuid;

    @Override
    public Observable<ResPicVerifyBean> getPicVerify() {
        // Created on the first captcha fetch and reused for every refresh, so all captchas and the
        // reset request share one key.
        if (TextUtils.isEmpty(uuid)){
            uuid = UUID.randomUUID().toString();
        }
        ReqPicVerifyBean bean = new ReqPicVerifyBean();
        bean.setUuid(uuid);
        return getCommonService().getPicVerify(bean);
    }

    @Override
    public Observable<BaseApiEntity> resetPwd(String phone, String verifyCode, String pwd, String picCode) {
        ReqResetPwdBean bean = new ReqResetPwdBean();
        bean.setUsername(phone);
        bean.setSms_code(verifyCode);
        // Same construction as login: "xy" is hashed as "xyyxxy".
        bean.setPassword(Sha256.getSHA256(pwd+new StringBuilder().append(pwd).reverse()+pwd));
        bean.setPic_verify_code(picCode);
        // The same uuid as the captcha fetch; it is null if getPicVerify was never called on this
        // instance.
        bean.setUuid(uuid);

        return getUserService().resetPwd(bean);
    }

    @Override
    public void saveAccount(String account) {
        UserManager.get().setRestAccount(account);
    }

    @Override
    public void saveToken(String token) {
            UserManager.get().setToken(token);
    }

    /**
     * Stores only the chat account, chat password and app key from the config data; no profile
     * fields are written here.
     */
    @Override
    public void saveUserInfo(ResUserConfigBean.DataBean user) {
        UserManager.get().setImAccount(user.getIm_username());
        UserManager.get().setIMPassword(user.getIm_password());
        UserManager.get().setImAppKey(user.getAppkey());
    }


}
