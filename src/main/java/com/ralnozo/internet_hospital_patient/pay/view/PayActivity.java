/*
 * Shows the payment screen for one order. It reads the order id, type and amount from the starting
 * intent, lets the user pick a payment method, and forwards the choice to the presenter. On each
 * onResume it asks the presenter for the order status, which either opens the result screen or
 * calls refresh with the seconds left. refresh restarts a one-second countdown drawn on four digit
 * views. The subscription field is the shared timer state, cleared by stopCount before each
 * restart and when the screen finishes; prescription orders hide the countdown and skip refresh.
 */
package com.ralnozo.internet_hospital_patient.pay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.AdvisoryOrderListActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConsultListActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;
import com.ralnozo.internet_hospital_patient.pay.contract.PayContract;
import com.ralnozo.internet_hospital_patient.pay.presenter.PayPresenter;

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

public class PayActivity extends MVPActivityImpl<PayContract.Presenter> implements PayContract.View {
    /**
     * These keys are read in initData, and jumpToResult passes the same literal strings on to the
     * result screen.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id"; // 订单Id
    public static final String EXTRA_ORDER_TYPE = "extra_order_type"; // 订单类型
    public static final String EXTRA_PAY_MONEY = "extra_pay_money";   // 支付金额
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
    // 订单ID
    private int orderId;
    // 订单类型
    private int orderType;
    // 订单金额
    private String money;
    /**
     * The running countdown; set back to null once stopCount disposes it.
     */
    private Disposable subscription;

    /**
     * 回到上一层
     */
    private void dispatchBack() {
        // 返回
        startToActivity(new Intent(this, MainActivity.class));
        // The home screen is started first, then the order list matching the type; any type other
        // than prescription or advisory platform goes to the consult list.
        if (orderType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {
            startToActivity(new Intent(this, PrescriptionOrderListActivity.class));
        } else if (orderType == Mapping.PayType.ADVISORY_PLATFORM.getCode()) {
            startToActivity(new Intent(this, AdvisoryOrderListActivity.class));
        } else {
            startToActivity(new Intent(this, ConsultListActivity.class));
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_wechat_pay, R.id.tv_ali_pay, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:    // 返回
                onBackPressed();
                break;
            case R.id.tv_wechat_pay:    // 微信支付
                // The two method views act as a pair of radio options through their selected
                // state.
                tvWechatPay.setSelected(true);
                tvAliPay.setSelected(false);
                break;
            case R.id.tv_ali_pay:   // 支付宝支付
                tvAliPay.setSelected(true);
                tvWechatPay.setSelected(false);
                break;
            case R.id.btn_submit:   // 进行支付
                // The WeChat selection decides payWay: 0 when it is selected, otherwise 1 for
                // Alipay.
                presenter.pay(orderId, orderType, tvWechatPay.isSelected() ? 0 : 1);
                break;
        }
    }

    /**
     * 启动倒计时
     */
    private void startCount(final long totalSeconds) {
        // Builds a tick stream by hand: a computation-thread worker emits 0, 1, 2, ... once a
        // second, starting at once, and disposes itself on the first tick after downstream is
        // disposed.
        subscription = Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                final Scheduler.Worker worker = Schedulers.computation().createWorker();
                worker.schedulePeriodically(new Runnable() {
                    long ticks = 0;

                    @Override
                    public void run() {
                        try {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(ticks++);
                            } else {
                                System.out.println();
                                worker.dispose();
                                emitter.onComplete();
                            }
                        } catch (Throwable t) {
                            // The worker is disposed even if that step throws, and the error still
                            // reaches the emitter.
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
                // Keeps ticks 0 through totalSeconds, so totalSeconds + 1 updates are drawn, the
                // last one reading 00:00; the next tick ends the stream.
                return totalSeconds >= aLong;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Once the views are unbound the fields are null, and the tick is ignored.
                        if (tvMinute1 == null) {
                            return;
                        }
                        // Example: totalSeconds 1200 at tick 5 leaves 1195 seconds, that is 19
                        // minutes and 55 seconds, drawn as 1, 9, 5, 5.
                        long second = (totalSeconds - aLong) % 60;
                        long minute = (totalSeconds - aLong) / 60;
                        int seconds1 = (int) (second / 10);
                        int seconds2 = (int) (second % 10);
                        int minute1 = (int) (minute / 10);
                        int minute2 = (int) (minute % 10);
                        tvMinute1.setText(minute1 + "");
                        tvMinute2.setText(minute2 + "");
                        tvSecond1.setText(seconds1 + "");
                        tvSecond2.setText(seconds2 + "");
                    }
                });
    }

    /**
     * 停止计时
     */
    private void stopCount() {
        // Calling this again, or with no countdown running, does nothing.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        // WeChat is preselected and the Alipay view is hidden just below, so submit sends payWay 0
        // unless that view is shown again.
        tvWechatPay.setSelected(true);
        setToolbarTitle("支付方式");
        //关闭支付宝支付
        tvAliPay.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // A missing id or type defaults to 0.
        orderId = data.getIntExtra(EXTRA_ORDER_ID, 0);
        orderType = data.getIntExtra(EXTRA_ORDER_TYPE, 0);
        money = data.getStringExtra(EXTRA_PAY_MONEY);
        tvMoney.setText("¥ " + money);
        // Prescription orders have no countdown, and refresh also returns early for them.
        if (orderType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {
            llCountDown.setVisibility(View.GONE);
        } else {
            llCountDown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void jumpToResult(boolean isSuccess) {
        // The result screen gets the same order data plus the outcome; finish removes the pay
        // screen so going back does not return to it.
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", orderType);
        intent.putExtra("extra_pay_money", money);
        intent.putExtra("extra_pay_result", isSuccess);
        startActivity(intent);
        finish();
    }

    @Override
    protected PayContract.Presenter createPresenter() {
        return new PayPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back goes to dispatchBack instead of the default handling, so this override does not
        // finish the activity.
        dispatchBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        stopCount();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping only when finishing keeps the timer running through a plain pause; onResume
        // then restarts it from fresh server data.
        if (isFinishing()) {
            stopCount();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the status each time the screen returns to the foreground, such as after a
        // payment app, so a completed payment leads to the result screen.
        presenter.checkOrder(orderId, orderType);
    }

    @Override
    public void refresh(long remainSeconds) {
        if (orderType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {
            return;
        }
        // Zero or less means the 30-minute window has passed, and the result screen opens as a
        // failure.
        if (remainSeconds <= 0) {
            jumpToResult(false);
        } else {
            // The old countdown is stopped first so that two timers never update the digit views
            // at once.
            stopCount();
            startCount(remainSeconds);
        }
    }
}
