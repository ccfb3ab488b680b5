/*
 * Butter Knife view binding for AdvisoryOrderListFragment. The constructor finds the refresh
 * layout and the list in the given root view and assigns them to the fragment's fields. unbind
 * clears both fields and may be called only once.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the AdvisoryOrderListFragment list and its refresh layout.
 */
public class AdvisoryOrderListFragment_ViewBinding implements Unbinder {
  private AdvisoryOrderListFragment target;

  @UiThread
  public AdvisoryOrderListFragment_ViewBinding(final AdvisoryOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryOrderListFragment target = this.target;
    // A second unbind fails here, so a repeated cleanup shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
