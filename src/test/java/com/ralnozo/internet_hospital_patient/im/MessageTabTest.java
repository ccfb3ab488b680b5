/*
 * Robolectric tests of MainActivity's messages tab and of SystemMsgListActivity, using the fake
 * server's tables and the chat server from ImHarness. The first test runs one ordered scenario:
 * the newest server notice, a notice pushed through the push receiver's broadcast, a doctor's chat
 * message counted on the tab, a second MainActivity that names and opens the conversation, and the
 * notice list clearing the unread mark. The second test seeds notices, pages the list, opens an
 * order from a row, and shows the empty list.
 */
package com.ralnozo.internet_hospital_patient.im;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.im.view.SystemMsgListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ApiServer.obj;

/** The messages tab (conversations, the newest system notice, unread marks) and the notice list. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends ImHarness {

    @After
    public void forgetNotices() {
        // The last unread notice is kept by SysMsgCacheManager, which the chat reset in ImHarness
        // does not touch, so it is cleaned after each test.
        SysMsgCacheManager.get().cleanLastUnReadSystemMsg(RuntimeEnvironment.getApplication());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The tab label carries the unread state: 消息(新) for an unread notice, 消息(n) for n unread chat
     * messages.
     */
    private static String tabText(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_tab_message)).getText().toString();
    }

    @Test
    public void tabShowsNoticesAndConversationsAndOpensThem() {
        MainActivity main = logInFromStart().get();
        click(main.findViewById(R.id.tv_tab_message));
        // The fragment tagged message holds the tab's views. It is looked up after the click that
        // shows it.
        View tab = main.getSupportFragmentManager().findFragmentByTag("message").getView();
        // The newest notice of the server (#13) heads the tab.
        waitFor(() -> "问诊已结束".equals(text(tab, R.id.tv_system_msg_title)));
        assertEquals("您的图文问诊已结束，欢迎评价", text(tab, R.id.tv_system_msg_content));
        // A notice loaded from the server counts as read, so the unread dot stays hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.view_system_msg_unread).getVisibility());

        // A notice pushed to the phone shows at once and is unread.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_RECEIVE)
                .putExtra("title", "处方已开具").putExtra("summary", "王建国医生为您开具了处方").putExtra("extraMap", "{}"));
        // settle lets the broadcast reach the receiver and update the tab before the assertions
        // run.
        settle();
        assertEquals("王建国医生为您开具了处方", text(tab, R.id.tv_system_msg_content));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_system_msg_unread).getVisibility());
        assertEquals("消息(新)", tabText(main));

        // A doctor writes: the tab counts the message and lists the conversation.
        send("doctor_3", PATIENT, "您好，请描述一下症状");
        // One chat message turns the label into 消息(1), even though the pushed notice is still
        // unread, so the chat count takes the label over 新.
        assertEquals("消息(1)", tabText(main));
        RecyclerView sessions = tab.findViewById(R.id.recyclerView);
        // At this point the conversation is listed under the raw account doctor_3.
        waitFor(() -> texts(sessions).contains("doctor_3"));

        // The next start names the conversations (#96); a tap resolves the doctor (#95) and opens
        // his chat, the consultation being in progress.
        MainActivity again = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(again.findViewById(R.id.tv_tab_message));
        View tab2 = again.getSupportFragmentManager().findFragmentByTag("message").getView();
        RecyclerView named = tab2.findViewById(R.id.recyclerView);
        waitFor(() -> texts(named).contains("张伟"));
        // Child 0 is the conversation with doctor_3.
        click(named.getChildAt(0));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Account and status are joined into one string so one assertion checks that the chat
        // opens with chatStatus true.
        assertEquals("doctor_3 true", chat.getStringExtra("userId") + " " + chat.getBooleanExtra("chatStatus", false));

        // Opening the notice list reads the notices.
        assertEquals(View.VISIBLE, tab2.findViewById(R.id.view_system_msg_unread).getVisibility());
        click(tab2.findViewById(R.id.ll_system_msg));
        next(SystemMsgListActivity.class);
        // Opening the list hides the dot, but the label stays 消息(1) because the chat message is
        // still unread.
        assertEquals(View.GONE, tab2.findViewById(R.id.view_system_msg_unread).getVisibility());
        assertEquals("消息(1)", tabText(again));
    }

    @Test
    public void noticeListPagesOpensTheOrderOfANoticeAndMayBeEmpty() {
        storeSessionOfSeededUser();
        // Ten notices are added for user 1, with ids 110 to 119, order ids 10 to 19 and days 10 to
        // 19 of January 2021.
        for (int i = 10; i < 20; i++) {
            server.table("system_messages").add(obj("id", 100 + i, "user_id", "1", "classification", 2,
                    "identify", "reservation_success", "create_time", "2021-01-" + i + " 09:00:00",
                    "message_body", "{\"title\":\"预约成功\",\"start\":\"您已预约成功\",\"order_id\":" + i + "}"));
        }
        SystemMsgListActivity list = start(SystemMsgListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // The first page holds 10 rows. Scrolling to the last row loads the next page, and the
        // total becomes 13.
        waitFor(() -> adapter.getData().size() == 10);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 13);

        // The newest but one: a doctor accepted the video consultation of order 2.
        adapter.getOnItemClickListener().onItemClick(adapter, rows.getChildAt(1), 1);
        // Row 1 opens order 2, not one of orders 10 to 19, so the added January 2021 notices sort
        // below the newer ones.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("extra_order_id", 0));

        // Once the table is emptied, a new list shows 暂无数据.
        server.table("system_messages").clear();
        SystemMsgListActivity empty = start(SystemMsgListActivity.class, new Intent());
        waitFor(() -> texts(empty.findViewById(R.id.recyclerView)).contains("暂无数据"));
    }
}
