/*
 * Binds a DialogConfirm's title, content, two buttons and background container to views from the
 * inflated layout, routes both button clicks to its onDialogViewClick, and releases everything in
 * unbind. Lookups throw immediately if an id is absent or the view has the wrong type.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogConfirm_ViewBinding implements Unbinder {
  private DialogConfirm target;

  private View btnPositiveView;

  private View btnNegativeView;

  @UiThread
  public DialogConfirm_ViewBinding(DialogConfirm target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onDialogViewClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    // A debouncing listener drops rapid repeat taps before they reach onDialogViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    // Both buttons share onDialogViewClick, which uses the clicked view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onDialogViewClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", Button.class);
    btnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
    // ctlBg must be a ConstraintLayout in the layout, or this lookup throws.
    target.ctlBg = Utils.findRequiredViewAsType(source, R.id.ctl_bg, "field 'ctlBg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirm target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnPositive = null;
    target.btnNegative = null;
    target.ctlBg = null;

    // Removing the listeners stops clicks from reaching a fragment that has been unbound.
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
  }
}
