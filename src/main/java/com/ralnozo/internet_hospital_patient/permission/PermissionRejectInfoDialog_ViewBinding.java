/*
 * Connects PermissionRejectInfoDialog's views for ButterKnife. The constructor looks up the
 * content text view and both buttons in the inflated source view and routes their clicks to
 * onDialogViewClick, and unbind reverses this. All three lookups are required, so a layout missing
 * any of the ids fails at bind time.
 */
package com.ralnozo.internet_hospital_patient.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class PermissionRejectInfoDialog_ViewBinding implements Unbinder {
  private PermissionRejectInfoDialog target;

  /**
   * Button references are kept only so unbind can detach their listeners.
   */
  private View btnNoView;

  private View btnYesView;

  @UiThread
  public PermissionRejectInfoDialog_ViewBinding(PermissionRejectInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_label_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onDialogViewClick'");
    btnNoView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not dispatch
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onDialogViewClick'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDialogViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionRejectInfoDialog target = this.target;
    // Unbinding twice throws; target is cleared first, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Clearing the listeners drops the references to the dialog held by the anonymous listeners.
    btnNoView.setOnClickListener(null);
    btnNoView = null;
    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
