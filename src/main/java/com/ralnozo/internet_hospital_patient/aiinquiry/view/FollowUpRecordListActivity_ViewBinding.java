/*
 * Connects FollowUpRecordListActivity's tab strip, pager and title fields to views found under a
 * root view, and routes clicks on the back button to the activity's onClick. unbind undoes this
 * exactly once, clearing the fields and detaching the listener.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;

public class FollowUpRecordListActivity_ViewBinding implements Unbinder {
  private FollowUpRecordListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296592;

  @UiThread
  public FollowUpRecordListActivity_ViewBinding(FollowUpRecordListActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRecordListActivity_ViewBinding(final FollowUpRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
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
    FollowUpRecordListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
