/*
 * Builds the tap action for chat notifications from the messaging SDK, served from one lazily
 * created shared instance. Title, small icon, displayed text and latest text return null or 0, so
 * only getLaunchIntent computes anything. It first checks the IMManager call flags, so a tap
 * during a call goes back to the call screen. Otherwise it opens MainActivity with extras that
 * name the conversation to show.
 */
package com.ralnozo.internet_hospital_patient.im;

import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.ui.im.VideoCallActivity;
import com.hyphenate.easeui.ui.im.VoiceCallActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.evnonor.framework.base.BaseApplication;

public class ImNotificationProvider implements EaseNotifier.EaseNotificationInfoProvider {

    private static ImNotificationProvider mInstance;

    private ImNotificationProvider() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ImNotificationProvider getInstance() {
        if (mInstance == null) {
            mInstance = new ImNotificationProvider();
        }
        return mInstance;
    }

    @Override
    public String getTitle(EMMessage message) {
        return null;
    }

    @Override
    public int getSmallIcon(EMMessage message) {
        return 0;
    }

    @Override
    public String getDisplayedText(EMMessage message) {
        return null;
    }

    @Override
    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
        return null;
    }

    @Override
    public Intent getLaunchIntent(EMMessage message) {
        Intent intent;
        // Video is checked before voice, so if both flags are set the video call screen wins; the
        // message is read only in the last branch.
        if (IMManager.getInstance().isVideoCalling) {
            intent = new Intent(BaseApplication.getContext(), VideoCallActivity.class);
        } else if (IMManager.getInstance().isVoiceCalling) {
            intent = new Intent(BaseApplication.getContext(), VoiceCallActivity.class);
        } else {
            //跳转到指定位置
            intent = new Intent(BaseApplication.getContext(), MainActivity.class);
            intent.putExtra("key_launcher_type_message", true);
            EMMessage.ChatType chatType = message.getChatType();
            // A single chat is keyed by the sender, since the recipient is the local user;
            // chatType 1 marks it.
            if (chatType == EMMessage.ChatType.Chat) { // 单聊信息
                intent.putExtra("userId", message.getFrom());
                intent.putExtra("chatType", 1);
            } else { // 群聊信息
                // message.getTo()为群聊id
                intent.putExtra("userId", message.getTo());
                // For other chats the conversation id is the recipient; chatType is 2 for
                // GroupChat and 3 for any other chat type.
                if (chatType == EMMessage.ChatType.GroupChat) {
                    intent.putExtra("chatType", 2);
                } else {
                    intent.putExtra("chatType", 3);
                }
            }
        }
        return intent;
    }

}
