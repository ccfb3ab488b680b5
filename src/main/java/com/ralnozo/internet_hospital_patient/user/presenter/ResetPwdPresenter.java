/*
 * Runs the three requests behind the password screens: fetching a picture captcha, requesting an
 * SMS code and submitting the reset. Each request is added with addDisposable, runs on the io
 * scheduler and reports on the main thread. Only action shows the loading dialog, and both of its
 * callbacks hide it before telling the view.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResGetVerifyBean;
import com.ralnozo.internet_hospital_patient.user.contract.ResetPwdContract;
import com.ralnozo.internet_hospital_patient.user.model.ResetPwdModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for forgot-password and change-password: picture captcha, SMS code and the reset.
 */
public class ResetPwdPresenter extends BasePresenterImpl<ResetPwdContract.View, ResetPwdContract.Model> implements ResetPwdContract.Presenter {

    @Override
    protected ResetPwdContract.Model createModel() {
        return new ResetPwdModel();
    }

    @Override
    public void getPicVerify() {
        addDisposable(model.getPicVerify()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPicVerifyBean>() {
                    @Override
                    protected void onSuccess(ResPicVerifyBean data, int code, String msg) {
                        // The payload is the captcha picture as Base64 text, which the view decodes.
                        if (data.getData() != null) {
                            // Nothing reaches the view when the payload is missing, so the old
                            // captcha stays in place.
                            getView().updatePicVerify(data.getData().getImage());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Captcha failures show the server message unchanged, unlike getVerify's
                        // 503 case.
                        getView().showToast(msg);
                    }
                }));
    }

    @Override
    public void getVerify(String phone) {
        ReqGetVerifyBean bean = new ReqGetVerifyBean();
        bean.setPhone(phone);
        // This is the same SMS request as in registration, built from the phone number alone.
        addDisposable(model.getUserService().getVerify(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResGetVerifyBean>() {
                    @Override
                    protected void onSuccess(ResGetVerifyBean data, int code, String msg) {
                        // A sent code is confirmed only when the answer has data; otherwise the
                        // success path stays silent.
                        if (data.getData() != null) {
                            getView().showToast("手机验证码发送成功");
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Server code 503 replaces the message with a fixed rate-limit text before
                        // the toast.
                        if (code == 503) {
                            msg = "2小时内仅能请求10次";
                        }
                        getView().showToast(msg);
                    }
                }));
    }

    /**
     * The view passes (phone, SMS code, picture code, password); ResetPwdModel.resetPwd takes
     * (phone, SMS code, password, picture code).
     */
    @Override
    public void action(String phone, String verifyCode, String picCode, String password) {
        // The dialog opens before the request and is closed in both callbacks.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // All four arguments are Strings, so the compiler cannot catch a swap; a change to either
        // the view's or the model's parameter order means revisiting this call.
        addDisposable(model.resetPwd(phone, verifyCode, password, picCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onSuccess(BaseApiEntity data, int code, String msg) {
                        // The answer body is not inspected; reaching onSuccess is enough to report
                        // success.
                        getView().hideLoadingTextDialog();
                        getView().actionSuccess();
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Only the message is shown, and actionSuccess is not called.
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }
}
