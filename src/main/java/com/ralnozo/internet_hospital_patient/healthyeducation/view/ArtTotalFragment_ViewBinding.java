/*
 * Connects ArtTotalFragment's annotated view fields and its click handler to the views in its
 * layout, and undoes that in unbind. The constructor looks up each required view by id and assigns
 * it to the target. Both "more" views get debounced listeners that forward to target.onClick.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.internet_hospital_patient.R;

public class ArtTotalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ArtTotalFragment target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View mediaMoreView;

  private View articleMoreView;

  @UiThread
  public ArtTotalFragment_ViewBinding(final ArtTotalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted description names the
    // field in the error raised when the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", ViewGroup.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", NestedScrollView.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    target.mediaDividerLine = Utils.findRequiredView(source, R.id.media_divider_line, "field 'mediaDividerLine'");
    target.ctlArticle = Utils.findRequiredViewAsType(source, R.id.ctl_article, "field 'ctlArticle'", ConstraintLayout.class);
    target.ctlMedia = Utils.findRequiredViewAsType(source, R.id.ctl_media, "field 'ctlMedia'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_media_more, "method 'onClick'");
    mediaMoreView = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_article_more, "method 'onClick'");
    articleMoreView = view;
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
    ArtTotalFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is the state that setData's
    // refreshLayout check guards against.
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.contentView = null;
    target.rvMedia = null;
    target.rvArticle = null;
    target.mediaDividerLine = null;
    target.ctlArticle = null;
    target.ctlMedia = null;

    // Removing the listeners stops these views from keeping references to the target.
    mediaMoreView.setOnClickListener(null);
    mediaMoreView = null;
    articleMoreView.setOnClickListener(null);
    articleMoreView = null;
  }
}
