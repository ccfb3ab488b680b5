/*
 * Links a DialogAlert's bound fields and its click handler to views in an inflated layout, and
 * unbind undoes those links. Each lookup throws at once if a required id is missing or the view
 * has the wrong type, naming the field in the message.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogAlert_ViewBinding implements Unbinder {
  private DialogAlert target;

  private View btnConfirmView;

  @UiThread
  public DialogAlert_ViewBinding(DialogAlert target, View source) {
    this.target = target;

    View view;
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onDialogViewClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Clicks pass through a debouncing listener to onDialogViewClick, which then checks the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDialogViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAlert target = this.target;
    // Calling unbind a second time throws. The fields are set to null and the listener is removed
    // so the dialog no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
