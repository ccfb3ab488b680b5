/*
 * Looks up two required RecyclerViews in the given source view and stores them in
 * CityListFragment's fields; unbind later nulls them again. The target reference kept here makes
 * unbind one-shot: the first call clears it, and a second call throws instead of touching the
 * fragment.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the province and city lists of CityListFragment.
 */
public class CityListFragment_ViewBinding implements Unbinder {
  private CityListFragment target;

  @UiThread
  public CityListFragment_ViewBinding(final CityListFragment target, View source) {
    this.target = target;

    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvince = null;
    target.rvCity = null;
  }
}
