/*
 * Binds the order list activity's tab layout and view pager fields with ButterKnife, and routes
 * debounced clicks on iv_back to the activity's onClick. unbind() clears the two fields, removes
 * that listener, and may be called only once.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class PrescriptionOrderListActivity_ViewBinding implements Unbinder {
  private PrescriptionOrderListActivity target;

  /**
   * Kept only so unbind() can detach the listener; the activity has no field for this view.
   */
  private View viewIvBack;

  @UiThread
  public PrescriptionOrderListActivity_ViewBinding(PrescriptionOrderListActivity target) {
    // Uses the window's decor view as root, so the three ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionOrderListActivity_ViewBinding(final PrescriptionOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrescriptionOrderListActivity target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
