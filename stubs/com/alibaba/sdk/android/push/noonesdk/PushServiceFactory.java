// Replacement for the Aliyun mobile push SDK, which no registry serves. A local stand-in for the push
// service with no network: init records the app, register gives this install a device id made here,
// bindAccount/unbindAccount keep the bound account in memory. Each answer reaches the callback later on
// the main thread: success when the step before it was done (init before register, register before
// binding, a non-empty account), otherwise failure. No push ever arrives from outside; a test delivers
// one to the app's MessageReceiver as an intent.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static final LocalPushService SERVICE = new LocalPushService();

    public static void init(Context appContext, String appKey, String appSecret, boolean enableChannelProcess) {
        SERVICE.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class LocalPushService implements CloudPushService {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Context appContext;
        private String deviceId;
        private String account;

        @Override
        public void register(Context context, CommonCallback callback) {
            if (appContext == null) {
                answer(callback, null, "not_initialized", "PushServiceFactory.init was not called");
                return;
            }
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            answer(callback, deviceId, null, null);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            if (deviceId == null) {
                answer(callback, null, "not_registered", "register was not called");
            } else if (TextUtils.isEmpty(account)) {
                answer(callback, null, "invalid_account", "account is empty");
            } else {
                this.account = account;
                answer(callback, account, null, null);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (deviceId == null) {
                answer(callback, null, "not_registered", "register was not called");
                return;
            }
            String unbound = account;
            account = null;
            answer(callback, unbound == null ? "" : unbound, null, null);
        }

        private void answer(final CommonCallback callback, final String response, final String errorCode, final String errorMessage) {
            if (callback == null) {
                return;
            }
            handler.post(() -> {
                if (errorCode == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailed(errorCode, errorMessage);
                }
            });
        }
    }
}
