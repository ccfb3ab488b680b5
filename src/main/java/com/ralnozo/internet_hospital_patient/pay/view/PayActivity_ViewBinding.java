/*
 * Connects PayActivity's annotated fields to views in its layout and routes clicks on the back,
 * WeChat, Alipay and submit views to onViewClicked, which tells them apart by view id. The
 * constructor looks up every view and keeps the clickable ones in fields. unbind later uses these
 * fields to detach the listeners and to clear every field it set on the activity.
 */
package com.ralnozo.internet_hospital_patient.pay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131297027;

  private View view2131297289;

  private View view2131296592;

  private View view2131296380;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // With no explicit source, the window's decor view is searched, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // and fields must stay in step.
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute_2, "field 'tvMinute2'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second_1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'tvSecond2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onViewClicked'");
    target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    view2131297289 = view;
    // Debouncing listeners ignore a click that arrives right after another, so a quick double tap
    // on submit does not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onViewClicked'");
    target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    // The back view has no field, only a listener, so it is kept here just to be detached in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The countdown's null check on tvMinute1 depends on these fields being cleared to stop
    // updating views.
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvMoney = null;
    target.tvWechatPay = null;
    target.tvAliPay = null;
    target.btnSubmit = null;
    target.llCountDown = null;

    // Listeners are removed so the views no longer call back into the activity.
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
