/*
 * Connects ResetPwdActivity to its layout. Inputs, a text view, image views and four plain View
 * fields are looked up into the activity's fields, and five views get a click listener that
 * forwards to onClick. Three of them, the captcha text, the picture captcha and the password watch
 * icon, are both a field and a click target, so each is found once and then cast to its type.
 * unbind undoes all of this in one pass and throws if it runs a second time.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

/**
 * Binds the ResetPwdActivity fields and sends the listed clicks to onClick.
 */
public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  /**
   * The click views are kept here as well. unbind nulls the activity's fields before it removes
   * the listeners, so it can only reach them through these references.
   */
  private View viewBtnOk;

  private View viewTvCaptcha;

  private View viewIvBack;

  private View viewIvPwdWatch;

  private View viewIvPicCaptcha;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    // castView checks the class after the lookup; a view of another type fails binding here.
    target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
    viewTvCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings need no listener, so they use the one-step lookup with the type check.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_captcha, "field 'ivPicCaptcha' and method 'onClick'");
    target.ivPicCaptcha = Utils.castView(view, R.id.iv_pic_captcha, "field 'ivPicCaptcha'", ImageView.class);
    viewIvPicCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPicCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_pic_captcha, "field 'edtPicCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_watch, "field 'ivPwdWatch' and method 'onClick'");
    target.ivPwdWatch = Utils.castView(view, R.id.iv_pwd_watch, "field 'ivPwdWatch'", ImageView.class);
    viewIvPwdWatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // These four are bound as plain View, so any widget class in the layout is accepted.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.lineCaptcha = Utils.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.linePicCaptcha = Utils.findRequiredView(source, R.id.line_pic_captcha, "field 'linePicCaptcha'");
    // Confirm and back are click-only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    ResetPwdActivity target = this.target;
    // Nulling target first makes any later unbind hit the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaptcha = null;
    target.edtPhone = null;
    target.edtCaptcha = null;
    target.ivPicCaptcha = null;
    target.edtPicCaptcha = null;
    target.ivPwdWatch = null;
    target.edtPwd = null;
    target.linePhone = null;
    target.lineCaptcha = null;
    target.linePwd = null;
    target.linePicCaptcha = null;

    // Each listener is removed before its reference is dropped, since nothing else holds the view
    // afterwards.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvCaptcha.setOnClickListener(null);
    viewTvCaptcha = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvPwdWatch.setOnClickListener(null);
    viewIvPwdWatch = null;
    viewIvPicCaptcha.setOnClickListener(null);
    viewIvPicCaptcha = null;
  }
}
