/*
 * Serves both the forgotten-password and change-password flows, chosen by a boolean intent extra
 * read once in initView. On start it requests a picture captcha. The user also requests an SMS
 * code, which starts a 60-second countdown, and enters the SMS code, the picture code and a new
 * password. The confirm button checks these in order and hands them to the presenter's action. On
 * success in change mode, the push service, cached system messages, the saved account and the IM
 * session are all cleared, and a fresh login screen starts. In both modes the screen then closes.
 * The countdown timer is cancelled when the activity is destroyed.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.util.PasswordCheckUtil;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.user.contract.ResetPwdContract;
import com.ralnozo.internet_hospital_patient.user.presenter.ResetPwdPresenter;

@SuppressLint("NonConstantResourceId")
public class ResetPwdActivity extends MVPActivityImpl<ResetPwdContract.Presenter>
        implements ResetPwdContract.View, View.OnFocusChangeListener {
    /**
     * Acts as the "send code" button and the countdown display.
     */
    @BindView(R.id.tv_captcha)
    TextView tvCaptcha;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_captcha)
    EditText edtCaptcha;
    @BindView(R.id.iv_pic_captcha)
    ImageView ivPicCaptcha;
    @BindView(R.id.edt_pic_captcha)
    EditText edtPicCaptcha;
    @BindView(R.id.iv_pwd_watch)
    ImageView ivPwdWatch;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_captcha)
    View lineCaptcha;
    @BindView(R.id.line_pwd)
    View linePwd;
    @BindView(R.id.line_pic_captcha)
    View linePicCaptcha;

    /**
     * Toolbar titles for the two modes, picked in initView.
     */
    private static final String TYPE_FORGOT = "忘记密码";
    private static final String TYPE_RESET = "修改密码";
    /**
     * Public so callers can set this boolean extra; true selects change-password mode.
     */
    public static final String TYPE_KEY_IS_RESET = "type_key_is_reset";
    /**
     * Stays false, meaning the forgotten-password flow, unless the intent carries the extra as
     * true.
     */
    private boolean isResetPwd = false; //是否是修改密码
    private CountDownTimer countDownTimer; // 验证码时间控制(60s)

    /**
     * Any non-empty code of at least 6 characters passes, so a 5-character code shows a toast and
     * fails.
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
     * Only the length is checked: exactly 11 characters passes, anything else shows the format
     * toast.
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
     * Only non-emptiness is checked, and unlike the other checks it returns false without showing
     * a toast.
     */
    private boolean checkPicCaptcha(String picCaptcha){
        return !TextUtils.isEmpty(picCaptcha);
    }

    /**
     * Empty input and a failed PasswordCheckUtil.checkPsd each show their own toast; this screen
     * has no confirmation field to compare against.
     */
    private boolean checkPwd(String pwd){
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return false;
        } else {
            if(!PasswordCheckUtil.checkPsd(pwd)) {
                showToast("请输入8-20位包含大小写字母及数字的密码");
                return false;
            }
        }
        return true;
    }

    /**
     * The watch icon's selected state records whether the password is visible; this swaps the icon
     * and the text transformation, then puts the cursor back at the end of the text.
     */
    private void showOrHidePassword(boolean isShow) {
        ivPwdWatch.setSelected(isShow);
        ivPwdWatch.setImageDrawable(ContextCompat.getDrawable(this, isShow ? R.mipmap.icon_login_open_grey : R.mipmap.icon_login_hide_grey));
        edtPwd.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        edtPwd.setSelection(edtPwd.getText().toString().length());
    }

    private void startCountDown(){
        // Counts 60000 ms in 1000 ms ticks; 42800 ms remaining shows "42s" because of integer
        // division.
        countDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label stays disabled while counting, which blocks further code requests
                // until onFinish.
                tvCaptcha.setEnabled(false);
                tvCaptcha.setText(millisUntilFinished / 1000 + "s");
                tvCaptcha.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1EBEA0));
            }

            @Override
            public void onFinish() {
                // Re-enables the label with the resend text once the 60 seconds run out.
                tvCaptcha.setEnabled(true);
                tvCaptcha.setText("重新发送");
                tvCaptcha.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF736E));
            }
        };
        countDownTimer.start();
    }
    /**
     * In change mode the session is torn down before login. NEW_TASK with CLEAR_TASK removes the
     * existing back stack, so the login screen becomes the only activity in the task. In both
     * modes onBackPressed then closes this screen.
     */
    @Override
    public void actionSuccess() {
        if (isResetPwd) {
            PushManager.stopPush();

            SysMsgCacheManager.get().cleanLastUnReadSystemMsg(getContext());
            UserManager.get().clearAccount();
            IMManager.getInstance().logout();

            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        onBackPressed();
    }

    @Override
    protected void initView() {
        // A missing extra defaults to false, the forgotten-password flow.
        isResetPwd = getIntent().getBooleanExtra(TYPE_KEY_IS_RESET, false);
        setToolbarTitle(isResetPwd ? TYPE_RESET : TYPE_FORGOT);
        //修改密码，读取保存的手机号
        if (isResetPwd) {
            // In change mode, a saved phone is filled in and locked; if none is saved, the field
            // stays editable.
            String lastPhone = UserManager.get().getRestAccount();

            if (!TextUtils.isEmpty(lastPhone)) {
                edtPhone.setText(lastPhone);
                edtPhone.setEnabled(false);
            }
        }
        edtPhone.setOnFocusChangeListener(this);
        edtCaptcha.setOnFocusChangeListener(this);
        edtPicCaptcha.setOnFocusChangeListener(this);
        edtPwd.setOnFocusChangeListener(this);
    }

    @Override
    protected void initData(Intent extra) {
        // Requests the first picture captcha as soon as the screen loads; the image is shown by
        // updatePicVerify.
        presenter.getPicVerify();
    }

    @Override
    protected ResetPwdContract.Presenter createPresenter() {
        return new ResetPwdPresenter();
    }

    @OnClick({R.id.btn_ok, R.id.tv_captcha, R.id.iv_back, R.id.iv_pwd_watch, R.id.iv_pic_captcha})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_captcha: //获取验证码
                if (checkPhone(edtPhone.getText().toString().trim())){
                    startCountDown();
                    presenter.getVerify(edtPhone.getText().toString().trim());
                    edtCaptcha.requestFocus();
                } else
                    edtPhone.requestFocus();
                break;

            // Fields are checked in order: phone, SMS code, picture code, password.
            // Short-circuiting stops at the first failure, and only a failed picture-code check
            // gives no message.
            case R.id.btn_ok: //确认
                String phone = edtPhone.getText().toString().trim();
                String captcha = edtCaptcha.getText().toString().trim();
                String picCaptcha = edtPicCaptcha.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (checkPhone(phone) && checkCaptcha(captcha) && checkPicCaptcha(picCaptcha) && checkPwd(pwd))
                    presenter.action(phone, captcha, picCaptcha, pwd);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.iv_pwd_watch:
                // Flips visibility based on the icon's current selected state.
                showOrHidePassword(!ivPwdWatch.isSelected());
                break;

            case R.id.iv_pic_captcha:
                // Tapping the captcha image requests a new one.
                presenter.getPicVerify();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops timer callbacks from updating views after destruction; the timer is
        // null if no code was requested.
        if (countDownTimer != null)
            countDownTimer.cancel();

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Recolors the underline of whichever input changed focus: color_1EBEA0 with focus,
        // color_EBEBEB without; other views are ignored.
        View focusView = null;
        if (v == edtPhone) {
            focusView = linePhone;
        } else if (v == edtCaptcha){
            focusView = lineCaptcha;
        } else if (v == edtPwd){
            focusView = linePwd;
        } else if (v == edtPicCaptcha){
            focusView = linePicCaptcha;
        }

        if (focusView != null)
            focusView.setBackgroundColor(ContextCompat.getColor(this, hasFocus ? R.color.color_1EBEA0 : R.color.color_EBEBEB));
    }

    @Override
    public void updatePicVerify(String url){
        // The argument is decoded as Base64 with default flags; malformed Base64 makes
        // Base64.decode throw IllegalArgumentException.
        byte[] decodedString = Base64.decode(url, Base64.DEFAULT);
        // If the bytes are not a decodable image, BitmapFactory returns null and the ImageView is
        // left empty.
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivPicCaptcha.setImageBitmap(decodedByte);
    }
}
