/*
 * Robolectric tests of chat behaviour on top of ImHarness. The first test sends the app to the
 * background, has doctor_3 send a text, and follows the notification's tap through MainActivity
 * into that doctor's chat. The second test drops the connection and then logs the account in
 * elsewhere. It checks that a drop keeps the session, while a log-in elsewhere clears it at once
 * and routes to LoginActivity only when the app returns to the foreground.
 */
package com.ralnozo.internet_hospital_patient.im;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.ui.im.ChatActivity;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notification of a message that arrives in the background, and the chat connection's rules. */
@RunWith(RobolectricTestRunner.class)
public class ImTest extends ImHarness {

    /**
     * The application's notification service, which the tests inspect through its Robolectric
     * shadow.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageInTheBackgroundIsNotifiedAndTheTapOpensTheChat() {
        // Pausing and stopping MainActivity puts the app in the background, which is the state
        // where an incoming message becomes a notification.
        logInFromStart().pause().stop();
        send("doctor_3", PATIENT, "处方已开好，请查看");

        Notification notice = shadowOf(notifications()).getAllNotifications().get(0);
        // With one sender and one message, the text reads 1 contact, 1 message.
        assertEquals("1个联系人发来1条消息", shadowOf(notice).getContentText());
        // The intent saved in the notification's PendingIntent is the one a tap would launch.
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The three extras are joined into one string so a single assertion shows all of them:
        // flag true, sender doctor_3, chat type 1.
        assertEquals("true doctor_3 1", tap.getBooleanExtra("key_launcher_type_message", false) + " "
                + tap.getStringExtra("userId") + " " + tap.getIntExtra("chatType", 0));

        // Starting MainActivity with the tap intent selects the message tab and then forwards to
        // the sender's chat.
        MainActivity main = start(MainActivity.class, tap);
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());
        // The peer's profile (#95) names him and tells the consultation is going on.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatActivity chat = next(ChatActivity.class);
        assertTrue(chat.getIntent().getBooleanExtra("chatStatus", false));
        assertTrue(texts(chat.getWindow().getDecorView()).contains("处方已开好，请查看"));
        // Once the chat is open, the notification posted earlier has been removed.
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void networkDropKeepsTheSessionAndKickInTheBackgroundLogsOutOnReturn() {
        ActivityController<MainActivity> main = logInFromStart();
        // A dropped connection keeps the session: both the chat client and UserManager still hold
        // patient_1.
        EMChatServer.getInstance().dropConnection(PATIENT);
        settle();
        assertEquals(PATIENT, EMClient.getInstance().getCurrentUser());
        assertEquals(PATIENT, UserManager.get().getIMAccount());

        // The user leaves the app; the account then logs in on another device.
        main.pause().stop();
        // An empty process list makes the app look like it is not in the foreground when the kick
        // arrives.
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        EMChatServer.getInstance().loginElsewhere(PATIENT);
        settle();
        // The kick sets the flag, clears the chat user and empties the token at once, yet starts
        // no activity while the app is in the background.
        assertTrue(IMManager.isIsKickOut());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals("", UserManager.get().getToken());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Returning to the foreground is what opens LoginActivity and shows the re-login toast.
        main.start().resume();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录或登录已失效，请重新登录", lastToast());
    }
}
