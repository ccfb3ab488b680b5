/*
 * Handles an expired login reported by HTTP calls. onInterceptHttpStatusCode recognises one status
 * code and calls onHttpSubscriberTokenExpired. When a token is held, that method logs out of IM,
 * clears the account, push and cached system message, then restarts the task at the login screen.
 */
package com.ralnozo.internet_hospital_patient.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.user.view.LoginActivity;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.util.ToastUtil;

public class HttpLogoutObserver {

    public static HttpLogoutObserver get() {
        return HttpLogoutObserverWrapper.instance;
    }

    private void onLogout(Context context) {
        IMManager.getInstance().logout();
        UserManager.get().clearAccount();
        PushManager.stopPush();
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(context);
    }

    public synchronized void onHttpSubscriberTokenExpired() {
        // An empty token means no account is logged in, so nothing happens; synchronized makes
        // concurrent callers run this check and the logout one at a time.
        if (!TextUtils.isEmpty(UserManager.get().getToken())) {
            onLogout(BaseApplication.getContext());
            Intent i = new Intent(BaseApplication.getContext(), LoginActivity.class);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK drops the existing back stack so Back cannot return to logged-in screens.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            CenterToastUtil.showToast(BaseApplication.getContext(), R.string.text_account_force_logout);
            BaseApplication.getContext().startActivity(i);
        }
    }

    public boolean onInterceptHttpStatusCode(int code) {
        if(code ==  500001){
            onHttpSubscriberTokenExpired();
            // Returning true tells the caller the code was handled here; every other code returns
            // false.
            return true;
        }
        return false;
    }

    public synchronized void onWebViewTokenExpired(Context context) {
        ToastUtil.showToast(context, "h5token失效");
    }


    private static class HttpLogoutObserverWrapper {
        /**
         * Created when the holder class first loads, on the first get() call; class initialisation
         * keeps it a single instance across threads.
         */
        private static final HttpLogoutObserver instance = new HttpLogoutObserver();
    }


}
