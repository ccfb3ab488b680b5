/*
 * Connects the fragment's rvHospital field to the RecyclerView with id rv_hospital inside the
 * given root view, and clears it again on unbind.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class HospitalListFragment_ViewBinding implements Unbinder {
  private HospitalListFragment target;

  @UiThread
  public HospitalListFragment_ViewBinding(HospitalListFragment target, View source) {
    this.target = target;

    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHospital = null;
  }
}
