/*
 * Runs the login screen: phone, password and captcha fields, a WeChat sign-in button, and an
 * agreement text that must be toggled on before either login path proceeds. initView styles the
 * agreement text and wires the focus and text listeners. onClick validates the input and hands it
 * to the LoginContract presenter, whose callbacks loginSuccess, loginFailure and bingPhone decide
 * where the user goes next. While a 60-second CountDownTimer runs, the captcha button stays
 * disabled; onDestroy cancels the timer if it is still running. The WeChat path sends an auth
 * request, and the resulting code comes back through the EventBus subscriber onLoginCode before
 * going to the presenter.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.App;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.util.CheckDoubleClick;
import com.ralnozo.internet_hospital_patient.common.util.PasswordCheckUtil;
import com.ralnozo.internet_hospital_patient.common.widget.CustomLinkMovementMethod;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.contract.LoginContract;
import com.ralnozo.internet_hospital_patient.user.presenter.LoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MVPActivityImpl<LoginContract.Presenter> implements LoginContract.View, View.OnFocusChangeListener {
    /**
     * Request code for BindPhoneActivity; onActivityResult closes this screen too when that
     * activity returns RESULT_OK under this code.
     */
    private static final int KEY_BACK_PRESS = 200;

    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_captcha)
    TextView tvCaptcha;
    @BindView(R.id.iv_icon_delete_phone)
    ImageView ivIconDeletePhone;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_captcha)
    View lineCaptcha;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_pwd_watch)
    ImageView ivPwdWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.iv_icon_captcha)
    ImageView ivIconCaptcha;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;

    /**
     * Holds the running captcha countdown, or null when none is running; onFinish clears it and
     * onDestroy cancels it if it is still set.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // onClick disables the button while a login request is pending, and loginFailure turns it
        // back on.
        btnLogin.setEnabled(true);
        // Opens the service-contract screen when the bracketed title is tapped. updateDrawState is
        // left empty so the span adds no underline or link colour of its own, leaving the colour
        // to the ForegroundColorSpan.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                startToActivity(new Intent(getActivity(), UserServiceContractActivity.class));
            }
        };
        ForegroundColorSpan privacyPolicyColorSpan = new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this, R.color.color_1EBEA0));
        String str = tvContract.getText().toString();
        String startStr = "《";
        String endStr = "》";
        // The spans run from the first 《 to the last 》 inclusive, hence end + 1; e.g. in "同意《条款》"
        // start is 2 and end is 5, so characters 2 to 5 are covered.
        int start = str.indexOf(startStr);
        int end = str.lastIndexOf(endStr);
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(privacyPolicyColorSpan, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Touches on the agreement text go to the shared CustomLinkMovementMethod instance, and
        // the text is replaced only after both spans are set.
        tvContract.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvContract.setText(spannableString);
        // All three inputs share onFocusChange, which recolours the matching underline.
        edtPhone.setOnFocusChangeListener(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPwd.setOnFocusChangeListener(this);
        edtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = edtPhone.getText().toString().trim();
                ivIconDeletePhone.setVisibility(TextUtils.isEmpty(phone) ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Rejects an empty captcha and one shorter than six characters, each with its own toast, and
     * accepts anything of six or more.
     */
    private boolean checkCaptcha(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return false;
        } else if (captcha.length() < 6) {
            showToast("请输入正确的验证码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Checks only the length: exactly 11 characters passes, so a 10-digit entry gets the format
     * toast and false.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        } else if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Non-empty passwords are judged by PasswordCheckUtil.checkPsd; on failure the toast asks for
     * 8 to 20 characters with upper and lower case letters and digits.
     */
    private boolean checkPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return false;
        } else if (!PasswordCheckUtil.checkPsd(pwd)) {
            showToast("请输入8-20位包含大小写字母及数字的密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Refuses unless the agreement text is selected, then sends a SendAuth request only if the
     * client app is installed. The answer does not come back here but later through onLoginCode.
     */
    private void loginByWechat() {
        if (!tvContract.isSelected()) {
            showToast("请先同意用户服务协议");
            return;
        }
        if (App.getWxApi().isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo";
            //用于保持请求和回调的状态，授权请求后原样带回
            req.state = "ralnozo_wx_login";
            App.getWxApi().sendReq(req);
        } else {
            showToast("您还未安装微信客户端");
        }

    }

    /**
     * Keeps the eye icon's selected state equal to the visibility flag, so onClick can flip it
     * with !isSelected(). The last line puts the cursor back after the final character once the
     * transformation method is swapped.
     */
    private void showOrHidePassword(boolean isShow) {
        ivPwdWatch.setSelected(isShow);
        ivPwdWatch.setImageDrawable(ContextCompat.getDrawable(this, isShow ? R.mipmap.icon_login_open_grey : R.mipmap.icon_login_hide_grey));
        edtPwd.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        edtPwd.setSelection(edtPwd.getText().toString().length());
    }

    /**
     * Counts down 60 s in 1 s ticks on the captcha button; the caller disables the button first,
     * and onFinish re-enables it with retry text in a different colour.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips ticks that fire after unbinding has set the view fields to null.
                if (tvCaptcha == null) return;
                // Integer division shows whole seconds left, e.g. 42700 ms shows "42s".
                tvCaptcha.setText(millisUntilFinished / 1000 + "s");
                tvCaptcha.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_1EBEA0));
            }

            @Override
            public void onFinish() {
                if (tvCaptcha == null) return;
                tvCaptcha.setEnabled(true);
                tvCaptcha.setText("重新发送");
                tvCaptcha.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.color_FF736E));
                // Clearing the reference marks that no countdown is running, so onDestroy has
                // nothing to cancel.
                countDownTimer = null;
            }
        }.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_BACK_PRESS:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that is still running so its callbacks end with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Presenter callback on failure: shows the message and re-enables the button that onClick
     * disabled, so the user can retry.
     */
    @Override
    public void loginFailure(String msg) {
        showToast(msg);
        btnLogin.setEnabled(true);
    }

    /**
     * Finishing after starting MainActivity keeps the back button from returning to this screen.
     */
    @Override
    public void loginSuccess() {
        startToActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }

    /**
     * Presenter callback that opens BindPhoneActivity for a result under KEY_BACK_PRESS; a
     * RESULT_OK from it finishes this screen as well.
     */
    @Override
    public void bingPhone() {
        startActivityForResult(new Intent(getContext(), BindPhoneActivity.class), KEY_BACK_PRESS);
    }

    @OnClick({R.id.tv_contract, R.id.btn_login, R.id.tv_captcha, R.id.iv_icon_delete_phone, R.id.iv_pwd_watch,
            R.id.iv_login_wechat, R.id.tv_forget, R.id.tv_register})
    public void onClick(View view) {
        // Drops a tap that comes too soon after the previous one, before any case runs.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_contract:
                // The agreement text acts as a checkbox: both login paths test its selected state.
                tvContract.setSelected(!tvContract.isSelected());
                break;
            case R.id.tv_forget:
                intent = new Intent(getContext(), ResetPwdActivity.class);
                // ResetPwdActivity is opened with type_key_is_reset set to false.
                intent.putExtra("type_key_is_reset", false);
                startActivity(intent);
                break;
            case R.id.btn_login:
                // Checks run in the order agreement, phone, password, captcha; the first failure
                // shows its toast and stops the login.
                if (!tvContract.isSelected()) {
                    showToast("请勾选同意《示例健康服务条款及隐私说明》");
                    return;
                }
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                String captcha = edtCaptcha.getText().toString().trim();

                if (!checkPhone(phone)) return;
                if (!checkPwd(pwd)) return;
                if (!checkCaptcha(captcha)) return;
                // Stays disabled until the presenter reports back: loginFailure re-enables it and
                // loginSuccess leaves the screen.
                btnLogin.setEnabled(false);
                presenter.login(phone, pwd, captcha);
                break;
            case R.id.tv_captcha:
                // A captcha is requested only for an 11-character phone; otherwise focus returns
                // to the phone field and nothing is sent.
                if (!checkPhone(edtPhone.getText().toString().trim())) {
                    edtPhone.requestFocus();
                    return;
                }
                // Disabled before the timer starts and re-enabled only in onFinish, so no second
                // request can be made during the 60 s.
                tvCaptcha.setEnabled(false);
                startCountDown();
                presenter.getVerify(edtPhone.getText().toString().trim());
                edtCaptcha.requestFocus();
                break;
            case R.id.iv_icon_delete_phone:
                edtPhone.setText("");
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_pwd_watch:
                // Flips between shown and hidden using the icon's current selected state.
                showOrHidePassword(!ivPwdWatch.isSelected());
                break;
            case R.id.iv_login_wechat:
                loginByWechat();
                break;
            default:
                break;
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Maps the focused field to its underline view; for any other view, view stays null and
        // nothing is recoloured.
        View view = null;
        if (v == edtPhone) {
            view = linePhone;
        } else if (v == edtPwd) {
            view = linePwd;
        } else if (v == edtCaptcha) {
            view = lineCaptcha;
        }
        if (view == null) return;
        view.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color_1EBEA0 : R.color.color_EBEBEB));
    }

    /**
     * Delivered on the main thread by EventBus. An empty code is reported as a failed login; any
     * other code goes to the presenter's WeChat login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showToast("登录失败");
        } else {
            presenter.loginByWeChat(code);
        }
    }

}
