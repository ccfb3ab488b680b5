/*
 * Contract for the settings screen. The presenter changes the head icon, nickname and notification
 * switch and logs out, and the model uploads an icon file and stores user settings. The view gets
 * refresh calls carrying the new icon path, nickname or notification state.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface SettingContract {

    interface View extends IBaseView {

        void refreshHeadIcon(String filePath);

        void refreshUserName(String nick);

        void refreshNotificationState(boolean enableNotification);
    }

    interface Presenter extends IBasePresenter {

        void updateHeadIcon(String data);

        void updateNick(String nick);

        void updateNotificationState(boolean enableNotification);

        void logout();
    }

    interface Model extends IRepoModel {

        /**
         * Takes the icon as a path string and returns the upload result as an Observable.
         */
        Observable<ResUploadSingleBean> uploadIcon(String iconPath);

        void saveUserSetting(ResUserSettingBean.DataBean dataBeans);
    }

}
