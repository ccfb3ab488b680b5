/*
 * Tests the password screen in two modes: forgot password, opened from login with an editable
 * phone, and change password, opened with TYPE_KEY_IS_RESET true for a logged-in user. Both modes
 * need a picture code and an SMS code. picCaptcha waits for the picture and reads its text from
 * the server's only captcha, and fill requests the SMS code for the seeded phone and types the
 * codes and the new password. Success finishes the screen and the server keeps the hash of the new
 * password; the change mode also ends the session.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.ralnozo.internet_hospital_patient.user.view.ResetPwdActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ApiServer;

import static com.ralnozo.internet_hospital_patient.user.LoginTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot password (from the login screen) and change password (type_key_is_reset=true). */
@RunWith(RobolectricTestRunner.class)
public class ResetPwdTest extends AppHarness {

    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    /** The captcha picture arrives; its text is what the server drew. */
    private String picCaptcha(ResetPwdActivity reset) {
        // The drawable becomes a BitmapDrawable only after the picture arrives, so by then the
        // server has issued the captcha.
        waitFor(() -> ((ImageView) reset.findViewById(R.id.iv_pic_captcha)).getDrawable() instanceof BitmapDrawable);
        // Exactly one captcha must exist, or the value read next could belong to another picture.
        assertEquals(1, server.captchas.size());
        return server.captchas.values().iterator().next();
    }

    private void fill(ResetPwdActivity reset, String pic, String pwd) {
        click(reset.findViewById(R.id.tv_captcha));
        // The success message means the server issued a code for the seeded phone, the number fill
        // reads the code for.
        waitFor(() -> "手机验证码发送成功".equals(lastToast()));
        type(field(reset, R.id.edt_captcha), server.smsCodes.get("13800138000"));
        type(field(reset, R.id.edt_pic_captcha), pic);
        type(field(reset, R.id.edt_pwd), pwd);
    }

    @Test
    public void forgotPasswordFromLoginSetsANewPassword() throws Exception {
        LoginTest.guardedClick(LoginTest.openLogin().findViewById(R.id.tv_forget));
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        assertEquals("忘记密码", field(reset, R.id.tv_title).getText().toString());
        String pic = picCaptcha(reset);
        type(field(reset, R.id.edt_phone), "13800138000");
        fill(reset, pic, "New12345");
        click(reset.findViewById(R.id.btn_ok));

        waitFor(reset::isFinishing);
        // The seeded user with id 1 now holds the new password's hash.
        assertEquals(ApiServer.hash("New12345"), server.find("users", "id", "1").getString("password"));
    }

    @Test
    public void aPhoneTypedWithASpaceGetsItsCode() throws Exception {
        LoginTest.guardedClick(LoginTest.openLogin().findViewById(R.id.tv_forget));
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        // The trailing space is dropped before the request, so the code is recorded under the bare
        // number.
        type(field(reset, R.id.edt_phone), "13800138000 ");
        click(reset.findViewById(R.id.tv_captcha));
        waitFor(() -> server.smsCodes.containsKey("13800138000"));
    }

    @Test
    public void changePasswordEndsTheSession() {
        storeSessionOfSeededUser();
        // In change mode the screen shows this stored phone and locks the field.
        UserManager.get().setRestAccount("13800138000");
        ResetPwdActivity reset = start(ResetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResetPwdActivity.class).putExtra(ResetPwdActivity.TYPE_KEY_IS_RESET, true));
        assertEquals("修改密码", field(reset, R.id.tv_title).getText().toString());
        assertEquals("13800138000", field(reset, R.id.edt_phone).getText().toString());
        assertFalse(field(reset, R.id.edt_phone).isEnabled());
        fill(reset, picCaptcha(reset), "New12345");
        click(reset.findViewById(R.id.btn_ok));

        waitFor(reset::isFinishing);
        // After a change the app opens login with CLEAR_TASK, empties the stored token, and the
        // server drops every token.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserManager.get().getToken());
        assertTrue(server.tokens.isEmpty());
    }

    @Test
    public void emptyOrWrongPictureCodeChangesNothing() {
        // With the flag false the screen runs in forgot mode.
        ResetPwdActivity reset = start(ResetPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResetPwdActivity.class).putExtra(ResetPwdActivity.TYPE_KEY_IS_RESET, false));
        String pic = picCaptcha(reset);
        type(field(reset, R.id.edt_phone), "13800138000");
        fill(reset, "", "New12345");
        // An empty picture code stops the request, so the last message is still the SMS one.
        click(reset.findViewById(R.id.btn_ok));
        assertEquals("手机验证码发送成功", lastToast());
        // Swapping the first character gives a code of the same length that cannot match: a
        // captcha 7k2q becomes 0k2q, and one starting with 0 gets a 1 instead.
        type(field(reset, R.id.edt_pic_captcha), pic.startsWith("0") ? "1" + pic.substring(1) : "0" + pic.substring(1));
        click(reset.findViewById(R.id.btn_ok));
        waitFor(() -> "图形验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
        // The password is still the seeded one.
        assertEquals(ApiServer.hash("Abc12345"), server.find("users", "id", "1").getString("password"));
    }
}
