/*
 * Binds DialogLoading's loading image field from its view and clears it again on unbind.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DialogLoading_ViewBinding implements Unbinder {
  private DialogLoading target;

  @UiThread
  public DialogLoading_ViewBinding(DialogLoading target, View source) {
    this.target = target;

    target.ivLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading_view, "field 'ivLoadingView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLoading target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoadingView = null;
  }
}
