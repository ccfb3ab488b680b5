/*
 * Wires the sign-up activity to its layout. The constructor looks up each annotated view by id in
 * the given root, casts it to the field's type and stores it on the activity. It also attaches a
 * debouncing click listener to each of the five clickable views, and every listener forwards to
 * the activity's onClick. The clickable views are also kept here so unbind can detach their
 * listeners and clear every reference.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Holds the clickable views so their listeners can be removed in unbind, even for ids with no
   * matching activity field.
   */
  private View tvCaptchaView;

  private View tvAgreementView;

  private View tvContractView;

  private View ivBackView;

  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a layout change fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
    target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
    tvCaptchaView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding, so a double tap does
    // not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdVerify = Utils.findRequiredViewAsType(source, R.id.edt_pwd_verify, "field 'edtPwdVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
    target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
    tvContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Underlines are plain Views, so no cast is needed.
    target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
    target.lineCaptcha = Utils.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
    target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
    target.linePwdVerify = Utils.findRequiredView(source, R.id.line_pwd_verify, "field 'linePwdVerify'");
    // The back and register views are only clickable and have no activity field, so they are kept
    // only in this class.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws, because the target reference is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the state check above fail on any repeat call.
    this.target = null;

    target.tvCaptcha = null;
    target.edtPhone = null;
    target.edtCaptcha = null;
    target.edtPwd = null;
    target.edtPwdVerify = null;
    target.tvAgreement = null;
    target.tvContract = null;
    target.linePhone = null;
    target.lineCaptcha = null;
    target.linePwd = null;
    target.linePwdVerify = null;

    // Removing each listener drops its reference back to the activity along with the view
    // reference.
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvContractView.setOnClickListener(null);
    tvContractView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
