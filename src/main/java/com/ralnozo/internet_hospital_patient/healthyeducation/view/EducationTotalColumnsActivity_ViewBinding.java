/*
 * Connects EducationTotalColumnsActivity to its views: it looks up the RecyclerView by id into
 * rvColumns and routes taps on the back icon to onClick through a debouncing listener. unbind
 * reverses this and may run only once.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class EducationTotalColumnsActivity_ViewBinding implements Unbinder {
  private EducationTotalColumnsActivity target;

  private View backView;

  @UiThread
  public EducationTotalColumnsActivity_ViewBinding(EducationTotalColumnsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationTotalColumnsActivity_ViewBinding(final EducationTotalColumnsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field or method, if the id is missing from the
    // layout.
    target.rvColumns = Utils.findRequiredViewAsType(source, R.id.rv_columns, "field 'rvColumns'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationTotalColumnsActivity target = this.target;
    // A second unbind throws, because target is cleared immediately below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColumns = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // callback.
    backView.setOnClickListener(null);
    backView = null;
  }
}
