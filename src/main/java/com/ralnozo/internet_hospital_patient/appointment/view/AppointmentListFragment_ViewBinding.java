/*
 * Connects AppointmentListFragment to its inflated layout. The constructor finds the list and the
 * refresh layout inside source by id and writes them into the fragment's fields. unbind later sets
 * both fields back to null, so the fragment may use them only between the two calls.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the AppointmentListFragment list and its refresh layout.
 */
public class AppointmentListFragment_ViewBinding implements Unbinder {
  private AppointmentListFragment target;

  @UiThread
  public AppointmentListFragment_ViewBinding(final AppointmentListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentListFragment target = this.target;
    // A second unbind finds the target already gone and throws, rather than quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
