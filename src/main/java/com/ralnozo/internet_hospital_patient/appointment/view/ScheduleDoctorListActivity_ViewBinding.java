/*
 * Binds the date grid and content container of ScheduleDoctorListActivity to its fields and sends
 * back-button clicks to its onClick, searching from the window's decor view; unbind clears the
 * fields and the listener and can run just once.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ScheduleDoctorListActivity_ViewBinding implements Unbinder {
  private ScheduleDoctorListActivity target;

  private View ivBack;

  @UiThread
  public ScheduleDoctorListActivity_ViewBinding(ScheduleDoctorListActivity target) {
    // Using the decor view as root lets lookups span the whole window hierarchy, not only the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDoctorListActivity_ViewBinding(final ScheduleDoctorListActivity target,
      View source) {
    this.target = target;

    target.rvDates = Utils.findRequiredViewAsType(source, R.id.rv_dates, "field 'rvDates'", RecyclerView.class);
    // Both lookups throw if the id is absent or has a different view type, so the fields are
    // non-null once construction returns.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Held only so unbind can remove the click listener.
    ivBack = view;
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
    ScheduleDoctorListActivity target = this.target;
    // target is nulled next, so a repeated unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDates = null;
    target.flContainer = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
