/*
 * Sets DepartmentDoctorListFragment's recyclerView and refreshLayout from views found under the
 * given source, and clears them in unbind. The two methods touch the same pair of fields, so a
 * field added to one must also be added to the other.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the DepartmentDoctorListFragment list and its refresh layout.
 */
public class DepartmentDoctorListFragment_ViewBinding implements Unbinder {
  private DepartmentDoctorListFragment target;

  @UiThread
  public DepartmentDoctorListFragment_ViewBinding(final DepartmentDoctorListFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of another type, stops the binding with
    // an exception that names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentDoctorListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
