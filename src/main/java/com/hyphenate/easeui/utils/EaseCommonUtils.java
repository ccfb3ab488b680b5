package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Texts the chat screens and the notifier show for a message.
 */
public class EaseCommonUtils {

    /**
     * The text of a text message, the tips of a custom one, else a placeholder.
     */
    public static String getMessageDigest(EMMessage message) {
        if (message.getBody() instanceof EMTextMessageBody) {
            return ((EMTextMessageBody) message.getBody()).getMessage();
        }
        if (message.getBody() instanceof EMCustomMessageBody) {
            EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
            String tips = body.getParams().get(body.event());
            return tips != null ? tips : "[" + body.event() + "]";
        }
        return "[消息]";
    }

    /**
     * The name the profile provider gives that account, else the account itself.
     */
    public static String getNick(String username) {
        EaseUser user = EaseUI.getInstance().getUser(username);
        if (user == null || user.getUsername() == null || user.getUsername().isEmpty()) {
            return username;
        }
        return user.getUsername();
    }
}
