/*
 * Drives the settings screen opened from the Mine tab of the main screen, logged in as the seeded
 * user whose stored nickname logIn sets. Robolectric only records the screens that settings starts
 * for a result, so the test takes the recorded Intent, starts that activity itself and feeds its
 * result back with receiveResult. Each change is checked on the server's users row and in the
 * app's local managers. The second test stops the server to see the notification switch fall back.
 * logOut clears the account afterwards.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.SettingManager;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPictureType;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.ralnozo.internet_hospital_patient.user.view.NickSettingActivity;
import com.ralnozo.internet_hospital_patient.user.view.ResetPwdActivity;
import com.ralnozo.internet_hospital_patient.user.view.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen of the Mine tab — nickname, notifications, avatar, change password, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends AppHarness {

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
        // What the log-in stored.
        UserManager.get().setNickName("张三");
    }

    @After
    public void logOut() {
        UserManager.get().clearAccount();
    }

    private static SettingActivity openSettings() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.tv_tab_mine));
        click(main.getSupportFragmentManager().findFragmentByTag("mine").getView().findViewById(R.id.iv_setting));
        SettingActivity settings = next(SettingActivity.class);
        // Waiting until the notification setting reads true puts the loaded state in place before
        // any switch is tapped.
        waitFor(SettingManager::isIsNotificationOpen);
        return settings;
    }

    private static String nick(SettingActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_nick)).getText().toString();
    }

    @Test
    public void nicknameNotificationsAndAvatarAreSaved() throws Exception {
        SettingActivity settings = openSettings();
        // The same row object is read again later without a new lookup, so it must reflect the
        // app's later saves.
        JSONObject user = server.find("users", "id", "1");
        assertEquals("张三", nick(settings));

        click(settings.findViewById(R.id.ll_nick));
        ShadowActivity.IntentForResult edit = shadowOf(settings).getNextStartedActivityForResult();
        NickSettingActivity nickForm = start(NickSettingActivity.class, edit.intent);
        type(nickForm.findViewById(R.id.edt_name), "张小三");
        click(nickForm.findViewById(R.id.btn_submit));
        // Handing the nickname form's result back by hand is what makes settings show and save the
        // new name.
        shadowOf(settings).receiveResult(edit.intent, shadowOf(nickForm).getResultCode(), shadowOf(nickForm).getResultIntent());
        waitFor(() -> "张小三".equals(nick(settings)));
        assertEquals("张小三", user.getString("nickname"));
        assertEquals("张小三", UserManager.get().getNickName());

        click(settings.findViewById(R.id.switch_notification));
        // Turning the switch off is saved on the server and then in SettingManager.
        waitFor(() -> !user.getBooleanValue("is_on_msnotify"));
        waitFor(() -> !SettingManager.isIsNotificationOpen());

        // Avatar: from the gallery, a picture on the phone; it is uploaded (#72), then saved (#77).
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the public pictures folder if needed so the write below can succeed.
        pictures.mkdirs();
        // The bytes need not form a real image; the test only checks they reach the server
        // unchanged.
        byte[] photo = "head-photo".getBytes(StandardCharsets.UTF_8);
        Files.write(new File(pictures, "head.jpg").toPath(), photo);
        click(settings.findViewById(R.id.ll_head_icon));
        // Tapping the avatar row offers picture sources in a dialog tagged with
        // DialogPictureType's class name.
        DialogFragment type = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag(DialogPictureType.class.getSimpleName());
        click(type.getDialog().findViewById(R.id.tv_gallery));
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        ImageGridActivity picker = start(ImageGridActivity.class, pick.intent);
        click(firstCell(picker));
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The avatar URL points at the server's upload path once the upload finished and the
        // profile was saved.
        waitFor(() -> user.getString("avatar_url").startsWith(server.url() + "files/upload-"));
        JSONObject file = server.find("files", "user_id", "1");
        assertArrayEquals(photo, (byte[]) file.get("data"));
        // The locally stored avatar then catches up with the server's value.
        waitFor(() -> user.getString("avatar_url").equals(UserManager.get().getAvatar()));
        // Saving the avatar leaves the new nickname in place.
        assertEquals("张小三", user.getString("nickname"));
    }

    private static android.view.View firstCell(ImageGridActivity picker) {
        // The picker's grid is found by type, the first RecyclerView in its view tree, and the
        // wait lets its cells load.
        RecyclerView grid = find(picker.getWindow().getDecorView());
        waitFor(() -> grid.getChildCount() > 0);
        return grid.getChildAt(0);
    }

    /**
     * Depth-first pre-order search: returns the view itself if it is a RecyclerView, else the
     * first match among its children in order, or null when there is none; the instanceof check in
     * the loop condition stops at leaf views.
     */
    private static RecyclerView find(android.view.View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = find(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void emptyNicknameFailedSavePasswordAndLogOut() {
        SettingActivity settings = openSettings();
        NickSettingActivity nickForm = start(NickSettingActivity.class, new Intent(settings, NickSettingActivity.class)
                .putExtra(NickSettingActivity.ORIGINAL_NAME, "张三"));
        // An empty name is refused by the form itself, which stays open.
        type(nickForm.findViewById(R.id.edt_name), "");
        click(nickForm.findViewById(R.id.btn_submit));
        assertEquals("昵称不能为空", lastToast());
        assertFalse(nickForm.isFinishing());

        // The server cannot be reached: the switch goes back to the saved state.
        server.stop();
        click(settings.findViewById(R.id.switch_notification));
        // The tap turns the switch off, the save fails, and the switch returns to on while the
        // stored flag also stays on.
        waitFor(() -> ((android.widget.CompoundButton) settings.findViewById(R.id.switch_notification)).isChecked());
        assertTrue(SettingManager.isIsNotificationOpen());

        click(settings.findViewById(R.id.tv_change_pwd));
        Intent reset = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        // Change password opens the reset screen in change mode.
        assertTrue(reset.getBooleanExtra(ResetPwdActivity.TYPE_KEY_IS_RESET, false));

        click(settings.findViewById(R.id.btn_logout));
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        // Log out asks for confirmation, then opens login with CLEAR_TASK and empties the token
        // even though the server is stopped.
        click(confirm.getDialog().findViewById(R.id.btn_positive));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", UserManager.get().getToken());
    }
}
