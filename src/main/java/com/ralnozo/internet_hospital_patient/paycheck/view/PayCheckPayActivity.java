/*
 * Payment screen that shows the amount, lets the user pick a pay method and submit, and counts
 * down to expiry for registration orders. Order data arrives in intent extras from the two web
 * pages. Each onResume asks the presenter for the order's status, and payResult(true) finishes
 * with RESULT_OK. The countdown is an Rx stream that ticks once a second on the computation
 * scheduler. It is drawn on the main thread into four digit views and disposed by stopCount.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.paycheck.contract.PayCheckPayContract;
import com.ralnozo.internet_hospital_patient.paycheck.presenter.PayCheckPayPresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 支付页
 */
public class PayCheckPayActivity extends MVPActivityImpl<PayCheckPayContract.Presenter> implements PayCheckPayContract.View {

    @BindView(R.id.tv_minute_1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute_2)
    TextView tvMinute2;
    @BindView(R.id.tv_second_1)
    TextView tvSecond1;
    @BindView(R.id.tv_second_2)
    TextView tvSecond2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    private String orderId,patientId, money,hospitalId;
    /**
     * Stays 0 when the extra is missing. 0 matches neither order type, so no status check,
     * countdown or payment request happens.
     */
    private int orderType = 0;

    /**
     * These codes are set in EXTRA_ORDER_TYPE by the web pages' bridge methods. Registration (102)
     * gets the countdown; payment (103) also sends patient and hospital ids.
     */
    public static final int ORDER_TYPE_REGISTRATION = 102;
    public static final int ORDER_TYPE_PAYMENT = 103;
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";
    public static final String EXTRA_ORDER_TYPE = "extra_order_type";
    public static final String EXTRA_PAY_MONEY = "extra_pay_money";
    public static final String EXTRA_HOSPITAL_ID = "extra_hospital_id";
    //结算过期时间
    private final long ORDER_EXPIRED_TIME = 10*60L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_check_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        // WeChat starts selected and the Alipay option is hidden, so submit goes with the WeChat
        // choice unless tv_ali_pay is clicked.
        tvWechatPay.setSelected(true);
        setToolbarTitle("支付方式");
        tvAliPay.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        patientId = intent.getStringExtra(EXTRA_PATIENT_ID);
        hospitalId = intent.getStringExtra(EXTRA_HOSPITAL_ID);
        orderType = intent.getIntExtra(EXTRA_ORDER_TYPE, 0);
        money = intent.getStringExtra(EXTRA_PAY_MONEY);
        // The amount is shown exactly as the caller passed it, with no parsing or formatting.
        tvMoney.setText("¥ "+money+"元");
        if (orderType == ORDER_TYPE_REGISTRATION) {
            llCountDown.setVisibility(View.VISIBLE);
            // The countdown starts at 600 seconds. The first tick (counter 0) gives 600 remaining,
            // drawn as 1 0 0 0, that is 10:00.
            startCount(ORDER_EXPIRED_TIME);
        } else {
            llCountDown.setVisibility(View.GONE);
        }
    }

    @Override
    protected PayCheckPayContract.Presenter createPresenter() {
        return new PayCheckPayPresenter();
    }

    @OnClick({R.id.tv_wechat_pay, R.id.tv_ali_pay, R.id.btn_submit,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_pay:
                tvWechatPay.setSelected(true);
                tvAliPay.setSelected(false);
                break;
            case R.id.tv_ali_pay:
                tvAliPay.setSelected(true);
                tvWechatPay.setSelected(false);
                break;
            case R.id.btn_submit:
                goPay();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orderType == ORDER_TYPE_PAYMENT) {
            // Runs on every resume, the first one included and each return from the WeChat app, so
            // a completed payment closes the screen.
            presenter.checkPaymentOrderInfo(orderId, patientId);
        } else if (orderType==ORDER_TYPE_REGISTRATION){
            presenter.checkRegistrationOrder(orderId);
        }
    }

    private void goPay() {
        // Sends 1 when WeChat is not selected and 0 when it is.
        presenter.pay(orderId,patientId, orderType,hospitalId,!tvWechatPay.isSelected() ? 1 : 0);
    }

    @Override
    public void payResult(boolean isPay) {
        if (isPay) {
            // Reports success to a caller that used startActivityForResult; the outpatient payment
            // page then reloads.
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    private Disposable subscription;

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here when finishing ends the ticks sooner than onDestroy would. onDestroy stops
        // again for other exits, and stopCount accepts a second call.
        if (this.isFinishing()) {
            stopCount();
        }
    }

    @Override
    protected void onDestroy() {
        stopCount();
        super.onDestroy();
    }

    /**
     * Restarts the countdown from a remaining time in seconds. Zero or less calls
     * payResult(false), which changes nothing. Only registration orders react.
     */
    @Override
    public void refresh(long time) {
        if (orderType!=ORDER_TYPE_REGISTRATION){
            return;
        }
        if (time <= 0) {
            payResult(false);
        } else {
            // The old timer is disposed first so two streams never write the digits at once.
            stopCount();
            startCount(time);
        }
    }

    private void startCount(long time) {
        // A computation worker emits 0, 1, 2 and so on every second, starting at once. takeWhile
        // keeps ticks up to and including time, so time+1 values are drawn before the stream
        // completes. On each tick the worker checks for disposal and shuts itself down once the
        // subscriber has disposed.
        subscription = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(final ObservableEmitter<Long> emitter) throws Exception {
                final Scheduler.Worker worker = Schedulers.computation().createWorker();
                worker.schedulePeriodically(new Runnable() {
                    long counter = 0;
                    @Override
                    public void run() {
                        try {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(counter++);
                            } else {
                                System.out.println();
                                worker.dispose();
                                emitter.onComplete();
                            }
                        } catch (Throwable t) {
                            // If emitting throws, the worker is disposed before the error is
                            // passed on, so no further ticks are scheduled.
                            try {
                                worker.dispose();
                            } finally {
                                emitter.onError(t);
                            }
                        }
                    }
                }, 0, 1, TimeUnit.SECONDS);
            }
        }).takeWhile(new Predicate<Long>() {
            @Override
            public boolean test(Long aLong) throws Exception {
                if(time>=aLong){
                    return true;
                }else{
                    return false;
                }
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The views are nulled by unbind, so a tick that lands after that
                                // is ignored.
                                if (tvMinute1 == null) {
                                    return;
                                }
                                // The remaining seconds are split into four digits. For example,
                                // time 600 at tick 5 gives msTime 595, which is 9 minutes 55
                                // seconds, drawn as 0 9 5 5.
                                long msTime = time - aLong;
                                int second = (int) (msTime % 60 % 10);
                                int second1 = (int) (msTime % 60 / 10);
                                int minute = (int) (msTime / 60 % 10);
                                int minute1 = (int) (msTime / 60 / 10);
                                tvMinute1.setText(minute1 + "");
                                tvMinute2.setText(minute + "");
                                tvSecond1.setText(second1 + "");
                                tvSecond2.setText(second + "");
                            }
                        }
                );
    }

    private void stopCount() {
        // Clearing the field lets a later startCount store a fresh subscription. A null or already
        // disposed subscription is left as it is.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }
}
