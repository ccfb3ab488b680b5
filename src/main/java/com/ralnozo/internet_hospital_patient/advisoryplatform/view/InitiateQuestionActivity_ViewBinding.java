/*
 * Connects InitiateQuestionActivity to its layout through Butterknife's Unbinder. Clicks on the
 * back icon go to the activity's onClick, and unbind detaches that listener once.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class InitiateQuestionActivity_ViewBinding implements Unbinder {
  private InitiateQuestionActivity target;

  private View viewIvBack;

  @UiThread
  public InitiateQuestionActivity_ViewBinding(InitiateQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateQuestionActivity_ViewBinding(final InitiateQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The back icon must exist in the layout, or this throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InitiateQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops its hold on the activity; a second unbind throws above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
