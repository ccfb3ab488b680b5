/*
 * Fills in CallActivity for voice: isVideo selects the voice status texts, and setCalling stores
 * the call flag in IMManager.isVoiceCalling.
 */
package com.hyphenate.easeui.ui.im;

import com.hyphenate.easeui.IMManager;

/**
 * Incoming voice call screen.
 */
public class VoiceCallActivity extends CallActivity {

    @Override
    protected boolean isVideo() {
        return false;
    }

    @Override
    protected void setCalling(boolean calling) {
        IMManager.getInstance().isVoiceCalling = calling;
    }
}
