/*
 * Connects MediaCollectionsFragment's annotated fields to views found in a source view, and routes
 * clicks on four views to the fragment's onClick. Each click goes through a
 * DebouncingOnClickListener, which drops rapid repeat clicks. The constructor must run after the
 * layout is inflated, and unbind must run at most once, after which the fragment's view fields are
 * null.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class MediaCollectionsFragment_ViewBinding implements Unbinder {
  private MediaCollectionsFragment target;

  /**
   * These fields keep the clicked views so unbind can remove their listeners; the fragment's own
   * fields are nulled first.
   */
  private View viewIvDelete;

  private View viewTvCancel;

  private View viewTvDelete;

  private View viewTvSelectAll;

  @UiThread
  public MediaCollectionsFragment_ViewBinding(final MediaCollectionsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, so the layout must contain every bound id.
    target.ctlOperateBar = Utils.findRequiredViewAsType(source, R.id.ctl_operate_bar, "field 'ctlOperateBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageButton.class);
    viewIvDelete = view;
    // All four listeners call the same onClick, which tells the views apart with view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    viewTvSelectAll = view;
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
    MediaCollectionsFragment target = this.target;
    // A second unbind call throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlOperateBar = null;
    target.ivDelete = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.tvDelete = null;
    target.tvSelectAll = null;

    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvSelectAll.setOnClickListener(null);
    viewTvSelectAll = null;
  }
}
