package com.hyphenate.easeui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.hyphenate.easeui.EaseUI;

/**
 * Routes call audio on a headset plug change: to the headset when plugged in, else back to the
 * speaker if the settings provider has the speaker on.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    public HeadsetReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || !intent.hasExtra("state")) {
            return;
        }
        boolean plugged = intent.getIntExtra("state", 0) == 1;
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        audioManager.setSpeakerphoneOn(!plugged && (settings == null || settings.isSpeakerOpened()));
    }
}
