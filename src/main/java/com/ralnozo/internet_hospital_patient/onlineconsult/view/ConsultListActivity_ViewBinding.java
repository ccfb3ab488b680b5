/*
 * Connects ConsultListActivity to its layout. The constructor looks up the tab layout, view pager
 * and back button in the given root view and stores them on the activity, and unbind later clears
 * those references. The one-argument constructor uses the window's decor view as that root.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class ConsultListActivity_ViewBinding implements Unbinder {
  private ConsultListActivity target;

  private View ivBackView;

  @UiThread
  public ConsultListActivity_ViewBinding(ConsultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultListActivity_ViewBinding(final ConsultListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or of another type, and the quoted field
    // name goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's onClick.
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
    ConsultListActivity target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // The listener is detached as well, so the back button no longer holds a reference to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
