/*
 * Runs two Robolectric scenarios on the IM harness. Both send a message from doctor_3 and then
 * call logInFromStart, so the message exists before the screens are driven. The first opens order
 * 2's detail and waits for the top button's ask label. It taps the button, then checks the chat
 * screen, a message typed into the input box and a reply received while the chat is open. The
 * second has the chat server place a call to the patient, answers it and hangs up, checking the
 * call manager's state after each step.
 */
package com.hyphenate.easeui.ui.im;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMChatServer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.im.ImHarness;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat with the doctor opened from the consultation order, and a call from the doctor. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ImHarness {

    @Test
    public void chatWithTheDoctorOfAnOrderInConsultation() {
        // Sent before logging in, so the chat must also show a message that came in earlier, not
        // only live ones.
        send("doctor_3", PATIENT, "请描述一下症状");
        logInFromStart();
        // Order 2 of the seeded user is in consultation with doctor 3 (张伟).
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ConsultOrderDetailActivity.class)
                .putExtra(ConsultOrderDetailActivity.EXTRA_ORDER_ID, 2);
        ConsultOrderDetailActivity order = start(ConsultOrderDetailActivity.class, detail);
        TextView ask = order.findViewById(R.id.btn_top);
        // The test waits for the label instead of tapping at once, because it expects the button
        // in its ask state.
        waitFor(() -> "发问".contentEquals(ask.getText()));
        click(ask);

        // The tap must have started ChatActivity.
        ChatActivity chat = next(ChatActivity.class);
        // A missing extra also reads as false, so this fails both when chatStatus is false and
        // when it is absent.
        assertTrue(chat.getIntent().getBooleanExtra("chatStatus", false));
        assertTrue(texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "请描述一下症状")));
        type(chat.<EditText>findViewById(R.id.ease_chat_input), "右脚踝还是肿");
        click(chat.findViewById(R.id.ease_chat_send));
        // The server's copy of doctor_3's conversation, keyed by the patient, shows that the
        // message left the app.
        EMMessage got = EMChatServer.getInstance().getConversations("doctor_3").get(PATIENT).getLastMessage();
        // Sender and text are joined so one assert checks both, e.g. the expected string is
        // PATIENT followed by ":右脚踝还是肿".
        assertEquals(PATIENT + ":右脚踝还是肿", got.getFrom() + ":" + ((EMTextMessageBody) got.getBody()).getMessage());

        // A reply that arrives while the chat is open must appear in it next to the patient's
        // message.
        send("doctor_3", PATIENT, "先冷敷，抬高患肢");
        assertTrue(texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("右脚踝还是肿", "先冷敷，抬高患肢")));
        // The app is in front: no notification.
        assertTrue(shadowOf((NotificationManager) chat.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void incomingVideoCallIsAnsweredAndHungUp() {
        send("doctor_3", PATIENT, "稍后视频复诊");
        logInFromStart();
        // The conversation's profile (#96) names the caller.
        waitFor(() -> EaseUI.getInstance().getUser("doctor_3") != null);
        // The call goes from doctor_3 to the patient with true passed for the video call this test
        // expects, and the server must accept it.
        assertTrue(EMChatServer.getInstance().call("doctor_3", PATIENT, true));
        // Lets the incoming call be handled before the call screen is looked for.
        settle();

        VideoCallActivity call = next(VideoCallActivity.class);
        assertTrue(texts(call.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "邀请你进行视频通话")));
        // Answering must move the call manager to ACCEPTED and the screen to its in-call text.
        click(call.findViewById(R.id.ease_call_answer));
        assertEquals(EMCallManager.CallState.ACCEPTED, EMClient.getInstance().callManager().getCallState());
        assertTrue(texts(call.getWindow().getDecorView()).contains("视频通话中"));
        // IMManager's flag must also report a video call in progress.
        assertTrue(IMManager.getInstance().isVideoCalling);
        click(call.findViewById(R.id.ease_call_hangup));
        // Hanging up must finish the screen and return the call manager to IDLE.
        assertTrue(call.isFinishing());
        assertEquals(EMCallManager.CallState.IDLE, EMClient.getInstance().callManager().getCallState());
    }
}
