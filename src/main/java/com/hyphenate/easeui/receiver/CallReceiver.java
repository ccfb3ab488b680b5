package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.ui.im.VideoCallActivity;
import com.hyphenate.easeui.ui.im.VoiceCallActivity;

/**
 * Receives the chat SDK's incoming-call broadcast (extras "from" and "type") and opens the video or
 * voice call screen for the caller.
 */
public class CallReceiver extends BroadcastReceiver {

    public CallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!EMClient.getInstance().isLoggedInBefore()) {
            return;
        }
        Class<?> screen = "video".equals(intent.getStringExtra("type")) ? VideoCallActivity.class : VoiceCallActivity.class;
        Intent call = new Intent(context, screen);
        call.putExtra("username", intent.getStringExtra("from"));
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(call);
    }
}
