/*
 * Drives phone binding as a chain of three requests followed by a chat login. bindPhone sends the
 * bind request and stores the returned token, fetches the user config and stores its chat
 * credentials, then fetches the user info and stores the profile. Each step needs what the
 * previous one saved, and a missing data body becomes an error that reaches onFailure. loginIm
 * then decodes the stored chat app key and password, initialises and logs into the chat service,
 * copies profile values into it and starts push before reporting success. getVerify requests an
 * SMS code separately.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResBindUserBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.util.RsaUtils;
import com.ralnozo.internet_hospital_patient.im.ImNotificationProvider;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.user.contract.BindPhoneContract;
import com.ralnozo.internet_hospital_patient.user.model.BindPhoneModel;
import com.evnonor.framework.exception.CustomException;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter extends BasePresenterImpl<BindPhoneContract.View,BindPhoneContract.Model> implements BindPhoneContract.Presenter {


    @Override
    public void bindPhone(String phone, String password, String verifyCode) {

        // One loading dialog covers the whole chain, and every exit path below hides it.
        getView().showLoadingTextDialog(R.string.text_loading,15000000);
        // subscribeOn applies to the whole chain, so both flatMap bodies, including the
        // UserManager writes, run on an io thread. Only the HttpSubscriber callbacks run on the
        // main thread.
        addDisposable(model.bindPhone(phone, password,verifyCode)
                .flatMap(new Function<ResBindUserBean, ObservableSource<ResUserConfigBean>>() {
                    @Override
                    public ObservableSource<ResUserConfigBean> apply(@NonNull ResBindUserBean resLoginBean) throws Exception {
                        // A bind response without data becomes a CustomException carrying the
                        // server's desc, so the next step never reads a null token.
                        if (resLoginBean.getData()==null){
                            return Observable.error(new CustomException(resLoginBean.getDesc()));
                        }
                        // flatMap runs these steps in order, so the token is saved before the
                        // getUserConfig request is even built.
                        model.saveToken(resLoginBean.getData().getToken());
                        return model.getUserService().getUserConfig();
                    }
                })
                .flatMap(new Function<ResUserConfigBean, ObservableSource<ResUserInfoBean>>() {
                    @Override
                    public ObservableSource<ResUserInfoBean> apply(@NonNull ResUserConfigBean resUserConfigBean) throws Exception {
                        // A config response without data stops the chain here with its desc as the
                        // error message.
                        if (resUserConfigBean.getData()==null){
                            return Observable.error(new CustomException(resUserConfigBean.getDesc()));
                        }
                        // Chat credentials are stored now because loginIm reads them back from
                        // UserManager, not from this response.
                        model.saveUserImInfo(resUserConfigBean.getData());
                        return model.getUserService().getUserInfo();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResUserInfoBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResUserInfoBean data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A successful response can still carry no data. In that case a toast is
                        // shown and the method stops before anything is saved or the chat login
                        // starts.
                        if (data.getData() == null) {
                            getView().showToast("数据异常，登陆失败");
                            return;
                        }
                        model.saveUserInfo(data.getData());
                        // The dialog was just hidden; loginIm shows it again for the chat login.
                        loginIm();
                    }
                }));
    }

    /**
     * Reads everything from UserManager, so it depends on saveUserImInfo and saveUserInfo having
     * run earlier in bindPhone.
     */
    private void loginIm(){
        getView().showLoadingTextDialog(R.string.text_loading,15000000);
        // The stored app key and password are passed through RsaUtils.getDecodeStr before the chat
        // service uses them.
        String imAppKey = RsaUtils.getDecodeStr(UserManager.get().getImAppKey());
        // init runs on every call, before login, with the application context.
        IMManager.getInstance().init(getView().getActivity().getApplicationContext(),imAppKey, ImNotificationProvider.getInstance());
        String imPassword = RsaUtils.getDecodeStr(UserManager.get().getImPassword());
        IMManager.getInstance().login(UserManager.get().getIMAccount(),imPassword,getView().getActivity(),new IMManager.OnImLoginListener() {
            @Override
            public void onError(int code, String errorMessage) {
                getView().hideLoadingTextDialog();
                // A failed chat login shows a fixed toast; the token and profile stored earlier
                // stay in UserManager.
                getView().showToast("登陆失败");
            }

            @Override
            public void onSuccess() {
                // Profile values are copied into the chat layer only after the chat login
                // succeeds.
                IMManager.getInstance().setCurrentUserName(UserManager.get().getNickName());
                IMManager.getInstance().setCurrentUserAvatar(UserManager.get().getAvatar());
                IMManager.getInstance().setUserMap(UserManager.get().getIMAccount(),UserManager.get().getNickName(),UserManager.get().getAvatar());
                // Push starts with the string user id saved by saveUserInfo.
                PushManager.startPush(UserManager.get().getUserId());
                getView().hideLoadingTextDialog();
                // bindSuccess is reached only here, after every network step and the chat login
                // have succeeded.
                getView().bindSuccess();
            }
        });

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
                    protected void onFailure(int code, String msg) {
                        getView().showToast("发送失败");
                    }

                    @Override
                    protected void onSuccess(ResGetVerifyBean data, int code, String msg) {
                        if (data.getData()!=null){
                            getView().showToast("发送验证码成功");
                        }

                    }
                }));
    }

    @Override
    protected BindPhoneContract.Model createModel() {
        // Supplies the model that bindPhone and the save calls in this presenter use.
        return new BindPhoneModel();
    }
}
