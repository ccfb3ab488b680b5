/*
 * Connects PayCheckPayActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id; Utils reports a view that is missing or of
 * the wrong type. Clicks on the two pay options, submit and back go to onViewClicked through
 * debouncing listeners. unbind reverses this by nulling the activity's fields and removing the
 * listeners, and it may be called only once.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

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

public class PayCheckPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private PayCheckPayActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners. The back button has no
   * field in the activity, so viewBack is its only reference here.
   */
  private View viewWechatPay, viewAliPay, viewSubmit, viewBack;

  @UiThread
  public PayCheckPayActivity_ViewBinding(PayCheckPayActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCheckPayActivity_ViewBinding(final PayCheckPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute_2, "field 'tvMinute2'", TextView.class);
    target.tvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second_1, "field 'tvSecond1'", TextView.class);
    target.tvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'tvSecond2'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Looked up as a plain View first so the same reference can get the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay' and method 'onViewClicked'");
    target.tvWechatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'", TextView.class);
    viewWechatPay = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onViewClicked'");
    target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    PayCheckPayActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the activity's countdown callback returns early after unbind.
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.tvSecond1 = null;
    target.tvSecond2 = null;
    target.tvMoney = null;
    target.tvWechatPay = null;
    target.tvAliPay = null;
    target.btnSubmit = null;
    target.llCountDown = null;

    viewWechatPay.setOnClickListener(null);
    viewWechatPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
