/*
 * Starts the replacement server, points the client's base address at it, launches the manifest's
 * launcher activity and lets its work run, then prints the visible texts of every window and saves
 * one PNG per window. The base-address override is set before the activity is built, so the app's
 * first requests already go to the server.
 */
package com.ralnozo.internet_hospital_patient;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonor.framework.http.Client;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the program (not a test: surefire skips it; run it with the README's command).
 * It starts the replacement server and points the base-address setting at it; Robolectric
 * creates the application from the manifest and launches the launcher activity; this prints the texts each window shows and saves a screenshot where native graphics works.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start();
        Client.setBaseUrlOverride(server.url());
        System.out.println("== replacement server at " + server.url());
        // The launcher activity is found through the package manager and loaded by its class name,
        // so no activity class is named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Twenty rounds of idling the main looper with a 50 ms sleep give background HTTP calls
        // about a second to finish and post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        int n = 0;
        // n is incremented inside the print, so the screenshot uses n - 1 to match it: the first
        // window prints "-- window 0" and saves start-0.png.
        for (View root : windowRoots()) {
            System.out.println("-- window " + (n++));
            printTexts(root);
            screenshot(root, "target/start-" + (n - 1) + ".png");
        }
    }

    @SuppressWarnings("unchecked")
    static List<View> windowRoots() throws Exception {
        // WindowManagerGlobal's mViews holds the root view of each added window, including
        // dialogs. Copying it into a new list keeps later window changes out of the loop.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    /**
     * An invisible view hides its whole subtree, the same rule as the harness's texts.
     */
    static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    static void screenshot(View root, String file) {
        try {
            // Both sizes are at least 1, because createBitmap rejects a zero size, such as that of
            // a window not yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The target directory is created if it is missing.
            new java.io.File(file).getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        } catch (Throwable e) {
            System.out.println("  no screenshot here: " + e);
        }
    }
}
