/*
 * Binds PermissionTipsDialog's content text and its single confirm button from the inflated view,
 * sending debounced clicks to onDialogViewClick. unbind clears the field and the listener and
 * refuses to run twice.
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

public class PermissionTipsDialog_ViewBinding implements Unbinder {
  private PermissionTipsDialog target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View btnYesView;

  @UiThread
  public PermissionTipsDialog_ViewBinding(PermissionTipsDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id fails here with a message naming the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_label_content, "field 'tvContent'", TextView.class);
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
    PermissionTipsDialog target = this.target;
    // target doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
  }
}
