/*
 * Tests WelcomeActivity as started from the launcher intent. On a first run it shows the privacy
 * dialog, then the permission tips, then requests five permissions, and with no session it routes
 * to login. Later runs use laterRun, which marks the first run done and grants the permissions in
 * advance, so they go straight to the session check. A stored valid token logs into MainActivity
 * and the chat client; an expired token, no token or a WeChat account without a phone routes to
 * login. routesTo advances past the 800 ms wait before the check and reads the next started
 * screen. The @After hook clears the account.
 */
package com.ralnozo.internet_hospital_patient.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.util.SharedPreUtil;
import com.hyphenate.chat.EMClient;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.home.view.WelcomeActivity;
import com.ralnozo.internet_hospital_patient.permission.PermissionTipsDialog;
import com.ralnozo.internet_hospital_patient.permission.PrivacyDialog;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First launch (privacy, permissions) and the session routing at start. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest extends AppHarness {

    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    /** The launcher activity, started as Android starts it. */
    private static WelcomeActivity launch() {
        // The intent comes from the package manager's launcher entry, so the test starts whatever
        // activity the manifest marks as the launcher.
        return start(WelcomeActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Lets the 800 ms wait before the login check pass and the calls finish; checks the screen opened. */
    private static void routesTo(Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // After the wait the check calls the server; the started intent appears only once that
        // work is done.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Reading the intent removes it, so several launches in one test each check their own
        // route.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getComponent().getClassName());
    }

    @Test
    public void firstRunShowsPrivacyThenPermissionTipsThenLogin() {
        WelcomeActivity welcome = launch();
        DialogFragment privacy = (DialogFragment) welcome.getSupportFragmentManager()
                .findFragmentByTag(PrivacyDialog.class.getSimpleName());
        assertTrue(privacy.getDialog().isShowing());
        click(privacy.getDialog().findViewById(R.id.btn_yes));
        // Accepting stores the first-run flag as false; reading it with a default of true means an
        // unwritten flag would fail this check.
        assertFalse(SharedPreUtil.getBoolean(welcome, "isFirstTimeEnterTag", true));

        DialogFragment tips = (DialogFragment) welcome.getSupportFragmentManager()
                .findFragmentByTag(PermissionTipsDialog.class.getSimpleName());
        assertTrue(tips.getDialog().isShowing());
        click(tips.getDialog().findViewById(R.id.btn_yes));

        // The system asks for the five permissions; the user grants them.
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(5, request.requestedPermissions.length);
        // Robolectric does not show or answer the system permission dialog, so the test grants the
        // permissions at app level and calls the result callback by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        routesTo(LoginActivity.class);
        // The welcome screen finishes after routing, so going back does not return to it.
        assertTrue(welcome.isFinishing());
    }

    private static void laterRun() {
        // Marks the first run as done and grants five permissions, so launch skips both dialogs.
        SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirstTimeEnterTag", false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void storedValidTokenLogsInAutomaticallyToMain() {
        laterRun();
        storeSessionOfSeededUser();
        launch();
        routesTo(MainActivity.class);
        // Automatic login also signs the chat client in as patient_1 and stores user id 1.
        assertEquals("patient_1", EMClient.getInstance().getCurrentUser());
        assertEquals("1", UserManager.get().getUserId());
    }

    @Test
    public void expiredOrNoTokenOrUnboundAccountOpensLogin() {
        laterRun();
        // The server never issued this token, so the check treats it as invalid.
        UserManager.get().setToken("expired");
        launch();
        routesTo(LoginActivity.class);

        UserManager.get().clearAccount();
        // After clearAccount no token is stored.
        launch();
        routesTo(LoginActivity.class);

        // A WeChat account without a phone, whose session was stored.
        JSONObject weChatUser = ApiServer.obj("id", "9", "wechat_id", "wx-9");
        server.table("users").add(weChatUser);
        // The server issues a valid token, but for a user with a WeChat id and no phone.
        UserManager.get().setToken(server.newToken(weChatUser));
        launch();
        routesTo(LoginActivity.class);
        // Routing to login here also clears the stored token.
        assertEquals("", UserManager.get().getToken());
    }
}
