/*
 * Shows the caller's name, avatar and call state, and connects the answer and hang-up buttons to
 * the SDK call manager. Each showState call reads the current state, then sets the answer button
 * and the status text. It also reports through setCalling whether a call is running, and the
 * subclasses store that flag on IMManager.
 */
package com.hyphenate.easeui.ui.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ralnozo.internet_hospital_patient.R;

/**
 * The screen of an incoming call from the account in extra "username" (else the call manager's
 * peer, when reopened during the call): answer and hang up go to the chat SDK's call manager.
 */
public abstract class CallActivity extends Activity {

    private TextView statusView;
    private View answerView;

    /**
     * Chooses between the video and the voice wording of the status text.
     */
    protected abstract boolean isVideo();

    /**
     * Sets IMManager's flag of this kind of call.
     */
    protected abstract void setCalling(boolean calling);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_call);
        String username = getIntent().getStringExtra("username");
        if (username == null) {
            // Reopening the screen without the extra still shows the peer of the ongoing call.
            username = EMClient.getInstance().callManager().getCallPeer();
        }
        ((TextView) findViewById(R.id.ease_call_name)).setText(EaseCommonUtils.getNick(username));
        EaseUser caller = EaseUI.getInstance().getUser(username);
        if (caller != null && !TextUtils.isEmpty(caller.getAvatar())) {
            Glide.with(this).load(caller.getAvatar()).into((ImageView) findViewById(R.id.ease_call_avatar));
        }
        // Both views must be assigned before the first showState call, which uses them.
        statusView = findViewById(R.id.ease_call_status);
        answerView = findViewById(R.id.ease_call_answer);
        answerView.setOnClickListener(v -> {
            EMClient.getInstance().callManager().answerCall();
            showState();
        });
        findViewById(R.id.ease_call_hangup).setOnClickListener(v -> {
            EMCallManager callManager = EMClient.getInstance().callManager();
            // A false result from rejectCall falls back to endCall, so the same button works
            // before and after answering.
            if (!callManager.rejectCall()) {
                callManager.endCall();
            }
            setCalling(false);
            finish();
        });
        showState();
    }

    private void showState() {
        EMCallManager.CallState state = EMClient.getInstance().callManager().getCallState();
        // Any state other than IDLE counts as calling, so the flag stays set while the call is
        // ringing or accepted.
        setCalling(state != EMCallManager.CallState.IDLE);
        answerView.setVisibility(state == EMCallManager.CallState.RINGING ? View.VISIBLE : View.GONE);
        // Only RINGING and ACCEPTED have their own texts; every other state shows the ended text.
        if (state == EMCallManager.CallState.RINGING) {
            statusView.setText(isVideo() ? "邀请你进行视频通话" : "邀请你进行语音通话");
        } else if (state == EMCallManager.CallState.ACCEPTED) {
            statusView.setText(isVideo() ? "视频通话中" : "语音通话中");
        } else {
            statusView.setText("通话已结束");
        }
    }
}
