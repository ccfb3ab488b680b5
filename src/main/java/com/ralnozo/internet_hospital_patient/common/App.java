/*
 * Sets up the application process. onCreate first writes framework flags and then runs the base
 * setup. After that it suppresses a platform warning dialog through reflection, creates the shared
 * WeChat API handle, starts the push channel and attaches the IM logout observer. The WeChat
 * handle lives in a static field, so getWxApi returns null until onCreate has called registerToWX.
 */
package com.ralnozo.internet_hospital_patient.common;

import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDex;

import com.ralnozo.internet_hospital_patient.im.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.base.BaseApplication;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class App extends BaseApplication {
    private static IWXAPI mWxApi;

    public static void closeAndroidPDialog() {
        // Only API levels above 27 reach the reflection; older releases return at once.
        if (Build.VERSION.SDK_INT <= 27) {
            return;
        }
        // Each reflective step has its own try block, so a failure in the first is printed and
        // ignored and the second still runs.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; the object
            // it returns is the target of the field write below.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets the thread's hidden-API warning flag to true, the state it holds once that
            // warning has been shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static IWXAPI getWxApi() {
        return mWxApi;
    }

    private void registerToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, Constants.WEIXIN_APP_ID, false);
        mWxApi.registerApp(Constants.WEIXIN_APP_ID);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // load on API levels without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // These flags are written before super.onCreate runs, so any reads of them during the base
        // setup see these values.
        FrameworkConfig.getConfig().useUnsafeHttps = false;
        FrameworkConfig.getCrashConfig().crashCatch = true;
        FrameworkConfig.getCrashConfig().showCrashUI = false;
        FrameworkConfig.getConfig().showLog = false;
        
        super.onCreate();
        closeAndroidPDialog();
        registerToWX();
        PushManager.initCloudChannel(this);
        // observe keeps the Application itself, which it later uses for broadcasts and to start
        // the login screen.
        ImLogoutObserver.get().observe(this);
    }

}
