/*
 * Base class for chat tests. resetChat runs before and after each test: it logs the chat client
 * out and ends any call, then uses reflection to empty the instance fields of the chat client,
 * chat manager and chat server and the static fields of IMManager, EaseUI and PreferenceManager.
 * After that it switches notification back on and clears the stored account. logInFromStart goes
 * through the real launch path, from WelcomeActivity to the MainActivity it starts. send pushes a
 * text through the chat server and settles, so tests log in first and send after.
 */
package com.ralnozo.internet_hospital_patient.im;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.evnonor.framework.util.SharedPreUtil;
import com.hyphenate.chat.EMChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.home.view.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Chat tests: the chat singletons (IMManager, EaseUI, the chat client and server) start empty, and
 * the seeded user (chat account patient_1) logs in from the app's start.
 */
public abstract class ImHarness extends AppHarness {

    protected static final String PATIENT = "patient_1";

    /**
     * The same reset runs on both sides of a test, so neither an earlier test nor one that failed
     * midway can leave state in these process-wide objects.
     */
    @Before
    @After
    public void resetChat() throws Exception {
        EMClient client = EMClient.getInstance();
        // Logout and ending the call go through the objects' own methods, before their fields are
        // emptied below.
        client.logout(false);
        client.callManager().endCall();
        // Passing an object clears only its instance fields. The getInstance objects themselves
        // are kept and reused.
        for (Object o : new Object[]{client, client.chatManager(), EMChatServer.getInstance()}) {
            clear(o.getClass(), o);
        }
        // Passing null selects only the static fields of these classes.
        for (Class<?> type : new Class<?>[]{IMManager.class, EaseUI.class, PreferenceManager.class}) {
            clear(type, null);
        }
        // This call comes after the static clearing, which sets boolean fields to false, so that
        // clearing cannot undo it.
        IMManager.getInstance().setIsNeedNotify(true);
        UserManager.get().clearAccount();
    }

    /** Empties the collections and resets the other fields (the static ones when target is null). */
    private static void clear(Class<?> type, Object target) throws Exception {
        for (Field f : type.getDeclaredFields()) {
            // With target null, only static fields pass this check; with an object, only instance
            // fields pass. Synthetic fields are skipped in both modes.
            if (Modifier.isStatic(f.getModifiers()) != (target == null) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            Object v = f.get(target);
            // Maps and collections are emptied in place, which works even when the field is final.
            // Other final fields keep their values.
            if (v instanceof Map) {
                ((Map<?, ?>) v).clear();
            } else if (v instanceof Collection) {
                ((Collection<?>) v).clear();
            } else if (!Modifier.isFinal(f.getModifiers())) {
                // A boolean becomes false and every other non-final field becomes null. Field.set
                // throws IllegalArgumentException when null is set on any other primitive type.
                f.set(target, f.getType() == boolean.class ? Boolean.FALSE : null);
            }
        }
    }

    /** Starts the app with the stored session: the automatic log-in signs in to chat and opens MainActivity. */
    protected ActivityController<MainActivity> logInFromStart() {
        // The flag is stored as false before the start, so the launch treats the app as opened
        // before.
        SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "isFirstTimeEnterTag", false);
        // Storage, phone, camera and audio permissions are granted up front, so no permission
        // request stops the launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The automatic log-in reads this stored session.
        storeSessionOfSeededUser();
        start(WelcomeActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // The main looper's clock moves 800 ms so that delayed work posted by the welcome screen
        // runs. waitFor then covers the asynchronous log-in until an activity start is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the recorded intent, so later peeks in the test see only
        // starts that happen after this one.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the new MainActivity through create, start and resume, using the intent the
        // welcome screen built.
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /** The other side of the chat (a doctor) sends a text. */
    protected static void send(String from, String to, String text) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.setTo(to);
        message.addBody(new EMTextMessageBody(text));
        // The server delivers the message to the recipient's client. settle lets the app's
        // listeners run before the caller asserts.
        EMChatServer.getInstance().send(message);
        settle();
    }
}
