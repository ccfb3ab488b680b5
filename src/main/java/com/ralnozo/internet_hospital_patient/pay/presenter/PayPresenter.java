/*
 * Drives the pay screen in two ways. It asks whether an order is paid and turns the answer into
 * either a success result or the seconds left in a 30-minute window. It also requests signed
 * payment parameters from the server and hands them to the WeChat or Alipay SDK. Each network call
 * runs on an IO thread, reports back on the main thread, and is registered with addDisposable
 * alongside the presenter's other work.
 */
package com.ralnozo.internet_hospital_patient.pay.presenter;

import android.app.Activity;
import android.util.Log;

import com.albabapay.OrderInfoUtil2_0;
import com.alipay.sdk.app.PayTask;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.App;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ReqOrderPayBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResAliPayOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderPayBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderStatusBean;
import com.ralnozo.internet_hospital_patient.pay.contract.PayContract;
import com.ralnozo.internet_hospital_patient.pay.model.PayModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayPresenter extends BasePresenterImpl<PayContract.View, PayContract.Model> implements PayContract.Presenter {

    /**
     * Order lifetime in seconds: 30 * 60 = 1800, the countdown start for an order with no time
     * elapsed.
     */
    private final long ORDER_EXPIRED_TIME = 30 * 60L;

    /**
     * payV2 blocks until the Alipay flow returns, so this must run off the main thread; the flag
     * asks the SDK to show its own loading UI.
     */
    private Map<String, String> payByAlipaySdk(ResAliPayOrderBean.DataBean bean, ResAliPayOrderBean.DataBean dataBean) throws Exception {
        PayTask alipay = new PayTask(getView().getActivity());
        return alipay.payV2(bean.getStr_order(), true);

    }

    /**
     * 调起支付宝支付
     */
    private void jumpToAliPay(final ResAliPayOrderBean.DataBean bean) {
        // Wraps the blocking SDK call in a single-item stream so it runs on an IO thread while the
        // returned result map is handled on the main thread.
        Disposable subscribe = Observable.just(bean)
                .map(dataBean -> payByAlipaySdk(bean, dataBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {
                    @Override
                    public void onNext(@NonNull Map<String, String> stringStringMap) {
                        // The SDK's result map is only logged; the paid state is picked up by
                        // checkOrder when the pay screen resumes.
                        Log.i("支付数据", "onNext: " + stringStringMap.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(subscribe);
    }


    /**
     * 调起微信进行支付
     */
    private void jumpToWeChatPay(final ResOrderPayBean.DataBean bean) {
        // WeChat payment needs the client app; without it the user gets a toast and no request is
        // sent.
        if (!App.getWxApi().isWXAppInstalled()) {
            getView().showToast("您还未安装微信客户端");
            return;
        }

        // Each PayReq field is copied straight from the server's order-pay response, which carries
        // the already signed values; the request then goes out through the WeChat API held by App.
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.packageValue = bean.getPackageX();
        request.sign = bean.getPaySign();
        request.prepayId = bean.getPrepay_id();
        request.partnerId = bean.getPartner_id();
        App.getWxApi().sendReq(request);
    }

    @Override
    public void checkOrder(int orderId, int orderType) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The status answer either ends the flow as paid or feeds the view's countdown with the
        // seconds left.
        addDisposable(model.getOrderStatus(orderId,orderType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResOrderStatusBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResOrderStatusBean resBodyBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null data payload leaves the screen as it was, apart from hiding the
                        // dialog.
                        if (resBodyBean.getData()!=null) {
                            if (resBodyBean.getData().isIs_paid()) {
                                // RESULT_OK tells whichever screen started this one for a result
                                // that the order is paid, before jumpToResult finishes it.
                                getView().getActivity().setResult(Activity.RESULT_OK);
                                getView().jumpToResult(true);
                            } else {
                                // Elapsed milliseconds since the server's create_time, parsed by
                                // DateUtil.parseLong3.
                                long createTime = System.currentTimeMillis() - DateUtil.parseLong3(resBodyBean.getData().getCreate_time());
                                // A negative difference, meaning the create time lies ahead of the
                                // device clock, falls back to the full 1800 seconds.
                                if (createTime< 0) {
                                    createTime = ORDER_EXPIRED_TIME;
                                } else {
                                    // Example: an order created 10 minutes ago gives 600000 ms,
                                    // and 1800 - 600 = 1200 seconds left; past 30 minutes the
                                    // value is zero or negative and the view reports failure.
                                    createTime = (ORDER_EXPIRED_TIME - (createTime / 1000));
                                }
                                getView().refresh(createTime);
                            }
                        }
                    }
                })
        );
    }

    /**
     * Provides the PayModel that checkOrder and pay use as model.
     */
    @Override
    protected PayContract.Model createModel() {
        return new PayModel();
    }

    @Override
    public void pay(int orderId, int orderType, int payWay) {
        // Describes an in-app payment for the given order, with orderType sent as the service type
        // and a fixed charge description.
        ReqOrderPayBean bean = new ReqOrderPayBean();
        bean.setIs_app(true);
        bean.setBody("示例医院收费");
        bean.setService_type(orderType);
        bean.setOrder_id(orderId);
        // 微信
        if (payWay == 0) {
            // Only payWay 0 takes this WeChat path; any other value goes to the Alipay branch.
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
            addDisposable(model.getCommonService()
                    .orderPay(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new HttpSubscriber<ResOrderPayBean>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            getView().hideLoadingTextDialog();
                            getView().showToast(msg);
                        }

                        @Override
                        protected void onSuccess(ResOrderPayBean resBodyBean, int code, String msg) {
                            getView().hideLoadingTextDialog();
                            // Hands the signed parameters to jumpToWeChatPay, which sends them
                            // only when the WeChat app is installed.
                            jumpToWeChatPay(resBodyBean.getData());
                        }
                    }));
        } else {    // 支付宝
            ReqOrderPayBean bean1 = new ReqOrderPayBean();
            bean1.setIs_app(true);
            bean1.setBody("示例医院收费");
            bean1.setService_type(orderType);
            bean1.setOrder_id(orderId);
            // Requests a signed Alipay order string; the installed-app check happens only after
            // the response arrives.
            addDisposable(model.getCommonService()
                    .orderAliPay(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new HttpSubscriber<ResAliPayOrderBean>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            getView().hideLoadingTextDialog();
                            getView().showToast(msg);
                        }

                        @Override
                        protected void onSuccess(ResAliPayOrderBean resBodyBean, int code, String msg) {
                            getView().hideLoadingTextDialog();
                            // Without the Alipay client the user gets a toast and the returned
                            // order string is not used.
                            if (OrderInfoUtil2_0.isAliPayInstalled(getView().getContext())) {
                                jumpToAliPay(resBodyBean.getData());
                            } else {
                                getView().showToast("您还未安装支付宝客户端");
                            }
                        }
                    })
            );
        }
    }
}
