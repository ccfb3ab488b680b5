/*
 * Connects the import, local and cancel views of a DialogPrescriptionImportType layout to its
 * onViewClicked method, and later disconnects them. The constructor finds each view by id in
 * source, stores it, and attaches a DebouncingOnClickListener that forwards the clicked view.
 * unbind removes those listeners, drops every reference, and throws if it is called a second time.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogPrescriptionImportType_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means unbind has already run.
   */
  private DialogPrescriptionImportType target;

  private View view7f080167;

  private View view7f0801bd;

  private View view7f0800df;

  @UiThread
  public DialogPrescriptionImportType_ViewBinding(final DialogPrescriptionImportType target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the layout has to contain all three
    // views.
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onViewClicked'");
    view7f080167 = view;
    // The debouncing listener ignores quick repeat taps, so one tap does not trigger onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local, "method 'onViewClicked'");
    view7f0801bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0800df = view;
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
    // Guards against a second unbind, whose field accesses would otherwise fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners and fields stops these views from reaching the dialog once bindings
    // are cleared.
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f0801bd.setOnClickListener(null);
    view7f0801bd = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
