/*
 * Binds BindPhoneActivity's view fields to views found in the activity's decor view and routes
 * clicks from four views to target.onClick. The constructor looks up each required id, casts it to
 * the declared field type, and keeps each clickable view in a field so unbind can detach its
 * listener. unbind clears every target field and listener once; a second call throws
 * IllegalStateException. Each listener is a DebouncingOnClickListener, which drops a repeat click
 * arriving before the previous one has been handled.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BindPhoneActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View btnLoginView;
  private View tvCaptchaView;
  private View ivIconDeletePhoneView;
  private View ivBackView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is used as the search root so any id in the activity's window resolves.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type fails immediately here instead of leaving a null
    // field.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    // The description names both the field and the method so a failed lookup reports which binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
    tvCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
    target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
    ivIconDeletePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.lineCaptcha = Utils.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
    // iv_back has no activity field; it is bound for its click only, so ivBackView is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A local copy lets the fields be cleared after this.target is nulled.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtPwd = null;
    target.edtCaptcha = null;
    target.btnLogin = null;
    target.tvCaptcha = null;
    target.ivIconDeletePhone = null;
    target.linePhone = null;
    target.linePwd = null;
    target.lineCaptcha = null;

    // Listeners are removed so the views stop holding references back to the activity.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    ivIconDeletePhoneView.setOnClickListener(null);
    ivIconDeletePhoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
