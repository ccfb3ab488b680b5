/*
 * Binds AppointmentResultActivity's views. The constructor stores the title, the result text and
 * the view-order button in the activity's fields. It also attaches debounced click listeners to
 * the view-order button, the back arrow and the home button, each calling the activity's onClick.
 * The three listener views are kept in fields so that unbind can detach them. unbind clears every
 * field and can run only once.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class AppointmentResultActivity_ViewBinding implements Unbinder {
  private AppointmentResultActivity target;

  private View view2131296383;

  private View view2131296592;

  private View view2131296344;

  @UiThread
  public AppointmentResultActivity_ViewBinding(AppointmentResultActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentResultActivity_ViewBinding(final AppointmentResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    // One lookup serves both the field and the click listener for this button, so the view is cast
    // to Button before it is stored.
    view = Utils.findRequiredView(source, R.id.btn_view_order, "field 'btnViewOrder' and method 'onClick'");
    target.btnViewOrder = Utils.castView(view, R.id.btn_view_order, "field 'btnViewOrder'", Button.class);
    view2131296383 = view;
    // The debounced listener drops a repeated tap that arrives before the main thread resets it,
    // so a double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClick'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentResultActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayResult = null;
    target.btnViewOrder = null;

    // Each listener is removed and its view reference dropped, so that no bound view keeps the
    // activity reachable.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
  }
}
