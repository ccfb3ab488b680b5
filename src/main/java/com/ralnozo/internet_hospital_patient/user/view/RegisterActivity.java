/*
 * Runs the patient sign-up screen. The user first taps the code label: it checks the phone number,
 * starts a 60-second countdown on that label and asks the presenter to send a verification code.
 * The register button goes further only when the contract label is selected. It then checks the
 * phone, the code and the two password entries in turn, and passes phone, code and password to the
 * presenter. The presenter's success callback opens the main screen and closes this one. The
 * countdown timer is the one piece of mutable state, and it is cancelled when the activity is
 * destroyed.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.util.PasswordCheckUtil;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.contract.RegisterContract;
import com.ralnozo.internet_hospital_patient.user.presenter.RegisterPresenter;

/**
 * @Description:注册
 */
@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends MVPActivityImpl<RegisterContract.Presenter>
        implements RegisterContract.View, View.OnFocusChangeListener {
    /**
     * Doubles as the "send code" button and the countdown display; startCountDown disables it
     * while counting.
     */
    @BindView(R.id.tv_captcha)
    TextView tvCaptcha;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd_verify)
    EditText edtPwdVerify;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_captcha)
    View lineCaptcha;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.line_pwd_verify)
    View linePwdVerify;

    /**
     * Replaced each time a code is requested; stays null until the first request, which onDestroy
     * relies on.
     */
    private CountDownTimer countDownTimer; // 验证码时间控制(60s)

    /**
     * Accepts any non-empty code of 6 or more characters, so "12345" shows a toast and returns
     * false, while "1234567" passes; only the length is checked.
     */
    private boolean checkCaptcha(String captcha){
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return false;
        } else if (captcha.length() < 6){
            showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked: a 10-character entry fails with the format toast and any
     * 11-character entry passes.
     */
    private boolean checkPhone(String phone){
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        } else {
            if (phone.length() != 11) {
                showToast("手机号码格式不正确");
                return false;
            }
        }
        return true;
    }

    /**
     * Checks in order: non-empty, then PasswordCheckUtil.checkPsd, then equality with the
     * confirmation field; the first failure shows its toast and stops.
     */
    private boolean checkPwd(String pwd, String pwdVerify){
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return false;
        } else {
            if(!PasswordCheckUtil.checkPsd(pwd)) {
                showToast("请输入8-20位包含大小写字母及数字的密码");
                return false;
            }
            if (!pwd.equals(pwdVerify)){
                showToast("输入的密码不一致，请重新输入");
                return false;
            }
        }
        return true;
    }

    private void startCountDown(){
        // Counts 60000 ms in 1000 ms steps; onTick shows whole seconds left by integer division,
        // so 59400 ms remaining reads "59s".
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling the label keeps further taps from requesting another code until
                // onFinish re-enables it.
                tvCaptcha.setEnabled(false);
                tvCaptcha.setText(millisUntilFinished / 1000 + "s");
                tvCaptcha.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_1EBEA0));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label is enabled again, shows the resend text and
                // switches to color_FF736E.
                tvCaptcha.setEnabled(true);
                tvCaptcha.setText("重新发送");
                tvCaptcha.setTextColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_FF736E));
            }
        };
        countDownTimer.start();
    }

    /**
     * Registers this activity as focus listener on all four inputs so onFocusChange can recolor
     * each one's underline.
     */
    @Override
    protected void initView() {
        setToolbarTitle("注册");
        edtPhone.setOnFocusChangeListener(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPwd.setOnFocusChangeListener(this);
        edtPwdVerify.setOnFocusChangeListener(this);
    }

    @Override
    protected RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * One handler for all five clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_register, R.id.tv_contract, R.id.tv_agreement, R.id.tv_captcha, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_captcha: //获取验证码
                // The countdown starts before and regardless of the presenter's request outcome;
                // an invalid phone instead returns focus to the phone field.
                if (checkPhone(edtPhone.getText().toString().trim())){
                    startCountDown();
                    presenter.getVerify(edtPhone.getText().toString().trim());
                    edtCaptcha.requestFocus();
                } else
                    edtPhone.requestFocus();
                break;

            case R.id.btn_register: //注册
                // The contract label's selected state serves as the agreement checkbox;
                // registration is refused until it is set.
                if (tvContract.isSelected()) {
                    String phone = edtPhone.getText().toString().trim();
                    String captcha = edtCaptcha.getText().toString().trim();
                    String pwd = edtPwd.getText().toString().trim();
                    String pwdVerify = edtPwdVerify.getText().toString().trim();

                    // Short-circuit evaluation means only the first failing check shows a toast;
                    // the confirmation password is compared here but not sent.
                    if (checkPhone(phone) && checkCaptcha(captcha) && checkPwd(pwd, pwdVerify))
                        presenter.register(phone, captcha, pwd);
                } else {
                    showToast("请勾选同意《示例医疗服务条款及隐私说明》");
                }
                break;

            case R.id.tv_contract: //勾选合同
                // Each tap flips the agreement state that the register branch reads.
                tvContract.setSelected(!tvContract.isSelected());
                break;

            case R.id.tv_agreement: //服务条款及隐私说明
                startToActivity(new Intent(getActivity(), UserServiceContractActivity.class));
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching this activity's views after it is
        // destroyed; the null check covers the case where no code was ever requested.
        if (countDownTimer != null)
            countDownTimer.cancel();

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Maps each input to its underline view; focus paints it color_1EBEA0 and blur paints it
        // color_EBEBEB, and any other view is ignored.
        View focusView = null;
        if (v == edtPhone) {
            focusView = linePhone;
        } else if (v == edtCaptcha){
            focusView = lineCaptcha;
        } else if (v == edtPwd){
            focusView = linePwd;
        } else if (v == edtPwdVerify){
            focusView = linePwdVerify;
        }

        if (focusView != null)
            focusView.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color_1EBEA0 : R.color.color_EBEBEB));
    }

    /**
     * On success, opens the main screen and finishes this one so Back does not return to sign-up.
     */
    @Override
    public void registerSuccess() {
        startToActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }
}
