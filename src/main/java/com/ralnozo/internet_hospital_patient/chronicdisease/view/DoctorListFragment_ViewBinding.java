/*
 * Connects DoctorListFragment to its layout. The constructor looks up the refresh layout and then
 * the list in source and stores them on the fragment. unbind nulls both and the stored target, so
 * a second unbind throws.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the DoctorListFragment list and its refresh layout.
 */
public class DoctorListFragment_ViewBinding implements Unbinder {
  private DoctorListFragment target;

  @UiThread
  public DoctorListFragment_ViewBinding(final DoctorListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
