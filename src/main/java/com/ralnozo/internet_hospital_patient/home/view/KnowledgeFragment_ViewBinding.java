/*
 * Binds KnowledgeFragment's six view fields from an inflated layout. Clicks on the more and search
 * buttons go through debouncing listeners to target.onViewClicked. Neither button is a fragment
 * field, so ivMoreView and ivSearchView are the only references unbind() uses to detach them.
 * unbind() can run only once.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class KnowledgeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), and that is how a second call is detected.
   */
  private KnowledgeFragment target;

  private View ivMoreView;

  private View ivSearchView;

  @UiThread
  public KnowledgeFragment_ViewBinding(final KnowledgeFragment target, View source) {
    this.target = target;

    target.tabFirstLayout = Utils.findRequiredViewAsType(source, R.id.tabFirstLayout, "field 'tabFirstLayout'", TabLayout.class);
    target.tabSecondLayout = Utils.findRequiredViewAsType(source, R.id.tabSecondLayout, "field 'tabSecondLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // Every lookup is required, so a layout without one of these ids fails at bind time. For
    // buttons that are not fields, the description names only the handler.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the six fragment fields, then removes both listeners, which capture the fragment, so
   * the buttons no longer reach it.
   */
  @Override
  @CallSuper
  public void unbind() {
    KnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFirstLayout = null;
    target.tabSecondLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rlSearch = null;
    target.appBarLayout = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
