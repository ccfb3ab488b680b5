/*
 * Collects a phone number, password and captcha, checks each locally, and passes them to the
 * presenter, which reports success through bindSuccess. Tapping the captcha link checks the phone,
 * starts a 60-second countdown that disables the link, and calls presenter.getVerify with that
 * phone. Focus changes on the three fields recolour the underline view paired with each field.
 * countDownTimer is shared between startCountDown and onDestroy, which cancels a countdown still
 * running when the screen closes. On success the activity sets RESULT_OK, opens MainActivity and
 * finishes.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.util.PasswordCheckUtil;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.contract.BindPhoneContract;
import com.ralnozo.internet_hospital_patient.user.presenter.BindPhonePresenter;

/**
 * Lint suppression covers the switch over R.id values in onClick, which lint flags because
 * resource ids may not be constant in library modules.
 */
@SuppressLint("NonConstantResourceId")
public class BindPhoneActivity extends MVPActivityImpl<BindPhoneContract.Presenter> implements BindPhoneContract.View, View.OnFocusChangeListener {


    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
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
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.line_captcha)
    View lineCaptcha;

    /**
     * Non-null only while a countdown runs; onFinish resets it so onDestroy cancels only a live
     * timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    /**
     * All three fields share this activity as focus listener; onFocusChange tells them apart by
     * reference.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("完善信息");
        edtPhone.setOnFocusChangeListener(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPwd.setOnFocusChangeListener(this);
    }

    @Override
    protected BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter();
    }

    @OnClick({R.id.btn_login, R.id.tv_captcha, R.id.iv_icon_delete_phone, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = edtPhone.getText().toString().trim();
                String psd = edtPwd.getText().toString().trim();
                String captcha = edtCaptcha.getText().toString().trim();
                // The checks short-circuit in order phone, password, captcha, so only the first
                // failure shows a toast; an empty phone with a bad password shows only the phone
                // message.
                if (checkPhone(phone) && checkPwd(psd) && checkCaptcha(captcha)) {
                    presenter.bindPhone(phone, psd, captcha);
                }
                break;
            case R.id.tv_captcha:
                // The countdown starts before the request is made, so the link is disabled even
                // while the request is pending; on a bad phone checkPhone has already shown its
                // toast and focus moves back to the phone field.
                if (checkPhone(edtPhone.getText().toString().trim())) {
                    startCountDown();
                    presenter.getVerify(edtPhone.getText().toString().trim());
                    edtCaptcha.requestFocus();
                } else {
                    edtPhone.requestFocus();
                }
                break;
            case R.id.iv_icon_delete_phone:
                edtPhone.setText("");
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * After trimming and the empty check, length is the only test: "12" fails with the second
     * message, while "1234" or any longer text passes.
     */
    private boolean checkCaptcha(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            showToast("请输入验证码");
            return false;
        }
        if (captcha.length() < 4) {
            showToast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    /**
     * The format rule itself lives in PasswordCheckUtil.checkPsd; this method only chooses which
     * toast to show.
     */
    private boolean checkPwd(String psd) {
        if (TextUtils.isEmpty(psd)) {
            showToast("请输入密码");
            return false;
        }
        if (!PasswordCheckUtil.checkPsd(psd)) {
            showToast("请输入8-20位包含大小写字母及数字的密码");
            return false;
        }
        return true;
    }

    /**
     * Only the trimmed length is tested, so any 11-character string passes and a 10- or
     * 12-character one fails with the format message.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号码");
            return false;
        }
        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private void startCountDown() {
        // Disabled until the countdown finishes, so only one timer runs at a time
        tvCaptcha.setEnabled(false);
        // 60 000 ms in 1 000 ms ticks; integer division shows whole seconds, so 59 500 ms left
        // displays "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCaptcha.setText(millisUntilFinished / 1000 + "s");
                tvCaptcha.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_1EBEA0));
            }

            @Override
            public void onFinish() {
                tvCaptcha.setEnabled(true);
                tvCaptcha.setText("重新发送");
                tvCaptcha.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.color_FF736E));
                // Clearing the reference lets onDestroy skip cancelling a timer that has already
                // finished.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick touches views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Any other view leaves line null, so no colour is changed.
        View line = null;
        if (view == edtPhone) {
            line = linePhone;
        } else if (view == edtPwd) {
            line = linePwd;
        } else if (view == edtCaptcha) {
            line = lineCaptcha;
        }

        if (line != null) {
            line.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color_1EBEA0 : R.color.color_EBEBEB));
        }
    }

    @Override
    public void bindSuccess() {
        // The result is set before finish so the calling screen receives RESULT_OK.
        getActivity().setResult(RESULT_OK);
        Intent intent = new Intent(getContext(), MainActivity.class);
        startToActivity(intent);
        finish();
    }
}
