/*
 * Connects the three clickable views of RouterAiActivity's layout to its onViewClicked method and
 * detaches them again on unbind. The constructor finds each view by id under a root view, keeps a
 * reference to it and installs a debouncing click listener. unbind may be called only once; it
 * clears those listeners so the views no longer call into the activity.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class RouterAiActivity_ViewBinding implements Unbinder {
  private RouterAiActivity target;

  private View view2131296592;

  private View view2131297284;

  private View view2131297026;

  @UiThread
  public RouterAiActivity_ViewBinding(RouterAiActivity target) {
    // With no explicit root, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterAiActivity_ViewBinding(final RouterAiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a renamed view fails at
    // bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_see_doctor, "method 'onViewClicked'");
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ai_see_doctor, "method 'onViewClicked'");
    view2131297026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected. The target is cleared before the listeners so the binding stops
    // holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297026.setOnClickListener(null);
    view2131297026 = null;
  }
}
