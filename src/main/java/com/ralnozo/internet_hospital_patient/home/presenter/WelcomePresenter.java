/*
 * Decides where the app goes at startup: with no saved token it wipes local leftovers and opens
 * login; otherwise it auto-logs in, fetches the user config for accounts with a bound phone, saves
 * it, logs into IM and opens the main screen. The flatMap turns the auto-login reply into one of
 * three outcomes (an error, the Integer 0, or the config bean), and onNext, on the main thread,
 * branches on that type. Every failure path, including IM login errors, ends in startLogin.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.text.TextUtils;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAutoLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.util.RsaUtils;
import com.ralnozo.internet_hospital_patient.home.contract.WelcomeContract;
import com.ralnozo.internet_hospital_patient.home.model.WelcomeModel;
import com.ralnozo.internet_hospital_patient.im.ImNotificationProvider;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WelcomePresenter extends BasePresenterImpl<WelcomeContract.View, WelcomeContract.Model> implements WelcomeContract.Presenter {

    /**
     * Supplies the model that checkLogin uses for the token, the user service and saving user
     * info.
     */
    @Override
    protected WelcomeContract.Model createModel() {
        return new WelcomeModel();
    }

    @Override
    public void checkLogin() {
        // TextUtils.isEmpty is true for both null and "", so either means no session and the
        // server is never called.
        if (TextUtils.isEmpty(model.getToken())) {//无登录的账号
            SysMsgCacheManager.get().cleanLastUnReadSystemMsg(getView().getContext());
            UserManager.get().clearAccount();
            getView().startLogin();
        } else {
            addDisposable(model.getUserService()
                    .autoLogin()
                    .flatMap(new Function<ResAutoLoginBean, ObservableSource<Object>>() {
                        @Override
                        public ObservableSource<Object> apply(ResAutoLoginBean resAutoLoginBean) throws Exception {
                            // A null data payload becomes an error carrying the server's desc
                            // text, so it reaches onError and the login screen.
                            if (resAutoLoginBean.getData() == null) {
                                return Observable.error(new CustomException(resAutoLoginBean.getDesc()));
                            } else {
                                if (!resAutoLoginBean.getData().isIs_bind_phone()) {//未绑定手机号码
                                    // The 0 is only a marker: onNext recognises it by its Integer
                                    // type, not its value.
                                    return Observable.just(0);
                                } else {
                                    // The config bean is widened to Object so both branches emit
                                    // the same stream type that flatMap requires.
                                    return model.getUserService().getUserConfig().map(new Function<ResUserConfigBean, Object>() {
                                        @Override
                                        public Object apply(ResUserConfigBean resUserConfigBean) throws Exception {
                                            return resUserConfigBean;
                                        }
                                    });
                                }
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Object>() {
                        @Override
                        public void onError(Throwable e) {
                            getView().startLogin();
                        }

                        @Override
                        public void onNext(Object o) {
                            // An account without a bound phone is not kept: clearing the token and
                            // user id makes the next start take the no-token path.
                            if (o instanceof Integer) {//未绑定手机信息
                                model.clearToken();
                                UserManager.get().setUserId(null);
                                getView().startLogin();
                            } else if (o instanceof ResUserConfigBean) {
                                BaseApiEntity<ResUserConfigBean.DataBean> baseApiEntity = (ResUserConfigBean) o;
                                // A config reply with no data is handled exactly like an unbound
                                // phone.
                                if (baseApiEntity.getData() == null) {
                                    model.clearToken();
                                    UserManager.get().setUserId(null);
                                    getView().startLogin();
                                } else {
                                    // loginIm reads the IM app key, password, account, nick name
                                    // and avatar from UserManager, so it runs only after a config
                                    // with data has been saved.
                                    model.saveUserInfo(baseApiEntity.getData());
                                    loginIm();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        }
    }

    /**
     * Shows a loading dialog, initialises the IM client with the app key decoded by RsaUtils, then
     * logs in with the IM account and decoded password; both callbacks hide the dialog before
     * navigating.
     */
    private void loginIm() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);

        String decodeStr = RsaUtils.getDecodeStr(UserManager.get().getImAppKey());
        IMManager.getInstance().init(getView().getActivity().getApplicationContext(), decodeStr, ImNotificationProvider.getInstance());
        String decodeStr1 = RsaUtils.getDecodeStr(UserManager.get().getImPassword());
        IMManager.getInstance().login(UserManager.get().getIMAccount(), decodeStr1, getView().getActivity(), new IMManager.OnImLoginListener() {

            @Override
            public void onSuccess() {
                // Registers the user's nick name and avatar with IM, including in its user map
                // keyed by IM account, and starts push for the user id before opening the main
                // screen.
                IMManager.getInstance().setCurrentUserName(UserManager.get().getNickName());
                IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getAvatar());
                IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(), UserManager.get().getNickName(), UserManager.get().getAvatar());
                //启动推送
                PushManager.startPush(UserManager.get().getUserId());
                getView().hideLoadingTextDialog();
                getView().startMain();
            }

            @Override
            public void onError(int code, String error) {
                // An IM failure returns to login but leaves the token and saved user info in
                // place.
                getView().hideLoadingTextDialog();
                getView().startLogin();
            }
        });
    }
}
