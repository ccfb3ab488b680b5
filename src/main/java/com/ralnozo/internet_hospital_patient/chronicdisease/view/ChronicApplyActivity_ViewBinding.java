/*
 * Connects the iv_back view of ChronicApplyActivity to its onViewClicked handler, and unbind
 * releases that link again.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ChronicApplyActivity_ViewBinding implements Unbinder {
  private ChronicApplyActivity target;

  private View ivBackView;

  @UiThread
  public ChronicApplyActivity_ViewBinding(ChronicApplyActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChronicApplyActivity_ViewBinding(final ChronicApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is not in the layout; the debouncing listener filters
    // rapid repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicApplyActivity target = this.target;
    // A second unbind fails loudly; otherwise the listener and view reference are dropped so the
    // view no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
