/*
 * Binds the three layout views and the retry button of a DoctorScheduleListView to its fields, and
 * routes retry clicks to the view's onClick; unbind reverses this and can run only once.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DoctorScheduleListView_ViewBinding implements Unbinder {
  private DoctorScheduleListView target;

  private View btnRetry;

  @UiThread
  public DoctorScheduleListView_ViewBinding(DoctorScheduleListView target) {
    // The view itself is the search root, so every id is looked up among its own descendants.
    this(target, target);
  }

  @UiThread
  public DoctorScheduleListView_ViewBinding(final DoctorScheduleListView target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or, here, is not a RecyclerView, so a
    // layout mismatch fails at construction instead of leaving a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layoutEmpty'");
    target.layoutError = Utils.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
    // Kept only so unbind can detach the click listener.
    btnRetry = view;
    // The debouncing listener drops rapid repeat taps, so one retry press reaches onClick once.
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
    DoctorScheduleListView target = this.target;
    // target is cleared just below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.layoutError = null;

    btnRetry.setOnClickListener(null);
    btnRetry = null;
  }
}
