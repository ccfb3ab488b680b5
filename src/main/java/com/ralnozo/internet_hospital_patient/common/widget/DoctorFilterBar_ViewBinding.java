/*
 * Binds a DoctorFilterBar's views from a source view with Butterknife helpers and routes clicks on
 * its hospital, city and department text views to the bar's single onClick method. The
 * two-argument constructor does all lookups and keeps each clickable view so that unbind can later
 * clear its listener. unbind nulls every bound field and may run only once per binding.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class DoctorFilterBar_ViewBinding implements Unbinder {
  private DoctorFilterBar target;

  private View viewTvHospital;

  private View viewTvCity;

  private View viewTvDepartment;

  @UiThread
  public DoctorFilterBar_ViewBinding(DoctorFilterBar target) {
    // The bar itself is the source view, so every lookup searches the bar's own view hierarchy.
    this(target, target);
  }

  @UiThread
  public DoctorFilterBar_ViewBinding(final DoctorFilterBar target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain all six ids.
    view = Utils.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital' and method 'onClick'");
    target.tvHospital = Utils.castView(view, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    viewTvHospital = view;
    // The debouncing listener drops rapid repeat clicks. All three text views share
    // target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onClick'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    viewTvDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three layouts get no listeners, so only the text views need their references kept for
    // unbind.
    target.rlHospital = Utils.findRequiredViewAsType(source, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    target.rlCity = Utils.findRequiredViewAsType(source, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorFilterBar target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospital = null;
    target.tvCity = null;
    target.tvDepartment = null;
    target.rlHospital = null;
    target.rlCity = null;
    target.rlDepartment = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target through the anonymous listeners.
    viewTvHospital.setOnClickListener(null);
    viewTvHospital = null;
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvDepartment.setOnClickListener(null);
    viewTvDepartment = null;
  }
}
