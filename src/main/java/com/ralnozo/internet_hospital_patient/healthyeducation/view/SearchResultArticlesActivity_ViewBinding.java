/*
 * Connects SearchResultArticlesActivity to its layout by finding each required view by ID, casting
 * it into the matching activity field, and routing four clickable views to the activity's onClick.
 * References to the clickable views are kept so that unbind can remove their listeners, clear the
 * fields, and refuse a second call.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class SearchResultArticlesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private SearchResultArticlesActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener.
   */
  private View view2131296592;

  private View view2131297039;

  private View view2131296610;

  private View view2131297267;

  @UiThread
  public SearchResultArticlesActivity_ViewBinding(SearchResultArticlesActivity target) {
    // Searches the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultArticlesActivity_ViewBinding(final SearchResultArticlesActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and a missing view fails here with
    // the given description.
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "field 'ivIconDelete' and method 'onClick'");
    target.ivIconDelete = Utils.castView(view, R.id.iv_icon_delete, "field 'ivIconDelete'", ImageView.class);
    view2131296610 = view;
    // The debouncing listener drops clicks that arrive too soon after the one before, then
    // forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearchKey = Utils.findRequiredViewAsType(source, R.id.edt_search_key, "field 'edtSearchKey'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabTypes = Utils.findRequiredViewAsType(source, R.id.tab_types, "field 'tabTypes'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_order, "field 'tvSortOrder' and method 'onClick'");
    target.tvSortOrder = Utils.castView(view, R.id.tv_sort_order, "field 'tvSortOrder'", TextView.class);
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_container, "field 'flContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, only a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296592 = view;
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
    SearchResultArticlesActivity target = this.target;
    // A second unbind throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIconDelete = null;
    target.edtSearchKey = null;
    target.viewPager = null;
    target.tabTypes = null;
    target.tvSortOrder = null;
    target.flContainer = null;
    target.tvCancel = null;

    // Removing the listeners stops the views from holding the activity through the listener
    // closures.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
