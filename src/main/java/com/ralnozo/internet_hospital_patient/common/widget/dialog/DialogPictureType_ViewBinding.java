/*
 * Connects the three clickable views of a DialogPictureType layout to its onViewClicked method,
 * and later disconnects them. The constructor looks up each view by id in source, keeps it in a
 * field, and installs a DebouncingOnClickListener that forwards the clicked view. unbind clears
 * those listeners and references, and may run only once per instance.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogPictureType_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and null marks that the bindings are already gone.
   */
  private DialogPictureType target;

  private View view7f0801c8;

  private View view7f0801af;

  private View view7f0800df;

  @UiThread
  public DialogPictureType_ViewBinding(final DialogPictureType target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming onViewClicked in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_take_picture, "method 'onViewClicked'");
    view7f0801c8 = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not run an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onViewClicked'");
    view7f0801af = view;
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
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these views from calling back into the dialog after unbinding.
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801af.setOnClickListener(null);
    view7f0801af = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
  }
}
