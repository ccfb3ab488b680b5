/*
 * Checks both ways a session is ended from outside: a server call that meets an unknown token, and
 * an IM login on another device. Each path must end in backAtLogin's state: LoginActivity on a
 * cleared task, with the token and IM account empty and one toast. IMManager.isKickOut and
 * ImLogoutObserver.activityCount hold state that outlives a single test, so they are reset by
 * reflection.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.evnonor.framework.util.SharedPreUtil;
import com.hyphenate.chat.EMChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.common.ImLogoutObserver;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.home.view.WelcomeActivity;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An expired session (the server's 500001) or a login elsewhere (IM) ends the session. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest extends AppHarness {

    @After
    public void clearSession() throws Exception {
        UserManager.get().clearAccount();
        // The kicked state is process-wide; later tests start unkicked.
        Field kicked = IMManager.class.getDeclaredField("isKickOut");
        kicked.setAccessible(true);
        // setBoolean takes null as its target because isKickOut is a static field.
        kicked.setBoolean(null, false);
    }

    /** Login opened on a new task, the session cleared, the user told. */
    private static void backAtLogin() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set so that back cannot return to screens of the ended
        // session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserManager.get().getToken());
        assertEquals("", UserManager.get().getIMAccount());
        assertEquals("您的账号已在其他设备登录或登录已失效，请重新登录", lastToast());
    }

    @Test
    public void expiredSessionOnAnyCallReturnsToLogin() {
        storeSessionOfSeededUser();
        // Emptying the server's token table makes the stored token unknown, so the first call
        // PatientListActivity makes is answered as an expired session.
        server.tokens.clear();
        start(PatientListActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatientListActivity.class));
        backAtLogin();
    }

    @Test
    public void loginOnAnotherDeviceReturnsToLogin() throws Exception {
        // Marks the first launch as done and grants the permissions up front, as LoginTest does,
        // so the welcome screen moves on.
        SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirstTimeEnterTag", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        storeSessionOfSeededUser();
        // The activity count is process-wide; this process starts with none.
        Field count = ImLogoutObserver.class.getDeclaredField("activityCount");
        count.setAccessible(true);
        count.setInt(ImLogoutObserver.get(), 0);
        Intent launcher = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Advances the main looper 800 ms so the welcome screen's delayed navigation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The user backs out of the main screen, then opens the app again in the same process.
        welcome.pause().stop().destroy();
        main.pause().stop().destroy();
        start(WelcomeActivity.class, launcher);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // With a stored session, the second launch goes to MainActivity and not to login.
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen());

        // The IM test server reports patient_1 logged in elsewhere. The app must then leave IM
        // too, which leaves no current user.
        EMChatServer.getInstance().loginElsewhere("patient_1");
        backAtLogin();
        assertNull(EMClient.getInstance().getCurrentUser());
    }
}
