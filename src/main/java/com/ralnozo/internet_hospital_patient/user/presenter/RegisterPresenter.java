/*
 * Drives the register screen through the model and view supplied by BasePresenterImpl. getVerify
 * asks for an SMS code. register runs the registration request, token saving, the user-config
 * request and the user-info request as one RxJava stream, where any step with a null payload fails
 * the whole stream. It then hands over to loginIm, which initialises IM and logs in from the saved
 * account data. Every request is added with addDisposable, runs on the io scheduler and reports on
 * the main thread, and the loading dialog is hidden before each result reaches the view.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.util.RsaUtils;
import com.ralnozo.internet_hospital_patient.im.ImNotificationProvider;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.user.contract.RegisterContract;
import com.ralnozo.internet_hospital_patient.user.model.RegisterModel;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers with phone, SMS code and password, then runs the login chain: token, user config, user
 * info and IM login. The view hears registerSuccess only at the very end.
 */
public class RegisterPresenter extends BasePresenterImpl<RegisterContract.View, RegisterContract.Model> implements RegisterContract.Presenter {

    @Override
    protected RegisterContract.Model createModel() {
        return new RegisterModel();
    }

    @Override
    public void getVerify(String phone) {
        ReqGetVerifyBean bean = new ReqGetVerifyBean();
        bean.setPhone(phone);
        addDisposable(model.getUserService().getVerify(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResGetVerifyBean>() {
                    @Override
                    protected void onSuccess(ResGetVerifyBean data, int code, String msg) {
                        // Success is toasted only when the answer carries data; an answer without
                        // data shows nothing.
                        if (data.getData() != null) {
                            getView().showToast("手机验证码发送成功");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Code 503 from the server is shown as a fixed rate-limit message instead
                        // of the server's own text.
                        if (code == 503) {
                            msg = "2小时内仅能请求10次";
                        }
                        getView().showToast(msg);
                    }
                }));
    }

    /**
     * The view passes (phone, SMS code, plain password); RegisterModel.register takes them in that
     * order and hashes the password itself.
     */
    @Override
    public void register(String phone, String verifyCode, String password) {
        // The dialog stays up across all three chained requests and is hidden only in the
        // subscriber.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.register(phone, verifyCode, password)
                .flatMap(new Function<ResLoginBean, ObservableSource<ResUserConfigBean>>() {
                    @Override
                    public ObservableSource<ResUserConfigBean> apply(@NonNull ResLoginBean resLoginBean) {
                        // A registration answer without data becomes a CustomException carrying
                        // the server's desc, which ends the chain before any token is saved.
                        if (resLoginBean.getData() == null) {
                            return Observable.error(new CustomException(resLoginBean.getDesc()));
                        }
                        // The token is stored before the user-config request is created, so that
                        // request is made only after the session is saved.
                        model.saveToken(resLoginBean.getData().getToken());
                        return model.getUserService().getUserConfig();
                    }
                })
                .flatMap(new Function<ResUserConfigBean, ObservableSource<ResUserInfoBean>>() {
                    @Override
                    public ObservableSource<ResUserInfoBean> apply(@NonNull ResUserConfigBean resUserConfigBean) {
                        if (resUserConfigBean.getData() == null) {
                            return Observable.error(new CustomException(resUserConfigBean.getDesc()));
                        }
                        // The config data is stored before getUserInfo is requested; nothing from
                        // it is shown to the view.
                        model.saveUserImInfo(resUserConfigBean.getData());
                        return model.getUserService().getUserInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUserInfoBean>() {
                    @Override
                    protected void onSuccess(ResUserInfoBean resUserInfoBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // At this point the account is already registered and the token saved;
                        // only the user-info payload is missing.
                        if (resUserInfoBean.getData() == null) {
                            getView().showToast("数据异常，登陆失败");
                            return;
                        }
                        model.saveUserInfo(resUserInfoBean.getData());
                        // loginIm opens the loading dialog again, so the one just hidden reappears
                        // for the IM step.
                        loginIm();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }

    private void loginIm() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The stored IM app key, and below it the IM password, pass through RsaUtils.getDecodeStr
        // before use. The IM client is initialised with the application context before login.
        String imAppKey = RsaUtils.getDecodeStr(UserManager.get().getImAppKey());
        IMManager.getInstance().init(getView().getActivity().getApplicationContext(), imAppKey, ImNotificationProvider.getInstance());
        String password = RsaUtils.getDecodeStr(UserManager.get().getImPassword());
        IMManager.getInstance().login(UserManager.get().getIMAccount(), password, getView().getActivity(), new IMManager.OnImLoginListener() {
            @Override
            public void onSuccess() {
                // Display name, avatar and the user map are set from UserManager before startPush
                // is called and the view is told of success, so registerSuccess fires only after
                // the IM login and the push start.
                IMManager.getInstance().setCurrentUserName(UserManager.get().getNickName());
                IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getAvatar());
                IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(), UserManager.get().getNickName(), UserManager.get().getAvatar());
                PushManager.startPush(UserManager.get().getUserId());
                getView().hideLoadingTextDialog();
                getView().registerSuccess();
            }

            @Override
            public void onError(int code, String message) {
                // On IM failure the server account and the saved user data remain; only a toast is
                // shown, and registerSuccess is not called.
                getView().hideLoadingTextDialog();
                getView().showToast("登陆失败");
            }
        });
    }
}
