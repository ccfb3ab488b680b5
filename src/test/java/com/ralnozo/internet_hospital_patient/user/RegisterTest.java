/*
 * Covers registration reached from the login screen and the service agreement page, with the
 * harness's server issuing SMS codes and storing users. openFromLogin taps the register link and
 * returns the screen it starts. fill types a phone, requests a code, waits until the server has
 * recorded one for that phone and types it with both passwords. clearSession drops the stored
 * account after each test because a successful registration logs the user in.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.view.RegisterActivity;
import com.ralnozo.internet_hospital_patient.user.view.UserServiceContractActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import static com.ralnozo.internet_hospital_patient.user.LoginTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register an account; the service agreement page. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppHarness {

    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    /** The register screen as the login screen opens it. */
    private static RegisterActivity openFromLogin() throws InterruptedException {
        LoginTest.guardedClick(LoginTest.openLogin().findViewById(R.id.tv_register));
        return next(RegisterActivity.class);
    }

    private void fill(RegisterActivity register, String phone, String pwd, String pwdVerify) {
        type(field(register, R.id.edt_phone), phone);
        click(register.findViewById(R.id.tv_captcha));
        // The server keeps each sent code under its phone number, which is how the test reads the
        // code a user would get by SMS.
        waitFor(() -> server.smsCodes.containsKey(phone));
        type(field(register, R.id.edt_captcha), server.smsCodes.get(phone));
        type(field(register, R.id.edt_pwd), pwd);
        type(field(register, R.id.edt_pwd_verify), pwdVerify);
    }

    @Test
    public void registerANewAccountAndEnterTheMainScreen() throws Exception {
        RegisterActivity register = openFromLogin();
        // A phone not yet registered, with matching passwords.
        fill(register, "13700000001", "Qwe12345", "Qwe12345");
        // Without this tick register stops with the agreement message, as the checks test shows.
        click(register.findViewById(R.id.tv_contract));
        click(register.findViewById(R.id.btn_register));

        // Success goes straight to the main screen and finishes the register screen.
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen());
        assertTrue(register.isFinishing());
        JSONObject user = server.find("users", "phone_num", "13700000001");
        // The server stores a hash, so the stored value is compared with ApiServer.hash of the
        // typed password.
        assertEquals(ApiServer.hash("Qwe12345"), user.getString("password"));
        // The token the app kept must map to the new user on the server, and the chat client must
        // be signed in as patient_ plus the user id.
        assertEquals(user.getString("id"), server.tokens.get(UserManager.get().getToken()));
        assertEquals(user.getString("id"), UserManager.get().getUserId());
        assertEquals("patient_" + user.getString("id"), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void registerChecksAndTakenPhone() throws Exception {
        RegisterActivity register = openFromLogin();
        // Pressing register with nothing filled reports the unticked agreement first.
        click(register.findViewById(R.id.btn_register));
        assertEquals("请勾选同意《示例医疗服务条款及隐私说明》", lastToast());
        click(register.findViewById(R.id.tv_contract));
        // This is the seeded user's phone, and the two passwords differ in their last character so
        // the mismatch check fires later.
        fill(register, "13800138000", "Qwe12345", "Qwe12346");
        // The real code is saved before a wrong one overwrites the field, and typed back
        // afterwards.
        String code = server.smsCodes.get("13800138000");
        type(field(register, R.id.edt_captcha), "12345");
        click(register.findViewById(R.id.btn_register));
        assertEquals("请输入正确的验证码", lastToast());
        type(field(register, R.id.edt_captcha), code);
        click(register.findViewById(R.id.btn_register));
        assertEquals("输入的密码不一致，请重新输入", lastToast());
        type(field(register, R.id.edt_pwd_verify), "Qwe12345");
        click(register.findViewById(R.id.btn_register));
        // The taken phone is reported by the server, hence the wait, and no second user is
        // created.
        waitFor(() -> "该手机号已注册".equals(lastToast()));
        assertEquals(1, server.table("users").size());
    }

    @Test
    public void aPhoneTypedWithASpaceGetsItsCode() throws Exception {
        RegisterActivity register = openFromLogin();
        // The trailing space is dropped before the request, so the server records the code under
        // the bare number.
        type(field(register, R.id.edt_phone), "13700000001 ");
        click(register.findViewById(R.id.tv_captcha));
        waitFor(() -> server.smsCodes.containsKey("13700000001"));
    }

    @Test
    public void agreementPageOpensWithTheContractUrl() throws Exception {
        RegisterActivity register = openFromLogin();
        click(register.findViewById(R.id.tv_agreement));
        UserServiceContractActivity page = next(UserServiceContractActivity.class);
        // The agreement page loads the contract URL constant into its web view.
        assertEquals(Constants.PAGE_SERVICE_CONTRACT_URL, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("服务条款及隐私说明", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
