/*
 * Drives the consultation list and order detail screens against the in-process API server. Tests
 * seed unpaid orders straight into its consult_orders table, then open the list or the detail and
 * act through tabs, row buttons and the confirm dialog. After each action they check both the rows
 * shown and the status values the server now holds. Screens started for a result are read from the
 * Robolectric shadow queue in start order, and a pay result is fed back by hand with
 * receiveResult.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.ui.im.ChatActivity;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConsultListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.ApiServer;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My consultations — status tabs, pay and cancel from the list, the detail and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ConsultListTest extends ConsultHarness {

    /** An order applied for earlier and not paid yet, as the apply job leaves it. */
    private JSONObject unpaidOrder(int doctorId, String payment, int minutesAgo) {
        // Status 1 is the unpaid state the screens label 待支付. create_time is the ISO text of now
        // minus minutesAgo, with its 'T' turned into a space and cut to 19 characters, so a time
        // part of 10:15:30.123 ends as 10:15:30. A larger minutesAgo makes the order older, and
        // that sets its place in the list: with orders 5 and 1 minutes old, the test expects the
        // 1-minute order first.
        JSONObject o = ApiServer.obj("id", server.nextId("consult_orders"), "user_id", "1", "doctor_id", doctorId,
                "patient_id", 1, "order_type", 1, "inquiry_type", 1, "order_source", 1, "status", 1, "payment", payment,
                "description", "头痛两天", "create_time", LocalDateTime.now().minusMinutes(minutesAgo).toString().replace('T', ' ').substring(0, 19));
        // The returned object is the one added to the table. Tests later set its status as other
        // services would, and read it back to see the effect of the app's requests.
        server.table("consult_orders").add(o);
        return o;
    }

    /**
     * Selecting the tab and settling lets the pager create that page's fragment before it is
     * looked up. The lookup uses the tag FragmentPagerAdapter gives its pages,
     * android:switcher:<pager id>:<index>. The tests use index 0 for all orders, 2 for in
     * consultation, 4 for to pay, 5 for cancelled and 7 for refunded.
     */
    private static RecyclerView tab(ConsultListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        Fragment f = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index);
        return f.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reduces each loaded row to its doctor name and status label, so one string like 王建国 待支付
     * checks both who the order is with and its state.
     */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((ResConsultOrderListBean.DataBean) o).getDoctor_name() + " " + ((ResConsultOrderListBean.DataBean) o).getStatus_show());
        }
        return out;
    }

    @Test
    public void tabsPayAndCancelFromTheListThenDetail() {
        storeSessionOfSeededUser();
        JSONObject cancelled = unpaidOrder(2, "25.00", 5);
        JSONObject paid = unpaidOrder(1, "30.00", 1);
        // "我的问诊" in the Mine tab starts the list without extras.
        ConsultListActivity list = start(ConsultListActivity.class, new Intent());
        RecyclerView all = tab(list, 0);
        // The all tab must reach the whole table count, the seeded orders plus the two just added,
        // before its rows are compared. Only the first two rows are checked, newest first.
        int mine = server.table("consult_orders").size();
        waitFor(() -> rows(all).size() == mine);
        assertEquals(Arrays.asList("王建国 待支付", "李秀英 待支付"), rows(all).subList(0, 2));

        RecyclerView toPay = tab(list, 4);
        waitFor(() -> rows(toPay).size() == 2);
        clickItem(toPay, 0);
        // The shadow hands out each started-for-result intent once, in start order. So this read
        // takes the row's detail start, and the next read finds the pay start.
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(paid.getIntValue("id"), detailIntent.getIntExtra("extra_order_id", 0));
        click(toPay.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_right));
        ShadowActivity.IntentForResult pay = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(paid.getIntValue("id"), pay.intent.getIntExtra("extra_order_id", 0));
        // Order type 1 matches the order_type that unpaidOrder stores, and the pay money is the
        // order's payment text unchanged.
        assertEquals(1, pay.intent.getIntExtra("extra_order_type", 0));
        assertEquals("30.00", pay.intent.getStringExtra("extra_pay_money"));
        // The billing service marks it paid and the pay screen returns OK: the tab reloads.
        paid.put("status", 2);
        // An OK result from the pay screen makes the to-pay tab reload. With status 2 the paid
        // order drops out, leaving one row.
        shadowOf(list).receiveResult(pay.intent, Activity.RESULT_OK, null);
        waitFor(() -> rows(toPay).size() == 1);

        // The remaining row is the 5-minute-old order with doctor 2. Its left button asks for
        // confirmation, and once confirmed the server sets status 7.
        click(toPay.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_left));
        View confirm = dialogView(list, DialogConfirm.class);
        assertEquals("是否取消订单？", text(confirm, R.id.tv_content));
        click(confirm.findViewById(R.id.btn_positive));
        waitFor(() -> rows(toPay).isEmpty());
        assertEquals("取消订单成功", lastToast());
        assertEquals(7, cancelled.getIntValue("status"));
        RecyclerView cancelledTab = tab(list, 5);
        // The cancelled tab then holds this order first and one seeded cancelled order after it.
        waitFor(() -> rows(cancelledTab).size() == 2);
        assertEquals("[李秀英 已取消, 杨丽 已取消]", rows(cancelledTab).toString());

        // The consultation in progress: its detail and its "发问" button.
        RecyclerView inConsult = tab(list, 2);
        waitFor(() -> rows(inConsult).size() == 1);
        clickItem(inConsult, 0);
        ConsultOrderDetailActivity detail = startedForResult(list, ConsultOrderDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("张伟"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList(
                "进行中", "张小明", "踢球时扭伤右脚踝，肿胀两天。", "发问", "返回首页")));
        // On an in-progress order, btn_top is 发问. It starts the chat with the doctor's chat user
        // id, doctor_3 for this order.
        click(detail.findViewById(R.id.btn_top));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("doctor_3", chat.getStringExtra("userId"));
    }

    /**
     * Opens the detail directly by order id and waits until 王建国 shows. It therefore suits only
     * orders with that doctor, which is doctor 1 in the unpaidOrder calls.
     */
    private ConsultOrderDetailActivity detail(int orderId) {
        ConsultOrderDetailActivity detail = start(ConsultOrderDetailActivity.class, new Intent().putExtra("extra_order_id", orderId));
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("王建国"));
        return detail;
    }

    @Test
    public void detailPaysAndCancelsOnlyUnpaidOrders() {
        storeSessionOfSeededUser();
        JSONObject paidMeanwhile = unpaidOrder(1, "30.00", 3);
        ConsultOrderDetailActivity first = detail(paidMeanwhile.getIntValue("id"));
        assertTrue(texts(first.getWindow().getDecorView()).containsAll(Arrays.asList("待支付", "去支付", "取消订单")));
        // On an unpaid order, btn_top is 去支付 and btn_bottom is 取消订单.
        click(first.findViewById(R.id.btn_top));
        Intent pay = shadowOf(first).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, pay.getIntExtra("extra_order_type", 0));
        // Paid in the meantime: the server refuses to cancel it.
        paidMeanwhile.put("status", 2);
        click(first.findViewById(R.id.btn_bottom));
        click(dialogView(first, DialogConfirm.class).findViewById(R.id.btn_positive));
        // The screen still shows 待支付, so the refusal comes back from the server. It appears as
        // this toast, and the status stays 2.
        waitFor(() -> "该订单待接诊，不能取消".equals(lastToast()));
        assertEquals(2, paidMeanwhile.getIntValue("status"));

        JSONObject unpaid = unpaidOrder(1, "30.00", 1);
        ConsultOrderDetailActivity second = detail(unpaid.getIntValue("id"));
        click(second.findViewById(R.id.btn_bottom));
        click(dialogView(second, DialogConfirm.class).findViewById(R.id.btn_positive));
        // After a successful cancel, the detail redraws as 已取消, hides the pay button and sets
        // RESULT_OK for whatever started it.
        waitFor(() -> texts(second.getWindow().getDecorView()).contains("已取消"));
        assertEquals("取消订单成功", lastToast());
        assertEquals(7, unpaid.getIntValue("status"));
        assertEquals(View.GONE, second.findViewById(R.id.btn_top).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
    }

    @Test
    public void aReloadedDetailListsEachPrescriptionOnce() {
        storeSessionOfSeededUser();
        ConsultOrderDetailActivity detail = detail(1);
        LinearLayout prescriptions = detail.findViewById(R.id.ll_prescription_list);
        // The header, then a row and a divider for each prescription.
        int header = prescriptions.getChildCount() - 2;
        // A copy of prescription 1 under id 99 gives order 1 a second prescription. clone keeps
        // the id change off the original row.
        server.table("prescriptions").add(((JSONObject) server.find("prescriptions", "id", 1).clone()).fluentPut("id", 99));
        click(detail.findViewById(R.id.btn_retry));
        // The layout starts at header + 2. A reload that rebuilds the list gives header + 4 for
        // two prescriptions. One that kept the old row and divider would reach header + 6 and
        // never match.
        waitFor(() -> prescriptions.getChildCount() == header + 4);
    }

    @Test
    public void badOrUnknownOrderAndEmptyTab() {
        storeSessionOfSeededUser();
        // Without an order id extra, the screen toasts and finishes at once. An id the server
        // lacks instead leaves the screen open with its retry button shown.
        ConsultOrderDetailActivity none = start(ConsultOrderDetailActivity.class, new Intent());
        assertEquals("参数错误，订单ID不能为空", lastToast());
        assertTrue(none.isFinishing());
        ConsultOrderDetailActivity unknown = start(ConsultOrderDetailActivity.class, new Intent().putExtra("extra_order_id", 999));
        waitFor(() -> unknown.findViewById(R.id.btn_retry).isShown());

        ConsultListActivity list = start(ConsultListActivity.class, new Intent());
        // The refunded tab is expected to hold no orders, so it shows the empty view text.
        RecyclerView refunded = tab(list, 7);
        waitFor(() -> texts(refunded).contains("暂无问诊订单"));
    }
}
