/*
 * Assigns recyclerView and refreshLayout from the activity's decor view and forwards iv_back
 * clicks to onViewClicked through a debounced listener. unbind clears both fields and the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class ConcernedListActivity_ViewBinding implements Unbinder {
  private ConcernedListActivity target;

  /**
   * Kept only so unbind can remove the back view's listener.
   */
  private View ivBackView;

  @UiThread
  public ConcernedListActivity_ViewBinding(ConcernedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConcernedListActivity_ViewBinding(final ConcernedListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // iv_back is bound for its click only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    ConcernedListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
