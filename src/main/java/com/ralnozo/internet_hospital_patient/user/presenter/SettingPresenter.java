/*
 * Turns settings actions into one modifyUserSetting request built by buildSetting, taking each
 * unchanged value from UserManager or SettingManager at request time. An avatar change first
 * uploads the picture and chains the settings request onto it; nickname and notification changes
 * send the request directly through modifySetting. Both paths end in SettingSubscriber, which
 * saves and redisplays the server's answer. logout tears down push, cached system messages, the
 * account and IM in sequence, then starts the login screen.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import android.content.Intent;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.updownloadbean.ResUploadSingleBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqModifyUserSettingBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.user.contract.SettingContract;
import com.ralnozo.internet_hospital_patient.user.model.SettingModel;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the settings screen. Avatar, nickname and notification switch are saved together
 * with one user-setting update; the values not being changed are sent as currently stored.
 */
public class SettingPresenter extends BasePresenterImpl<SettingContract.View, SettingContract.Model> implements SettingContract.Presenter {

    @Override
    protected SettingContract.Model createModel() {
        return new SettingModel();
    }

    @Override
    public void updateHeadIcon(String filePath) {
        // SettingSubscriber closes the upload dialog opened here, whether the upload or the
        // settings request fails.
        getView().showLoadingTextDialog(R.string.text_uploading, 15000000L);
        // The picture is uploaded first; the address the upload returns becomes the new avatar.
        addDisposable(model.uploadIcon(filePath)
                .flatMap(new Function<ResUploadSingleBean, ObservableSource<ResUserSettingBean>>() {
                    @Override
                    public ObservableSource<ResUserSettingBean> apply(@NonNull ResUploadSingleBean resUploadSingleBean) {
                        // An upload answer without data becomes a CustomException with the
                        // server's desc, so no settings request is sent.
                        if (resUploadSingleBean.getData() == null) {
                            return Observable.error(new CustomException(resUploadSingleBean.getDesc()));
                        }
                        // Nickname and notification flag are read when the upload answers, so they
                        // reflect the values stored at that moment rather than when the user
                        // picked the picture.
                        return model.getUserService().modifyUserSetting(buildSetting(resUploadSingleBean.getData().getFile(),
                                UserManager.get().getNickName(), SettingManager.isIsNotificationOpen()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SettingSubscriber()));
    }

    @Override
    public void updateNick(String nick) {
        // Avatar and notification state are sent as stored, so only the nickname changes in the
        // request.
        modifySetting(buildSetting(UserManager.get().getAvatar(), nick, SettingManager.isIsNotificationOpen()));
    }

    @Override
    public void updateNotificationState(boolean enableNotification) {
        // Avatar and nickname are sent as stored; on failure, SettingSubscriber flips the switch
        // back to the stored state.
        modifySetting(buildSetting(UserManager.get().getAvatar(), UserManager.get().getNickName(), enableNotification));
    }

    /**
     * There is no logout request: the session is dropped locally, as on a forced logout, and the
     * login screen starts a new task.
     */
    @Override
    public void logout() {
        // Push and the system-message cache are handled before clearAccount runs; IM is logged out
        // after it.
        PushManager.stopPush();
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(getView().getContext());
        UserManager.get().clearAccount();
        IMManager.getInstance().logout();
        Intent intent = new Intent(getView().getContext(), LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every existing activity of the task, so back
        // cannot return to the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getView().startToActivity(intent);
    }

    /**
     * The request always carries all three fields; callers fill the two they do not change from
     * local state.
     */
    private ReqModifyUserSettingBean buildSetting(String avatarUrl, String nickname, boolean notificationOpen) {
        ReqModifyUserSettingBean bean = new ReqModifyUserSettingBean();
        bean.setAvatar_url(avatarUrl);
        bean.setNickname(nickname);
        bean.setIs_on_msnotify(notificationOpen);
        return bean;
    }

    private void modifySetting(ReqModifyUserSettingBean bean) {
        // SettingSubscriber hides this dialog on both success and failure.
        getView().showLoadingTextDialog(R.string.text_submitting, 15000000L);
        addDisposable(model.getUserService().modifyUserSetting(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SettingSubscriber()));
    }

    /**
     * Stores what the server saved and shows it. On failure the stored values are shown again, so
     * a switch the user already flipped goes back.
     */
    private class SettingSubscriber extends HttpSubscriber<ResUserSettingBean> {
        @Override
        protected void onSuccess(ResUserSettingBean response, int code, String msg) {
            getView().hideLoadingTextDialog();
            ResUserSettingBean.DataBean data = response.getData();
            // Server values are stored before the view is refreshed, so the view shows what was
            // saved, not what the user typed.
            model.saveUserSetting(data);
            getView().refreshHeadIcon(data.getAvatar_url());
            getView().refreshUserName(data.getNickname());
            getView().refreshNotificationState(data.isIs_on_msnotify());
        }

        @Override
        protected void onFailure(int code, String msg) {
            getView().hideLoadingTextDialog();
            getView().showToast(msg);
            // Only the notification switch is reset; the avatar and nickname views are not
            // refreshed on failure.
            getView().refreshNotificationState(SettingManager.isIsNotificationOpen());
        }
    }
}
