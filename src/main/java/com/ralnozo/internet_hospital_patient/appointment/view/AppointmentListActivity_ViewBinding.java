/*
 * Connects AppointmentListActivity to its layout. The constructor finds the tab strip and pager by
 * id and stores them in the activity's fields. It also attaches a click listener to the back arrow
 * that forwards to the activity's onClick. unbind reverses all of this and may be called only
 * once.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;

public class AppointmentListActivity_ViewBinding implements Unbinder {
  private AppointmentListActivity target;

  private View view2131296592;

  @UiThread
  public AppointmentListActivity_ViewBinding(AppointmentListActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentListActivity_ViewBinding(final AppointmentListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread resets
    // it, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the back arrow from keeping a reference to the activity.
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
