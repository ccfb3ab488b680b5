/*
 * Wraps the Alibaba Cloud push SDK in static methods. initCloudChannel initialises the SDK with
 * the app key and secret and registers the device, startPush binds the device to an account, and
 * stopPush unbinds it. Each call hands its outcome to a CommonCallback whose success and failure
 * branches only write a debug log, so callers get no result and nothing is retried.
 */
package com.ralnozo.internet_hospital_patient.im;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final String APP_KEY = "YOUR_APP_KEY";

    private static final String APP_SECRET = "YOUR_APP_SECRET";

    /**
     * 初始化阿里云推送-SDK
     */
    public static void initCloudChannel(final Context applicationContext) {
        PushServiceFactory.init(applicationContext, APP_KEY, APP_SECRET, true);

        // The service is fetched after init, so registration runs on the SDK configured by the
        // previous line.
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 关联推送账号
     */
    public static void startPush(String account) {
        // The account string is passed as given; on failure the error code and message appear only
        // in the log.
        PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "startPush-onSuccess");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d(TAG, "startPush-onFailed:s: " + s + "  s1:" + s1);
            }
        });
    }

    /**
     * 取消关联推送账号
     */
    public static void stopPush() {
        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "stopPush-onSuccess: ");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.d(TAG, "stopPush-onFailed:s: " + s + "  s1:" + s1);
            }
        });
    }
}
