/*
 * Binds the title text, the two department lists and the back button of SelectDepartmentActivity,
 * searching the window's decor view, and forwards back clicks to the activity's onClick through a
 * debouncing listener; unbind nulls each bound field, detaches the listener and may run once.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
  private SelectDepartmentActivity target;

  private View ivBack;

  @UiThread
  public SelectDepartmentActivity_ViewBinding(SelectDepartmentActivity target) {
    // The decor view is the root, so ids anywhere in the window hierarchy are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDepartmentCategory = Utils.findRequiredViewAsType(source, R.id.rv_department_category, "field 'rvDepartmentCategory'", RecyclerView.class);
    // Each lookup throws when the id is missing or the view is not a RecyclerView, so both lists
    // are non-null once construction returns.
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rv_department, "field 'rvDepartment'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
    // The debouncing listener drops rapid repeat taps on the back button.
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
    SelectDepartmentActivity target = this.target;
    // target is cleared next, so a second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDepartmentCategory = null;
    target.rvDepartment = null;

    // Removing the listener drops the anonymous listener's hold on the activity it captured.
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
