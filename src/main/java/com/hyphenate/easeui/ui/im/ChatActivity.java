/*
 * Shows one peer's conversation as a list and, when allowed, sends typed text messages to that
 * peer. refresh reloads every message of the conversation from the SDK, marks them read and
 * scrolls to the newest. onCreate, sending and the message listener all go through refresh. The
 * listener is added in onCreate and removed in onDestroy, and onResume clears the pending message
 * notification. Sent messages carry the current user's name and avatar as attributes, and each row
 * shows a name, the time and the message digest.
 */
package com.hyphenate.easeui.ui.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.IMManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.ralnozo.internet_hospital_patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The single chat with the account in extra "userId". Extra "chatStatus" true lets the user send
 * text messages; false shows the record only.
 */
public class ChatActivity extends Activity {

    /**
     * Peer account, used as the recipient, as the conversation id to load, and to match incoming
     * messages.
     */
    private String userId;
    /**
     * Snapshot that the adapter reads; refresh replaces its whole content.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private ListView listView;
    private EditText inputView;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            for (EMMessage message : received) {
                // One matching message is enough: refresh reloads the whole conversation, so the
                // rest of the batch is skipped.
                if (TextUtils.equals(message.conversationId(), userId)) {
                    // The SDK calls back on a worker thread; the list and its views change on the UI thread.
                    runOnUiThread(() -> refresh());
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageRead(List<EMMessage> read) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> delivered) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> recalled) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ease_activity_chat);
        userId = getIntent().getStringExtra("userId");
        // Without the extra, the screen defaults to read-only.
        boolean chatStatus = getIntent().getBooleanExtra("chatStatus", false);

        ((TextView) findViewById(R.id.ease_chat_title)).setText(EaseCommonUtils.getNick(userId));
        EaseUser peer = EaseUI.getInstance().getUser(userId);
        if (peer != null && !TextUtils.isEmpty(peer.getAvatar())) {
            Glide.with(this).load(peer.getAvatar()).into((ImageView) findViewById(R.id.ease_chat_avatar));
        }
        findViewById(R.id.ease_chat_back).setOnClickListener(v -> finish());
        findViewById(R.id.ease_chat_input_bar).setVisibility(chatStatus ? View.VISIBLE : View.GONE);
        findViewById(R.id.ease_chat_closed).setVisibility(chatStatus ? View.GONE : View.VISIBLE);
        inputView = findViewById(R.id.ease_chat_input);
        findViewById(R.id.ease_chat_send).setOnClickListener(v -> sendText());
        listView = findViewById(R.id.ease_chat_list);
        listView.setAdapter(adapter);

        // Added here and removed in onDestroy, so the SDK stops calling back once the screen is
        // gone.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        // refresh needs both the adapter and listView, so it runs only after they are set.
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notifier is null until EaseUI.init runs. Resetting it clears the sender and message
        // counts and removes the notice while the chat is on screen.
        if (EaseUI.getInstance().getNotifier() != null) {
            EaseUI.getInstance().getNotifier().reset();
        }
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    private void sendText() {
        String text = inputView.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (text.isEmpty()) {
            return;
        }
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        message.setTo(userId);
        // The peer's app learns the sender's name and avatar from these attributes.
        String nickName = IMManager.getInstance().getCurrentUserName();
        String avatar = IMManager.getInstance().getCurrentUserAvatar();
        // Empty values are left out rather than sent as empty attributes.
        if (!TextUtils.isEmpty(nickName)) {
            message.setAttribute(IMManager.EXT_NICKNAME_KEY, nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            message.setAttribute(IMManager.EXT_AVATAR_KEY, avatar);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // On failure the typed text stays in the input, so it can be sent again.
        if (message.status() == EMMessage.Status.FAIL) {
            Toast.makeText(this, "消息发送失败", Toast.LENGTH_SHORT).show();
            return;
        }
        inputView.setText("");
        refresh();
    }

    private void refresh() {
        messages.clear();
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            // Opening or refreshing the chat marks every loaded message as read.
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the last row, which holds the newest message.
        listView.setSelection(messages.size() - 1);
    }

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row was built by this adapter, so the cast and the child order below
            // hold.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                // 8 dp in pixels: for example, density 2.0 gives 16 px vertical and 32 px
                // horizontal padding.
                int pad = Math.round(8 * getResources().getDisplayMetrics().density);
                row = new LinearLayout(ChatActivity.this);
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad * 2, pad, pad * 2, pad);
                TextView head = new TextView(ChatActivity.this);
                head.setTextSize(12);
                head.setTextColor(0xFF888888);
                TextView bubble = new TextView(ChatActivity.this);
                bubble.setTextSize(15);
                bubble.setTextColor(0xFF333333);
                bubble.setPadding(pad, pad, pad, pad);
                // Child 0 is the name-and-time line and child 1 is the bubble; the code below
                // reads them by these indexes.
                row.addView(head);
                row.addView(bubble);
            }
            EMMessage message = getItem(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            // Own messages use the current user's name; others use the profile nick or else the
            // sender account.
            String name = sent ? IMManager.getInstance().getCurrentUserName() : EaseCommonUtils.getNick(message.getFrom());
            // An empty name falls back to the word for "me".
            if (TextUtils.isEmpty(name)) {
                name = "我";
            }
            // Own messages align to the end side and received ones to the start side.
            row.setGravity(sent ? Gravity.END : Gravity.START);
            ((TextView) row.getChildAt(0)).setText(name + "  " + DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
            TextView bubble = (TextView) row.getChildAt(1);
            bubble.setText(EaseCommonUtils.getMessageDigest(message));
            bubble.setBackgroundColor(sent ? 0xFFCDE6FF : 0xFFFFFFFF);
            return row;
        }
    }
}
