/*
 * Forces a return to the login screen when the IM layer logs the user out. observe must run first:
 * it stores the Application and registers this object for activity lifecycle callbacks and for a
 * local logout broadcast. A broadcast clears the account at once but redirects only when
 * ProcessUtil does not report the app as in the background. Separately, every resumed activity
 * other than LoginActivity triggers the redirect while IMManager.isIsKickOut() is true.
 */
package com.ralnozo.internet_hospital_patient.common;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.widget.util.ProcessUtil;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.evnonor.framework.base.BaseApplication;

public class ImLogoutObserver extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    /**
     * Raised on each activity creation and lowered on each destruction, so it tracks how many
     * created activities are still alive.
     */
    private int activityCount = 0;
    private static final String LOGOUT_ACTION = "com.action.im_logout";

    /**
     * Null until observe runs; jumpToLogin, destroy and the foreground check in onReceive all
     * depend on it.
     */
    Application application;

    public static ImLogoutObserver get() {
        return ImLogoutObserverWrapper.instance;
    }

    private static String logoutMsg;

    public ImLogoutObserver() {

    }

    public void observe(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(LOGOUT_ACTION);
        LocalBroadcastManager.getInstance(application).registerReceiver(this, filter);
    }

    /**
     * Undoes both registrations made in observe and needs the same Application that observe
     * stored.
     */
    private void destroy() {
        application.unregisterActivityLifecycleCallbacks(this);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(application);
        localBroadcastManager.unregisterReceiver(this);
    }

    private void onLogout(Context context) {
        UserManager.get().clearAccount();
        PushManager.stopPush();
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(context);
    }

    /**
     * Stops push, clears the cached system message and the account before starting LoginActivity
     * as a fresh task, then resets logoutMsg.
     */
    private void jumpToLogin() {
        PushManager.stopPush();
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(BaseApplication.getContext());
        UserManager.get().clearAccount();
        Intent i = new Intent(application, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        CenterToastUtil.showToast(application, R.string.text_account_force_logout);
        application.startActivity(i);
        logoutMsg = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount++;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (IMManager.isIsKickOut()) {
            // Skipping LoginActivity stops the login screen, which jumpToLogin itself starts, from
            // triggering another redirect when it resumes.
            if (activity.getClass() != LoginActivity.class) {
                jumpToLogin();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount--;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (LOGOUT_ACTION.equals(action)) {
            onLogout(context);
            // The broadcast's "data" extra is kept in the static logoutMsg until jumpToLogin
            // resets it.
            logoutMsg = intent.getStringExtra("data");
            // When the app is in the background, the account is still cleared above, but no
            // activity is started.
            if (!ProcessUtil.isAppInBackgroundInternal(application)) {
                jumpToLogin();
            }
        }
    }


    private static class ImLogoutObserverWrapper {
        private static final ImLogoutObserver instance = new ImLogoutObserver();
    }

}
