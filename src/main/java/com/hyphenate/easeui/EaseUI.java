/*
 * Starts the chat SDK once. It is also the shared place where the chat screens, the notifier and
 * the receivers look up the settings provider, the profile provider and the notifier. init stores
 * the application context, starts the SDK and builds the notifier. If that context is the
 * Application, init also registers a lifecycle tracker that fills the started-activity set. Until
 * init has run, getNotifier returns null and hasForegroundActivies returns false, and getUser
 * returns null until a profile provider is set.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;

import java.util.HashSet;
import java.util.Set;

/**
 * Entry of the chat module: initialises the chat SDK, holds the settings and user-profile providers
 * and the notifier, and tracks the started activities so callers know whether the app is in front.
 */
public class EaseUI {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static EaseUI instance;

    /**
     * Set only by init; a non-null value marks init as done.
     */
    private Context appContext;
    private EaseNotifier notifier;
    private EaseSettingsProvider settingsProvider;
    private EaseUserProfileProvider userProvider;
    /**
     * Holds the activities between their onStart and onStop; every access locks on the set itself.
     */
    private final Set<Activity> startedActivities = new HashSet<>();

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    /**
     * Runs once; later calls answer true without doing anything.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        if (appContext != null) {
            return true;
        }
        // The application context outlives any activity the caller may have passed in.
        appContext = context.getApplicationContext();
        EMClient.getInstance().init(appContext, options);
        notifier = new EaseNotifier(appContext);
        // With any other kind of context no tracker is registered, so hasForegroundActivies keeps
        // returning false.
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public boolean hasForegroundActivies() {
        synchronized (startedActivities) {
            // True while at least one activity is started, that is, visible.
            return !startedActivities.isEmpty();
        }
    }

    public void setSettingsProvider(EaseSettingsProvider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public EaseSettingsProvider getSettingsProvider() {
        return settingsProvider;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    /**
     * The profile of that account, or null when no provider knows it.
     */
    public EaseUser getUser(String username) {
        return userProvider == null ? null : userProvider.getUser(username);
    }

    /**
     * EaseNotifier and HeadsetReceiver treat a null provider as allowing notices, sound, vibration
     * and the speaker.
     */
    public interface EaseSettingsProvider {
        boolean isMsgNotifyAllowed(EMMessage message);

        boolean isMsgSoundAllowed(EMMessage message);

        boolean isMsgVibrateAllowed(EMMessage message);

        boolean isSpeakerOpened();
    }

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (startedActivities) {
                // Because this is a set, an activity reported started twice before stopping is
                // still counted once.
                startedActivities.add(activity);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (startedActivities) {
                startedActivities.remove(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
