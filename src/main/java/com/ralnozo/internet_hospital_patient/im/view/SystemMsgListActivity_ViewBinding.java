/*
 * Connects SystemMsgListActivity's annotated fields and click handler to views found under a root
 * view, and unbind undoes this. Each lookup is a required one and throws if its view is missing,
 * so binding needs the activity's layout to be in place first.
 */
package com.ralnozo.internet_hospital_patient.im.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class SystemMsgListActivity_ViewBinding implements Unbinder {
  private SystemMsgListActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the view whose clicks go to onClick.
   */
  private View view2131296592;

  @UiThread
  public SystemMsgListActivity_ViewBinding(SystemMsgListActivity target) {
    // Uses the window's decor view as the root, so all three ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMsgListActivity_ViewBinding(final SystemMsgListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgListActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
