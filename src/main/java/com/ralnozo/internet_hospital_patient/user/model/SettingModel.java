/*
 * Model for the settings screen. saveUserSetting spreads one settings response across
 * SettingManager, UserManager and the chat layer's current-user name, avatar and user map.
 * uploadIcon builds a multipart request for a new avatar file and returns the upload service's
 * Observable.
 */
package com.ralnozo.internet_hospital_patient.user.model;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.user.contract.SettingContract;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingModel extends MvpModel implements SettingContract.Model {
    @Override
    public void saveUserSetting(ResUserSettingBean.DataBean data) {
        SettingManager.get().setIsNotificationOpen(data.isIs_on_msnotify());
        UserManager.get().setNickName(data.getNickname());
        UserManager.get().setAvatar(data.getAvatar_url());
        IMManager.getInstance().setCurrentUserName(data.getNickname());
        IMManager.getInstance().setCurrentUserAvatar(data.getAvatar_url());
        // Maps the chat account already held in UserManager to the new nickname and avatar, so
        // that account has to be saved before this runs.
        IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(),data.getNickname(),data.getAvatar_url());
    }

    @Override
    public Observable<ResUploadSingleBean> uploadIcon(String path) {
        // A fixed plain-text part sent alongside the file as the description field of the upload.
        RequestBody descriptionBody = RequestBody.create(MediaType.parse("text/plain"), "lianlian");

        //创建RequestBody，用于封装构建RequestBody
        File file = new File(path);
        // OkHttp reads the file from path when the body is written, so path must name a readable
        // file at send time, not only now.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        //创建MultipartBody.Part，用于添加到请求的body中
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Only builds and returns the Observable; the caller chooses the threads and subscribes.
        return getUpDownloadService().uploadSingleFile(descriptionBody, body);
    }
}
