/*
 * Connects NickSettingActivity's title and name fields to views in the activity's layout, and
 * routes clicks on the back, submit and clear views to onViewClicked. The clicks go through
 * debouncing listeners, which drop rapid repeat clicks. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. unbind releases everything
 * and must be called at most once.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class NickSettingActivity_ViewBinding implements Unbinder {
  private NickSettingActivity target;

  /**
   * The activity has no fields for these three views; they are kept here only so unbind can remove
   * their listeners.
   */
  private View viewIvBack;

  private View viewBtnSubmit;

  private View viewIvIconDelete;

  @UiThread
  public NickSettingActivity_ViewBinding(NickSettingActivity target) {
    // The decor view covers the whole window, so every bound id is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickSettingActivity_ViewBinding(final NickSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    // findRequiredView throws if the id is missing, so the layout must contain iv_back, btn_submit
    // and iv_icon_delete even though no field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_delete, "method 'onViewClicked'");
    viewIvIconDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickSettingActivity target = this.target;
    // A second unbind call throws here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtName = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewIvIconDelete.setOnClickListener(null);
    viewIvIconDelete = null;
  }
}
