/*
 * Butter Knife binding for DepartmentListFragment. The constructor finds both RecyclerViews inside
 * the inflated source view and assigns them to the fragment's package-visible fields, and unbind
 * sets them back to null. initView relies on these fields already being set.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DepartmentListFragment_ViewBinding implements Unbinder {
  private DepartmentListFragment target;

  @UiThread
  public DepartmentListFragment_ViewBinding(DepartmentListFragment target, View source) {
    this.target = target;

    target.rvDepartmentCategory = Utils.findRequiredViewAsType(source, R.id.rv_department_category, "field 'rvDepartmentCategory'", RecyclerView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentListFragment target = this.target;
    // this.target is nulled right after this check, so a second unbind always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartmentCategory = null;
    target.rvDepartment = null;
  }
}
