/*
 * Connects a PayResultActivity to its layout. The constructor looks up each required view by id
 * and stores the title, result text and view-order button in the activity's fields. It also gives
 * the three clickable views debounced listeners that forward to the activity's onClick. unbind
 * clears those fields and listeners again and may run only once.
 */
package com.ralnozo.internet_hospital_patient.pay.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept so that unbind can detach the listeners attached in the constructor.
   */
  private View viewBtnViewOrder;

  private View viewIvBack;

  private View viewBtnBackHome;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    // If a view is missing, the lookup fails with this description, which names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onClick'");
    target.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
    viewBtnViewOrder = view;
    // The debounced listener drops a quick repeat tap, so onClick doesn't fire twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClick'");
    viewBtnBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayResult = null;
    target.btnViewOrder = null;

    viewBtnViewOrder.setOnClickListener(null);
    viewBtnViewOrder = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnBackHome.setOnClickListener(null);
    viewBtnBackHome = null;
  }
}
