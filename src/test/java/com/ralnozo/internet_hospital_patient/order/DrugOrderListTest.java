/*
 * Exercises the prescription order list and detail screens against the harness server. The first
 * test confirms receipt and opens logistics from a list row, then opens a refused pick-up order
 * and buys it again through the purchase and pharmacy screens. It then cancels the new order from
 * the same detail screen and sees the change in the list, which is still open beneath. The second
 * test covers an empty tab, a cancel the server rejects because the status changed behind the
 * screen, and a missing order id. Each case is set up by writing statuses straight into
 * prescription_orders rows, and results are checked both on screen and in those rows.
 */
package com.ralnozo.internet_hospital_patient.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.global.LogisticActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChooseDrugstoreActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConPrescriptionMedicineActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My drug orders, from Mine "我的订单": list, receipt, logistics, detail, buy again, cancel. */
@RunWith(RobolectricTestRunner.class)
public class DrugOrderListTest extends AppHarness {

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void confirmReceiptSeeLogisticsBuyARefusedOrderAgainAndCancelIt() throws Exception {
        // With order 1 at status 8, its row, the second one, offers 查看物流 and 确认收货.
        server.find("prescription_orders", "id", 1).put("status", 8);
        PrescriptionOrderListActivity list = start(PrescriptionOrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two rows: the refused pick-up order first, order 1 second.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("线下取药/已拒绝", text(rows.getChildAt(0), R.id.tv_deliver_type) + "/" + text(rows.getChildAt(0), R.id.tv_order_status));
        assertEquals("查看物流/确认收货", text(rows.getChildAt(1), R.id.btn_left) + "/" + text(rows.getChildAt(1), R.id.btn_right));

        click(rows.getChildAt(1).findViewById(R.id.btn_right));
        // The row button opens a DialogConfirm fragment, and the receipt is confirmed through its
        // positive button.
        click(confirm(list).findViewById(R.id.btn_positive));
        // Waits for both the toast and the row's new status, since the row only updates after the
        // server answers.
        waitFor(() -> "操作成功".equals(lastToast()) && "已完成".equals(text(rows.getChildAt(1), R.id.tv_order_status)));
        // Confirming receipt stores status 3 on order 1 and hides the row's right button.
        assertEquals(3, server.find("prescription_orders", "id", 1).getIntValue("status"));
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.btn_right).getVisibility());

        click(rows.getChildAt(1).findViewById(R.id.btn_left));
        LogisticActivity logistic = next(LogisticActivity.class);
        // The logistics screen loads a web page whose URL carries order id 1.
        assertTrue(shadowOf((WebView) logistic.findViewById(R.id.webView)).getLastLoadedUrl().contains("express?id=1"));

        // The refused pick-up order: its detail, then buy again at another pharmacy.
        click(rows.getChildAt(0));
        PrescriptionOrderDetailActivity detail = next(PrescriptionOrderDetailActivity.class);
        waitFor(() -> "已拒绝".equals(text(detail, R.id.tv_status)));
        assertEquals("部分饮片缺货/取药点：滨江仁和药店", text(detail, R.id.tv_refuse_reason) + "/" + text(detail, R.id.tv_hospital_name));
        // On the refused order, the right button starts the purchase screen for the same
        // prescription.
        click(detail.findViewById(R.id.btn_right));
        ConPrescriptionMedicineActivity buy = next(ConPrescriptionMedicineActivity.class);
        waitFor(() -> ((android.view.ViewGroup) buy.findViewById(R.id.fl_container)).getChildCount() > 0);
        click(buy.findViewById(R.id.rb_deliver_offline));
        click(buy.findViewById(R.id.btn_pay));
        ChooseDrugstoreActivity choose = next(ChooseDrugstoreActivity.class);
        RecyclerView stores = choose.findViewById(R.id.rv_drugstore);
        waitFor(() -> stores.getAdapter().getItemCount() == 4);
        click(stores.getChildAt(0));
        Thread.sleep(600);
        click(choose.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));

        // The open detail switches to the new order, waiting for the pharmacy; the buyer cancels it.
        waitFor(() -> "待接单".equals(text(detail, R.id.tv_status)));
        // Both purchase screens finish, and the detail already open beneath them switches to the
        // new order.
        assertTrue(choose.isFinishing() && buy.isFinishing());
        // New order 3 holds prescription 3, delivery method 2 for pick-up and pharmacy 1. The
        // delivery purchase in the other test stores method 1.
        assertEquals("3/2/1", server.find("prescription_orders", "id", 3).get("prescription_id") + "/"
                + server.find("prescription_orders", "id", 3).get("delivery_method") + "/"
                + server.find("prescription_orders", "id", 3).get("pharmacy_id"));
        click(detail.findViewById(R.id.btn_right));
        click(confirm(detail).findViewById(R.id.btn_positive));
        waitFor(() -> "已取消".equals(text(detail, R.id.tv_status)));
        // Cancelling stores status 5 on order 3.
        assertEquals(5, server.find("prescription_orders", "id", 3).getIntValue("status"));
        // The list beneath the detail also refreshes, showing its first row as cancelled.
        waitFor(() -> "已取消".equals(text(rows.getChildAt(0), R.id.tv_order_status)));
    }

    @Test
    public void emptyTabRefusedActionAndBadId() {
        PrescriptionOrderListActivity list = start(PrescriptionOrderListActivity.class, new Intent());
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the tab switch and its request run before waiting for the empty-state text inside
        // the pager.
        settle();
        waitFor(() -> texts(list.findViewById(R.id.viewPager)).contains("暂无数据"));

        // The pharmacy refuses the order while the detail still shows "取消订单": the cancel is refused.
        server.find("prescription_orders", "id", 2).put("status", 9);
        PrescriptionOrderDetailActivity detail = start(PrescriptionOrderDetailActivity.class,
                new Intent().putExtra(PrescriptionOrderDetailActivity.EXTRA_ORDER_ID, 2));
        waitFor(() -> "取消订单".equals(text(detail, R.id.btn_right)));
        // The screen still shows 取消订单 from status 9, but the stored status is now 7. The server
        // rejects the cancel with a toast and leaves 7 in place.
        server.find("prescription_orders", "id", 2).put("status", 7);
        click(detail.findViewById(R.id.btn_right));
        click(confirm(detail).findViewById(R.id.btn_positive));
        waitFor(() -> "订单当前状态不能取消".equals(lastToast()));
        assertEquals(7, server.find("prescription_orders", "id", 2).getIntValue("status"));

        // Without the order id extra, the detail finishes at once and shows a toast.
        assertTrue(start(PrescriptionOrderDetailActivity.class, new Intent()).isFinishing());
        assertEquals("参数错误，订单ID不能为空", lastToast());
    }

    /** The confirmation dialog the screen shows. */
    private static View confirm(AppCompatActivity activity) {
        // Expects the DialogConfirm fragment to be present. If it is missing, the call throws a
        // NullPointerException.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogConfirm")).getDialog().getWindow().getDecorView();
    }

    /**
     * Accepts either a View, such as a list row, or an activity, so one helper reads both rows and
     * whole screens. Any other type fails the cast.
     */
    private static String text(Object in, int id) {
        View v = in instanceof View ? ((View) in).findViewById(id) : ((AppCompatActivity) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
