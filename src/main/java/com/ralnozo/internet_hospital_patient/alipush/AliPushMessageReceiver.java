/*
 * Receives Alibaba push callbacks and acts on only two of them. Each arriving notification is
 * stored in SysMsgCacheManager with its title, summary and the current time. Opening a
 * notification reads a "scene" value from its JSON extras to choose which screen to start. The
 * remaining callbacks are empty overrides.
 */
package com.ralnozo.internet_hospital_patient.alipush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.evnonor.framework.util.DateUtil;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.bean.LastSystemMsgBean;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.MyRegistrationH5Activity;

import java.util.Map;

/**
 * 消息接收服务，处理通知被点击后的跳转
 */
public class AliPushMessageReceiver extends MessageReceiver {
    /**
     * Key in the notification extras whose value picks the target screen: "1" opens prescription
     * orders and "2" opens registrations.
     */
    private static final String MSG_KEY = "scene";
    private static final String MSG_VALUE_ORDER = "1";
    private static final String MSG_VALUE_APPOINTMENT = "2";
    public static final String TAG = AliPushMessageReceiver.class.getSimpleName();


    /**
     * A pushed notice becomes the newest unread system message until the list is fetched again.
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> map) {
        // The timestamp is the time the device received the push, formatted by
        // DateUtil.getYMDHMDate, not a time carried in the push.
        SysMsgCacheManager.get().onSystemMsgIncoming(new LastSystemMsgBean(title, summary, DateUtil.getYMDHMDate(System.currentTimeMillis())));
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

    }

    @Override
    public void onNotificationOpened(Context context, String s, String s1, String extrsMap) {
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(extrsMap);
        // When the extras hold no JSON object or no scene, the tap starts nothing from here.
        if (json == null) return;
        String scene = json.getString(MSG_KEY);
        if (TextUtils.isEmpty(scene)) return;
        Intent Intent = new Intent();
        if (scene.equals(MSG_VALUE_ORDER)) {
            Intent.setClass(context, PrescriptionOrderListActivity.class);
        } else if (scene.equals(MSG_VALUE_APPOINTMENT)) {
            Intent.setClass(context, MyRegistrationH5Activity.class);
        } else {
            // Scenes other than "1" and "2" are ignored, so an unknown value never launches a
            // screen.
            return;
        }
        // Android requires this flag when an activity is started from a non-Activity context such
        // as this receiver's.
        Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {

    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {

    }
}
