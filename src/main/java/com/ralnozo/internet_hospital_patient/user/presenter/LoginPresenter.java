/*
 * Logs the patient in by password or by a WeChat code, and then into the IM service. Both entry
 * points chain three requests: the login call yields a token that is saved, then getUserConfig
 * hands its data to saveUserImInfo, then getUserInfo hands its data to saveUserInfo. A missing
 * data field at any step becomes an error carrying the server's desc. Only after both saves does
 * loginIm run, which reads the IM key, account and password from UserManager, starts the IM
 * session and push, and reports loginSuccess. getVerify is a separate call that requests an SMS
 * code for a phone number.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqWechatLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResWechatLoginBean;
import com.ralnozo.internet_hospital_patient.common.util.RsaUtils;
import com.ralnozo.internet_hospital_patient.im.ImNotificationProvider;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.user.contract.LoginContract;
import com.ralnozo.internet_hospital_patient.user.model.LoginModel;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View, LoginContract.Model> implements LoginContract.Presenter {

    /**
     * Sentinel message put into the CustomException when the WeChat account has no bound phone.
     * The WeChat onFailure compares msg against it to route to the phone-binding screen instead of
     * showing a failure message.
     */
    private final String EXCEPTION_UN_BIND_PHONE = "EXCEPTION_UN_BIND_PHONE";

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    @Override
    public void getPicVerify() {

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
                    protected void onSuccess(ResGetVerifyBean resGetVerifyBean, int code, String msg) {
                        // The toast appears only when the response carries data; a success without
                        // data shows nothing.
                        if (resGetVerifyBean.getData() != null) {
                            getView().showToast("手机验证码发送成功");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // A 503 from this endpoint replaces the server message with a fixed notice
                        // about the request limit within two hours before it is shown.
                        if(code == 503){
                            msg = "2小时内仅能请求10次";
                        }
                        getView().showToast(msg);
                    }
                }));
    }

    @Override
    public void loginByWeChat(String jsCode) {
        model.saveToken("", false);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        ReqWechatLoginBean bean = new ReqWechatLoginBean();
        bean.setJs_code(jsCode);
        // The flatMaps run in order, so each later request is made only after the previous one
        // returned data. An Observable.error from either one skips the rest of the chain and lands
        // in onFailure.
        Disposable subscribe = model.getUserService().loginByWeChat(bean)
                .flatMap(new Function<ResWechatLoginBean, ObservableSource<ResUserConfigBean>>() {
                    @Override
                    public ObservableSource<ResUserConfigBean> apply(@io.reactivex.annotations.NonNull ResWechatLoginBean resWechatLoginBean) {
                        if (resWechatLoginBean.getData() == null) {
                            return Observable.error(new CustomException(resWechatLoginBean.getDesc()));
                        }
                        // An unbound account still gets its token saved, with the flag set to
                        // true, before the chain is stopped with the sentinel error.
                        if (!resWechatLoginBean.getData().isIs_bind_phone()) {
                            model.saveToken(resWechatLoginBean.getData().getToken(), true);
                            return Observable.error(new CustomException(EXCEPTION_UN_BIND_PHONE));
                        }
                        // A bound account saves the token with the flag false and continues to the
                        // user config request.
                        model.saveToken(resWechatLoginBean.getData().getToken(), false);
                        return model.getUserService().getUserConfig();
                    }
                })
                .flatMap(new Function<ResUserConfigBean, ObservableSource<ResUserInfoBean>>() {
                    @Override
                    public ObservableSource<ResUserInfoBean> apply(@io.reactivex.annotations.NonNull ResUserConfigBean resUserConfigBean) {
                        if (resUserConfigBean.getData() == null) {
                            return Observable.error(new CustomException(resUserConfigBean.getDesc()));
                        }
                        model.saveUserImInfo(resUserConfigBean.getData());
                        return model.getUserService().getUserInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUserInfoBean>() {
                    @Override
                    protected void onSuccess(ResUserInfoBean resUserInfoBean, int code, String msg) {
                        // The loading dialog is closed here and loginIm opens a new one for the IM
                        // step, so loading stays visible until the IM login answers.
                        getView().hideLoadingTextDialog();
                        if (resUserInfoBean != null && resUserInfoBean.getData() != null) {
                            model.saveUserInfo(resUserInfoBean.getData());

                            loginIm();
                        } else {
                            // Reached when the last request succeeds without user data; nothing is
                            // saved and loginIm is not called.
                            getView().loginFailure("数据异常，登陆失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Any failure other than the unbound-phone sentinel, including a missing
                        // data field earlier in the chain, is shown as a login failure with its
                        // message.
                        if (msg.equals(EXCEPTION_UN_BIND_PHONE)) {
                            getView().bingPhone();
                        } else {
                            getView().loginFailure(msg);
                        }
                    }
                });
        addDisposable(subscribe);
    }

    @Override
    public void login(String account, String pwd, String code) {
        model.saveToken("", false);
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Same chain as loginByWeChat without the phone-binding branch: every login response that
        // has data saves its token with the flag false.
        Disposable subscribe = ((LoginContract.Model) model).loginByPwd(account, pwd, code)
                .flatMap(new Function<ResLoginBean, ObservableSource<ResUserConfigBean>>() {
                    @Override
                    public ObservableSource<ResUserConfigBean> apply(@io.reactivex.annotations.NonNull ResLoginBean resLoginBean) {
                        if (resLoginBean.getData() == null) {
                            return Observable.error(new CustomException(resLoginBean.getDesc()));
                        }
                        model.saveToken(resLoginBean.getData().getToken(), false);
                        return model.getUserService().getUserConfig();
                    }
                })
                .flatMap(new Function<ResUserConfigBean, ObservableSource<ResUserInfoBean>>() {
                    @Override
                    public ObservableSource<ResUserInfoBean> apply(@io.reactivex.annotations.NonNull ResUserConfigBean resUserConfigBean) {
                        if (resUserConfigBean.getData() == null) {
                            return Observable.error(new CustomException(resUserConfigBean.getDesc()));
                        }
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
                        if (resUserInfoBean != null && resUserInfoBean.getData() != null) {
                            model.saveUserInfo(resUserInfoBean.getData());
                            loginIm();
                        } else {
                            getView().loginFailure("数据异常，登陆失败");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The password path has no sentinel check, so every failure goes straight
                        // to loginFailure.
                        getView().loginFailure(msg);
                    }
                });
        addDisposable(subscribe);
    }

    /**
     * Second stage of both logins; it runs only after user info was saved.
     */
    private void loginIm() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The stored IM app key and password pass through RsaUtils.getDecodeStr before use.
        // IMManager.init is called with the decoded key before login on every attempt.
        String imAppKey = RsaUtils.getDecodeStr(UserManager.get().getImAppKey());
        IMManager.getInstance().init(getView().getActivity().getApplicationContext(), imAppKey, ImNotificationProvider.getInstance());
        String password = RsaUtils.getDecodeStr(UserManager.get().getImPassword());
        IMManager.getInstance().login(UserManager.get().getIMAccount(), password, getView().getActivity(), new IMManager.OnImLoginListener() {
            @Override
            public void onSuccess() {
                IMManager.getInstance().setCurrentUserName(UserManager.get().getNickName());
                IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getAvatar());
                IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(),UserManager.get().getNickName(),UserManager.get().getAvatar());
                PushManager.startPush(UserManager.get().getUserId());
                getView().hideLoadingTextDialog();
                getView().loginSuccess();
            }

            @Override
            public void onError(int code, String message) {
                // An IM failure reports a generic failure message; nothing here clears the token
                // or user info saved earlier.
                getView().hideLoadingTextDialog();
                getView().loginFailure("登陆失败");
            }
        });
    }
}
