/*
 * Connects LoginActivity's annotated fields and click handler to the views of its layout, and
 * undoes that on unbind. The constructor looks up each view by id under the source root, casts it
 * to the field's type and stores it on the target. Views with click handling are also kept in
 * private fields and given a DebouncingOnClickListener that forwards to LoginActivity.onClick.
 * unbind may run only once; it clears the target's fields and removes every listener it set.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnozo.internet_hospital_patient.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners. tv_forget and
     * tv_register have no field in the activity and are held only here.
     */
    private View viewBtnLogin;
    private View viewIvIconDeletePhone;
    private View viewTvForget;
    private View viewTvRegister;
    private View viewTvCaptcha;
    private View viewIvLoginWechat;
    private View viewTvContract;
    private View viewIvPwdWatch;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception quoting this description when the id is absent, so
        // a layout missing any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tvContract' and method 'onClick'");
        target.tvContract = Utils.castView(view, R.id.tv_contract, "field 'tvContract'", TextView.class);
        viewTvContract = view;
        // Every listener forwards to the single onClick, which switches on the view id; the
        // debouncing base class ignores clicks that follow too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click binding are found and type-checked in one call and are not kept by
        // the binding.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCaptcha = Utils.findRequiredViewAsType(source, R.id.edt_captcha, "field 'edtCaptcha'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onClick'");
        target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
        viewTvCaptcha = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone' and method 'onClick'");
        target.ivIconDeletePhone = Utils.castView(view, R.id.iv_icon_delete_phone, "field 'ivIconDeletePhone'", ImageView.class);
        viewIvIconDeletePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'linePhone'");
        target.lineCaptcha = Utils.findRequiredView(source, R.id.line_captcha, "field 'lineCaptcha'");
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_pwd_watch, "field 'ivPwdWatch' and method 'onClick'");
        target.ivPwdWatch = Utils.castView(view, R.id.iv_pwd_watch, "field 'ivPwdWatch'", ImageView.class);
        viewIvPwdWatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.linePwd = Utils.findRequiredView(source, R.id.line_pwd, "field 'linePwd'");
        target.ivIconCaptcha = Utils.findRequiredViewAsType(source, R.id.iv_icon_captcha, "field 'ivIconCaptcha'", ImageView.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
        target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
        viewIvLoginWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_forget and tv_register are bound only for clicks and have no target field.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the activity holding no view references, which is why
        // LoginActivity's timer callbacks check tvCaptcha for null.
        target.tvContract = null;
        target.edtPhone = null;
        target.edtCaptcha = null;
        target.btnLogin = null;
        target.tvCaptcha = null;
        target.ivIconDeletePhone = null;
        target.linePhone = null;
        target.lineCaptcha = null;
        target.ivLogo = null;
        target.ivPwdWatch = null;
        target.edtPwd = null;
        target.linePwd = null;
        target.ivIconCaptcha = null;
        target.llInput = null;
        target.ivLoginWechat = null;

        // Removing the listeners stops the views from keeping this binding and the activity
        // reachable through the anonymous forwarding classes.
        viewTvContract.setOnClickListener(null);
        viewTvContract = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvCaptcha.setOnClickListener(null);
        viewTvCaptcha = null;
        viewIvIconDeletePhone.setOnClickListener(null);
        viewIvIconDeletePhone = null;
        viewIvPwdWatch.setOnClickListener(null);
        viewIvPwdWatch = null;
        viewIvLoginWechat.setOnClickListener(null);
        viewIvLoginWechat = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
    }
}
