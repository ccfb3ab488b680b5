/*
 * Reads, clears and stores account data on the UserManager singleton for the splash screen; it
 * keeps no state of its own.
 */
package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.home.contract.WelcomeContract;

/**
 * <pre>
 *     desc   : splash model
 * </pre>
 */
public class WelcomeModel extends MvpModel implements WelcomeContract.Model {

    @Override
    public void clearToken() {
        UserManager.get().clearAccount();
    }

    @Override
    public String getToken() {
        return UserManager.get().getToken();
    }

    /**
     * Copies four fields from the config bean onto UserManager: the user id as well as the three
     * IM values. A null dataBean throws NullPointerException before any field is set.
     */
    @Override
    public void saveUserInfo(ResUserConfigBean.DataBean dataBean) {
        //save im info
        UserManager.get().setImAccount(dataBean.getIm_username());
        UserManager.get().setIMPassword(dataBean.getIm_password());
        UserManager.get().setImAppKey(dataBean.getAppkey());
        UserManager.get().setUserId(dataBean.getUser_id());
    }
}
