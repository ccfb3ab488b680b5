/*
 * Binds the views of ConPrescriptionMedicineActivity's layout to its fields and sends clicks on
 * the back icon and the pay button to the activity's onViewClicked. The constructor looks up each
 * view once under a root view. It keeps the two clickable views so that unbind can later clear the
 * activity's fields and detach those listeners. Unbind may run only once per binding.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ConPrescriptionMedicineActivity_ViewBinding implements Unbinder {
  private ConPrescriptionMedicineActivity target;

  private View viewBtnPay;

  private View viewIvBack;

  @UiThread
  public ConPrescriptionMedicineActivity_ViewBinding(
      ConPrescriptionMedicineActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content, or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConPrescriptionMedicineActivity_ViewBinding(
      final ConPrescriptionMedicineActivity target, View source) {
    this.target = target;

    View view;
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbDeliverOnline = Utils.findRequiredViewAsType(source, R.id.rb_deliver_online, "field 'rbDeliverOnline'", RadioButton.class);
    target.rbDeliverOffline = Utils.findRequiredViewAsType(source, R.id.rb_deliver_offline, "field 'rbDeliverOffline'", RadioButton.class);
    target.rgDeliverMethod = Utils.findRequiredViewAsType(source, R.id.rg_deliver_method, "field 'rgDeliverMethod'", RadioGroup.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // Both clickable views share one handler, and the activity tells them apart by view id. The
    // view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConPrescriptionMedicineActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rbDeliverOnline = null;
    target.rbDeliverOffline = null;
    target.rgDeliverMethod = null;
    target.tvTotal = null;

    // Listeners are detached as well as fields nulled, so the clickable views no longer point back
    // at the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
