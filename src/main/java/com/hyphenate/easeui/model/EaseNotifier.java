/*
 * Builds and posts one status-bar notification for each allowed incoming message, always under the
 * same id, so each post replaces the last. The senders and the message count build up across calls
 * until reset, which ChatActivity calls on resume, so the default text sums up everything notified
 * since then. Sound and vibration follow the settings provider held by EaseUI. On API 26 and later
 * the channel is created before posting.
 */
package com.hyphenate.easeui.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Posts a status-bar notification for a received chat message. The info provider may give the
 * texts, the icon and the launch intent; what it leaves null or 0 gets a default.
 */
public class EaseNotifier {

    private static final String CHANNEL_ID = "ease_chat_message";
    /**
     * One fixed id: notify replaces the previous notice and reset cancels it. The same value
     * serves as the PendingIntent request code.
     */
    private static final int NOTIFY_ID = 0x1e5e;

    private final Context context;
    private final NotificationManager notificationManager;
    private EaseNotificationInfoProvider infoProvider;
    /**
     * Distinct sender accounts since the last reset; a sender counts once however many messages it
     * sends.
     */
    private final Set<String> fromUsers = new HashSet<>();
    /**
     * Number of messages notified since the last reset.
     */
    private int messageNum;

    public EaseNotifier(Context context) {
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void setNotificationInfoProvider(EaseNotificationInfoProvider provider) {
        infoProvider = provider;
    }

    /**
     * Does nothing when the settings provider does not allow a notice for this message.
     */
    public synchronized void notify(EMMessage message) {
        EaseUI.EaseSettingsProvider settings = EaseUI.getInstance().getSettingsProvider();
        // A null settings provider allows everything; a refused message is neither counted nor
        // shown.
        if (settings != null && !settings.isMsgNotifyAllowed(message)) {
            return;
        }
        fromUsers.add(message.getFrom());
        messageNum++;

        String title = infoProvider == null ? null : infoProvider.getTitle(message);
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        String text = infoProvider == null ? null : infoProvider.getLatestText(message, fromUsers.size(), messageNum);
        if (text == null) {
            // Default summary: for example, three messages from two accounts put 2 and 3 into this
            // text.
            text = fromUsers.size() + "个联系人发来" + messageNum + "条消息";
        }
        String ticker = infoProvider == null ? null : infoProvider.getDisplayedText(message);
        if (ticker == null) {
            ticker = EaseCommonUtils.getNick(message.getFrom()) + ": " + EaseCommonUtils.getMessageDigest(message);
        }
        int icon = infoProvider == null ? 0 : infoProvider.getSmallIcon(message);
        if (icon == 0) {
            // Falls back to the app icon, and then to the platform chat icon when the app declares
            // none.
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        Intent launch = infoProvider == null ? null : infoProvider.getLaunchIntent(message);
        if (launch == null) {
            // This can still be null, in which case tapping the notice opens nothing.
            launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        if (launch != null) {
            // FLAG_UPDATE_CURRENT makes the shared request code carry the newest launch intent and
            // its extras.
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFY_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        // Bit mask of defaults. With sound allowed and vibration refused, only DEFAULT_SOUND is
        // set; with no settings provider, both are set.
        int defaults = 0;
        if (settings == null || settings.isMsgSoundAllowed(message)) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (settings == null || settings.isMsgVibrateAllowed(message)) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        // From API 26 a notification's channel must exist before posting; the channel name is
        // taken from this message's title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify(NOTIFY_ID, builder.build());
    }

    /**
     * Removes the notice and starts counting senders and messages anew.
     */
    public synchronized void reset() {
        fromUsers.clear();
        messageNum = 0;
        notificationManager.cancel(NOTIFY_ID);
    }

    public interface EaseNotificationInfoProvider {
        String getDisplayedText(EMMessage message);

        String getLatestText(EMMessage message, int fromUsersNum, int messageNum);

        String getTitle(EMMessage message);

        int getSmallIcon(EMMessage message);

        Intent getLaunchIntent(EMMessage message);
    }
}
