/*
 * Hooks SettingActivity up to its layout. The avatar image, the nickname text and the notification
 * switch are looked up into fields, and six views get a click listener that forwards to
 * onViewClicked. The switch is both a field and a click target, so it is looked up once and cast
 * to SwitchCompat. A tap on the switch reaches onViewClicked through this listener after the
 * switch has toggled, which the activity relies on when it reads isChecked. unbind nulls the
 * fields, removes the six listeners and can run only once.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the SettingActivity fields and sends the listed clicks to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, which is how a repeated unbind is caught.
   */
  private SettingActivity target;

  /**
   * The click views are kept apart from the activity's fields because unbind nulls the switch
   * field before it removes the switch's listener.
   */
  private View viewIvBack;

  private View viewLlHeadIcon;

  private View viewLlNick;

  private View viewSwitchNotification;

  private View viewTvChangePwd;

  private View viewBtnLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the search root, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    // The description names both the field and the handler, so a missing switch reports both.
    view = Utils.findRequiredView(source, R.id.switch_notification, "field 'switchNotification' and method 'onViewClicked'");
    target.switchNotification = Utils.castView(view, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
    viewSwitchNotification = view;
    // The switch's listener runs after its own toggle, so onViewClicked sees the new checked
    // state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head_icon, "method 'onViewClicked'");
    viewLlHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onViewClicked'");
    viewLlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClicked'");
    viewTvChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewBtnLogout = view;
    // The logout view only opens the confirm dialog in onViewClicked; this listener just forwards
    // the click.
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
    SettingActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvNick = null;
    target.switchNotification = null;

    // All six listeners are removed, so none of the views forwards to the activity anymore.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlHeadIcon.setOnClickListener(null);
    viewLlHeadIcon = null;
    viewLlNick.setOnClickListener(null);
    viewLlNick = null;
    viewSwitchNotification.setOnClickListener(null);
    viewSwitchNotification = null;
    viewTvChangePwd.setOnClickListener(null);
    viewTvChangePwd = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
