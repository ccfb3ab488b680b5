/*
 * Covers phone login and WeChat login through their screens against the test server, which records
 * SMS codes in smsCodes, tokens in tokens and accounts in its users table. Phone login needs the
 * terms ticked, a valid number, a password and the SMS code. WeChat answers are delivered through
 * the SDK's message channel to WXEntryActivity. A new WeChat account then binds a phone in
 * BindPhoneActivity before the main screen opens. ForcedLogoutTest reuses the package-visible
 * nextScreen.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.util.SharedPreUtil;
import com.hyphenate.chat.EMClient;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.home.view.WelcomeActivity;
import com.ralnozo.internet_hospital_patient.user.view.BindPhoneActivity;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.ralnozo.internet_hospital_patient.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone, password and SMS code; WeChat login and binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {

    @After
    public void clearSession() {
        // Clears the stored account so each test starts logged out.
        UserManager.get().clearAccount();
    }

    /** A click on a view guarded by CheckDoubleClick. */
    static void guardedClick(View view) throws InterruptedException {
        // The 600 ms pause lets two guarded clicks in a row both register instead of the second
        // being dropped.
        Thread.sleep(600);
        click(view);
    }

    static TextView field(Activity a, int id) {
        return a.findViewById(id);
    }

    static String nextScreen() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so a second call waits for a newer one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    static LoginActivity openLogin() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Types the phone, taps "get code" and reads the code the server printed. */
    private String requestCode(Activity screen, String phone) throws Exception {
        type(field(screen, R.id.edt_phone), phone);
        guardedClick(screen.findViewById(R.id.tv_captcha));
        // Waits until the server has stored a code for this phone, then returns it.
        waitFor(() -> server.smsCodes.containsKey(phone));
        return server.smsCodes.get(phone);
    }

    private static String wrong(String code) {
        // Changes the first digit, so the result always differs and keeps its length: 5678 becomes
        // 0678, and 0120 becomes 1121 because every 0 is replaced.
        return code.startsWith("0") ? code.replace('0', '1') : "0" + code.substring(1);
    }

    @Test
    public void logInWithPasswordAndSmsCodeFromTheStart() throws Exception {
        // Storing false for isFirstTimeEnterTag and granting the permissions lets WelcomeActivity
        // go on to login.
        SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirstTimeEnterTag", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        start(WelcomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        // The welcome screen navigates after a delay, and 800 ms of looper time covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        LoginActivity login = next(LoginActivity.class);

        String code = requestCode(login, "13800138000");
        waitFor(() -> "手机验证码发送成功".equals(lastToast()));
        type(field(login, R.id.edt_pwd), "Abc12345");
        type(field(login, R.id.edt_captcha), code);
        // tv_contract ticks agreement to the terms, which login requires.
        guardedClick(login.findViewById(R.id.tv_contract));
        guardedClick(login.findViewById(R.id.btn_login));

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(login.isFinishing());
        // The token the app stored maps on the server to user id 1, the seeded user.
        assertEquals("1", server.tokens.get(UserManager.get().getToken()));
        assertEquals("13800138000", UserManager.get().getRestAccount());
        assertEquals("张三", UserManager.get().getNickName());
        // Login also signs in to IM as patient_ followed by the user id.
        assertEquals("patient_1", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginFormChecksAndWrongCode() throws Exception {
        LoginActivity login = openLogin();
        // The checks run in this order: terms, phone format, password present, password strength,
        // then the server's code check.
        guardedClick(login.findViewById(R.id.btn_login));
        assertEquals("请勾选同意《示例健康服务条款及隐私说明》", lastToast());
        guardedClick(login.findViewById(R.id.tv_contract));

        type(field(login, R.id.edt_phone), "1380013800");
        guardedClick(login.findViewById(R.id.btn_login));
        assertEquals("手机号码格式不正确", lastToast());
        // The code button applies the same phone check and sends nothing.
        guardedClick(login.findViewById(R.id.tv_captcha));
        assertEquals("手机号码格式不正确", lastToast());
        assertTrue(server.smsCodes.isEmpty());

        String code = requestCode(login, "13800138000");
        waitFor(() -> "手机验证码发送成功".equals(lastToast()));
        guardedClick(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());
        // abc12345 has no uppercase letter, so it fails the 8 to 20 character mixed-case-and-digit
        // rule.
        type(field(login, R.id.edt_pwd), "abc12345");
        guardedClick(login.findViewById(R.id.btn_login));
        assertEquals("请输入8-20位包含大小写字母及数字的密码", lastToast());
        type(field(login, R.id.edt_pwd), "Abc12345");
        type(field(login, R.id.edt_captcha), wrong(code));
        guardedClick(login.findViewById(R.id.btn_login));
        // The login button is disabled during the request, so once it is enabled again the server
        // has answered.
        waitFor(() -> login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("验证码错误", lastToast());
        // No token is issued for a wrong code.
        assertTrue(server.tokens.isEmpty());
    }

    /** Delivers WeChat's answer to the login request to WXEntryActivity, as the WeChat app does. */
    private static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "ralnozo_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.bundle = bundle;
        // MMessageActV2.send starts the entry activity of the target package with the bundle, as
        // the WeChat app would.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WXEntryActivity hands the answer on and finishes at once.
        assertTrue(next(WXEntryActivity.class).isFinishing());
        settle();
    }

    @Test
    public void weChatLoginOfANewAccountThenBindingAPhone() throws Exception {
        LoginActivity login = openLogin();
        guardedClick(login.findViewById(R.id.tv_contract));
        guardedClick(login.findViewById(R.id.iv_login_wechat));
        // The WeChat button checks for the client and stops there. The test goes on by delivering
        // WeChat's answer directly.
        assertEquals("您还未安装微信客户端", lastToast());

        // An OK answer with a code the server does not know creates a user with that wechat_id,
        // logs it in and asks for a phone binding through a result request.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult forBind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(BindPhoneActivity.class.getName(), forBind.intent.getComponent().getClassName());
        JSONObject user = server.find("users", "wechat_id", "wx-code-1");
        // The stored token already belongs to the new user before the phone is bound.
        assertEquals(user.getString("id"), server.tokens.get(UserManager.get().getToken()));

        BindPhoneActivity bind = start(BindPhoneActivity.class, forBind.intent);
        String code = requestCode(bind, "13900000001");
        type(field(bind, R.id.edt_pwd), "Xyz98765");
        type(field(bind, R.id.edt_captcha), code);
        click(bind.findViewById(R.id.btn_login));

        assertEquals(MainActivity.class.getName(), nextScreen());
        assertEquals("13900000001", user.getString("phone_num"));
        // The server stores the password through its own hash function.
        assertEquals(ApiServer.hash("Xyz98765"), user.getString("password"));
        assertEquals(user.getString("id"), UserManager.get().getUserId());
        assertEquals("patient_" + user.getString("id"), EMClient.getInstance().getCurrentUser());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        // On the bind screen's OK result, the login screen finishes itself.
        shadowOf(login).receiveResult(forBind.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatRefusalsAndBindChecks() throws Exception {
        LoginActivity login = openLogin();
        guardedClick(login.findViewById(R.id.iv_login_wechat));
        // Without agreement to the terms, the WeChat button refuses with its own message,
        // different from the one phone login shows.
        assertEquals("请先同意用户服务协议", lastToast());
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("取消了微信登录", lastToast());
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("拒绝授权微信登录", lastToast());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "");
        assertEquals("登录失败", lastToast());
        // None of the refused or empty-code answers created a user; only the seeded one remains.
        assertEquals(1, server.table("users").size());

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-2");
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        BindPhoneActivity bind = start(BindPhoneActivity.class, shadowOf(login).getNextStartedActivityForResult().intent);
        String code = requestCode(bind, "13900000002");
        type(field(bind, R.id.edt_pwd), "Xyz98765");
        // A three-digit code fails the bind form's own check before any request is sent.
        type(field(bind, R.id.edt_captcha), "123");
        click(bind.findViewById(R.id.btn_login));
        assertEquals("请输入正确的验证码", lastToast());
        type(field(bind, R.id.edt_captcha), wrong(code));
        click(bind.findViewById(R.id.btn_login));
        waitFor(() -> "验证码错误".equals(lastToast()));
        // After the wrong code, the WeChat user still has no phone.
        assertNull(server.find("users", "wechat_id", "wx-code-2").getString("phone_num"));
    }
}
