/*
 * Connects the back icon and the start button in a ChronicGuideActivity's view tree to the
 * activity's onClick, and removes those links in unbind. The constructor looks up each view by id
 * and keeps it in a field so that unbind can detach its listener later. Clicks are debounced
 * before they reach the target.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ChronicGuideActivity_ViewBinding implements Unbinder {
  private ChronicGuideActivity target;

  private View viewIvBack;

  private View viewBtnStart;

  @UiThread
  public ChronicGuideActivity_ViewBinding(ChronicGuideActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChronicGuideActivity_ViewBinding(final ChronicGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    viewBtnStart = view;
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
    // A second unbind call fails at once, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
