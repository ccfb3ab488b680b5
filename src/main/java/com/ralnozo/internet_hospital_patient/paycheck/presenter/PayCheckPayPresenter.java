/*
 * Drives the payment screen by asking the server for an order's status and by creating a prepay
 * order that is handed to the WeChat SDK. Each request shows a loading dialog and runs on the io
 * scheduler. Results are delivered on the main thread, and the dialog is hidden in both callbacks.
 * Every subscription is registered through addDisposable. After a successful pay(), the order and
 * patient are recorded in static fields. checkPaymentOrderInfo compares against them when the
 * screen resumes after the WeChat app.
 */
package com.ralnozo.internet_hospital_patient.paycheck.presenter;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.App;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResAliPayOrderBean;
import com.ralnozo.internet_hospital_patient.paycheck.bean.ResPaymentDetailBean;
import com.ralnozo.internet_hospital_patient.paycheck.bean.ResRegistrationBean;
import com.ralnozo.internet_hospital_patient.paycheck.contract.PayCheckPayContract;
import com.ralnozo.internet_hospital_patient.paycheck.contract.ResPayBean;
import com.ralnozo.internet_hospital_patient.paycheck.http.PayHttpSubscriber;
import com.ralnozo.internet_hospital_patient.paycheck.model.PayCheckPayModel;
import com.ralnozo.internet_hospital_patient.paycheck.view.PayCheckPayActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayCheckPayPresenter extends BasePresenterImpl<PayCheckPayContract.View, PayCheckPayContract.Model> implements PayCheckPayContract.Presenter {

    private final long ORDER_EXPIRED_TIME = 30*60L;

    /**
     * These fields are static, so they outlive this presenter instance. They hold the last order
     * and patient for which pay() got a prepay order, and stay null until then.
     */
    private static String currentOrderId;
    private static String currentPatientId;
    @Override
    public void checkPaymentOrderInfo(String orderId,String patientId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getPayService().getPaymentDetail(orderId, patientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayHttpSubscriber<ResPaymentDetailBean>() {
                    @Override
                    protected void onBusinessSuccess(ResPaymentDetailBean data, int code, String message) {
                        // A successful detail response only closes the dialog; the screen stays
                        // open so the user can pay.
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onBusinessError(int code, String message) {
                        getView().hideLoadingTextDialog();
                        // A server error (any code but -2) for the very order and patient just
                        // sent to WeChat is taken as the order being paid, so the view closes. A
                        // local failure (-2) or a different order only shows the message.
                        if (code != -2 && orderId.equals(currentOrderId) && patientId.equals(currentPatientId)) {
                            getView().payResult(true);
                        } else {
                            getView().showToast(message);
                        }
                    }
                }));
    }

    @Override
    public void checkRegistrationOrder(String orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getPayService().getRegistrationDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayHttpSubscriber<ResRegistrationBean>() {
                    @Override
                    protected void onBusinessSuccess(ResRegistrationBean data, int code, String message) {
                        getView().hideLoadingTextDialog();
                        // Order status 1 counts as paid. Any other status passes false, which the
                        // activity leaves without effect.
                        getView().payResult(data.getResult().getOrderStatus()==1);
                    }

                    @Override
                    protected void onBusinessError(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }
                }));
    }

    @Override
    protected PayCheckPayContract.Model createModel() {
        return new PayCheckPayModel();
    }

    /**
     * Runs the Alipay SDK's payV2 with the order string of the first argument and returns the
     * SDK's result map. jumpToAliPay calls it on the io scheduler.
     */
    private Map<String, String> payByAliPay(ResAliPayOrderBean.DataBean str_order, ResAliPayOrderBean.DataBean temp) throws Exception {
        final PayTask payTask = new PayTask(getView().getActivity());
        Map<String, String> result = payTask.payV2(str_order.getStr_order(), true);
        return result;
    }

    private void jumpToAliPay(ResAliPayOrderBean.DataBean bean) {
        // The SDK call is wrapped in an Observable so it runs on io and its result map reaches the
        // main thread, where it is logged.
        addDisposable(Observable.just(bean)
                .map(x -> payByAliPay(bean, x))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> resultMap) {
                        Log.i("支付数据", "onNext: " + resultMap.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    private void jumpToWeChatPay(ResPayBean.DataBean result) {
        // If the WeChat app is not installed, no request is sent and a toast is shown instead.
        if (!App.getWxApi().isWXAppInstalled()) {
            getView().showToast("您还未安装微信客户端");
            return;
        }
        // Each field of the server's prepay response is copied into the SDK request. sendReq
        // returns no payment result. The status check in the activity's onResume is what later
        // sees whether the order was paid.
        PayReq req = new PayReq();
        req.appId = result.getAppid();
        req.nonceStr = result.getNoncestr();
        req.timeStamp = result.getTimestamp();
        req.packageValue = result.getPackageX();
        req.sign = result.getSign();
        req.prepayId = result.getPrepayid();
        req.partnerId = result.getPartnerid();
        App.getWxApi().sendReq(req);

    }

    @Override
    public void pay(String orderId, String patientId,final int orderType, String hospitalId, int publicOrOnline) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        Observable observable = null;
        // Registration orders need only the order id. Payment orders also send the patient and
        // hospital ids.
        if (orderType == PayCheckPayActivity.ORDER_TYPE_REGISTRATION) {
            observable = model.getPayService().orderPay(orderId);
        } else if (orderType == PayCheckPayActivity.ORDER_TYPE_PAYMENT){
            observable = model.getPayService().paymentPay(orderId, patientId, hospitalId);
        }
        // Any other order type leaves observable null, for example the activity's default 0 when
        // the extra is missing. The dialog is closed and no request is made.
        if (observable == null) {
            getView().hideLoadingTextDialog();
            return;
        }
        addDisposable((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PayHttpSubscriber<ResPayBean>() {
                    @Override
                    protected void onBusinessSuccess(ResPayBean data, int code, String message) {
                        // The order is recorded before leaving for WeChat so that
                        // checkPaymentOrderInfo can recognise it on return.
                        currentOrderId = orderId;
                        currentPatientId = patientId;
                        getView().hideLoadingTextDialog();
                        jumpToWeChatPay(data.getResult());
                    }

                    @Override
                    protected void onBusinessError(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }
                }));
    }
}
