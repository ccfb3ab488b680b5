package com.ralnozo.internet_hospital_patient;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonor.framework.http.Client;
import com.ralnozo.internet_hospital_patient.common.UserManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: a fresh replacement server per test with the base-address
 * setting pointed at it, and small helpers to wait for the app's work and read its screens.
 */
public abstract class AppHarness {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce is re-enabled by a posted runnable that an earlier test may
        // have left unrun; it is static, so it would swallow this test's clicks.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Likewise the app's double-click guard remembers the last click of an earlier test.
        java.lang.reflect.Field last = com.ralnozo.internet_hospital_patient.common.util.CheckDoubleClick.class
                .getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        server = ApiServer.start();
        Client.setBaseUrlOverride(server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        Client.setBaseUrlOverride(null);
    }

    /** Runs the main looper, letting background HTTP work finish, until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not reached");
    }

    /** Lets queued work and short delays run. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Stores a session of the seeded account, as a previous log-in would have. */
    protected void storeSessionOfSeededUser() {
        UserManager.get().setToken(server.newToken(server.find("users", "phone_num", "13800138000")));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, built and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " but got " + intent);
        }
        return start(type, intent);
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static void type(TextView field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The visible texts of a view tree, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
