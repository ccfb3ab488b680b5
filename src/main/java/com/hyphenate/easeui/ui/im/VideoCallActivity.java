/*
 * Fills in CallActivity for video: isVideo selects the video status texts, and setCalling stores
 * the call flag in IMManager.isVideoCalling.
 */
package com.hyphenate.easeui.ui.im;

import com.hyphenate.easeui.IMManager;

/**
 * Incoming video call screen.
 */
public class VideoCallActivity extends CallActivity {

    @Override
    protected boolean isVideo() {
        return true;
    }

    @Override
    protected void setCalling(boolean calling) {
        IMManager.getInstance().isVideoCalling = calling;
    }
}
