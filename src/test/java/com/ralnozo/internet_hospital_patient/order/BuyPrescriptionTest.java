/*
 * Walks the prescription purchase flow from the prescription page to a stored order. open() fires
 * the page's web link to reach ConPrescriptionMedicineActivity, where the user picks delivery or
 * pick-up and, for delivery, an address. The pay button leads to ChooseDrugstoreActivity, which
 * submits after a confirm dialog and opens PrescriptionOrderDetailActivity. Assertions check both
 * widgets and the rows the harness server keeps in prescription_orders, and server rows are edited
 * between steps to stand for the pharmacy's side. The third test covers refused and empty paths: a
 * changed drug price, a prescription that already has an order, an unknown or missing prescription
 * id, and an empty address book.
 */
package com.ralnozo.internet_hospital_patient.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChooseDrugstoreActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConPrescriptionMedicineActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.ralnozo.internet_hospital_patient.user.view.AddressBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy the drugs of a prescription, delivered or picked up at a pharmacy chosen by region. */
@RunWith(RobolectricTestRunner.class)
public class BuyPrescriptionTest extends AppHarness {

    /**
     * Every test acts as the seeded user, so the session is stored before any screen sends its
     * first request.
     */
    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void buyForDeliveryThenPayOnceThePharmacyAccepts() throws Exception {
        // Clones address 1 into a non-default address 2 with another consignee. The book then has
        // two rows, and choosing the second changes the header text.
        server.table("addresses").add(((JSONObject) server.find("addresses", "id", 1).clone())
                .fluentPut("id", 2).fluentPut("consignee", "李四").fluentPut("is_default", false));
        ConPrescriptionMedicineActivity buy = open(1);
        // 72.00 is the total with delivery. The pick-up test sees 64.00 for the same prescription,
        // and that order stores delivery_fee 0.00.
        assertEquals("¥72.00", text(buy, R.id.tv_total));
        assertTrue(texts(buy.findViewById(R.id.fl_container)).contains("1.硝苯地平控释片"));
        // The address line reuses the tv_hospital_name view. Here consignee and phone are joined
        // by one space, while the line set from the address book result below uses two.
        assertEquals("张三 13800138000", text(buy, R.id.tv_hospital_name));

        // Another address of the book.
        click(buy.findViewById(R.id.rl_address));
        AddressBookActivity book = next(AddressBookActivity.class);
        RecyclerView addresses = book.findViewById(R.id.recyclerView);
        waitFor(() -> addresses.getChildCount() == 2);
        click(addresses.getChildAt(1));
        // Robolectric does not pass results between activities by itself, so the book's result
        // code and intent are handed back to the purchase screen by hand.
        shadowOf(buy).receiveResult(book.getIntent(), shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李四  13800138000", text(buy, R.id.tv_hospital_name));

        click(buy.findViewById(R.id.btn_pay));
        ChooseDrugstoreActivity choose = next(ChooseDrugstoreActivity.class);
        RecyclerView stores = choose.findViewById(R.id.rv_drugstore);
        // Before any region is chosen, the pharmacy list holds four entries.
        waitFor(() -> stores.getAdapter().getItemCount() == 4);

        // The region picker lists the regions with a delivering pharmacy; the first province's first district.
        click(choose.findViewById(R.id.tv_choose_city));
        // The picker's wheels become findable in the activity only once the picker has opened, so
        // the test waits for options1 before casting it.
        waitFor(() -> choose.findViewById(R.id.options1) != null);
        WheelView provinces = choose.findViewById(R.id.options1);
        provinces.setCurrentItem(1);
        // The picker's confirm button has no id used here. It is found by its text under the
        // wheel's grandparent, the picker layout.
        click(withText((View) provinces.getParent().getParent(), "确定"));
        assertEquals("当前: 浙江省杭州市西湖区", text(choose, R.id.tv_area));
        // Filtering by the chosen district leaves a single pharmacy row.
        waitFor(() -> stores.getChildCount() == 1);
        click(stores.getChildAt(0));
        // A real 600 ms pause, not a harness wait, sits between choosing a pharmacy and
        // submitting, here and in every other purchase in these tests.
        Thread.sleep(600);
        click(choose.findViewById(R.id.btn_submit));
        // ShadowDialog.getLatestDialog returns the plain Dialog shown last, here the delivery
        // notice shown before the order is placed.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("药店接单后，您需进行付款，药店即会安排物流进行配送。"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));

        PrescriptionOrderDetailActivity detail = next(PrescriptionOrderDetailActivity.class);
        waitFor(() -> "待接单".equals(text(detail, R.id.tv_status)));
        JSONObject order = server.find("prescription_orders", "prescription_id", 1);
        // Joins status 9, pharmacy 1, delivery method 1, the chosen consignee and the total into
        // one string, so a failure shows all five stored values together.
        assertEquals("9/1/1/李四/72.00", order.get("status") + "/" + order.get("pharmacy_id") + "/" + order.get("delivery_method")
                + "/" + order.getJSONObject("delivery_address").get("consignee") + "/" + order.get("total_fee"));
        // Placing the order finishes both the purchase screen and the pharmacy screen, leaving the
        // detail on top.
        assertTrue(buy.isFinishing() && choose.isFinishing());

        // The pharmacy accepts; the order then shows the pay button, which opens the payment of this order.
        order.put("status", 1);
        // Restarting the detail with the same intent reloads the order, now with status 1. The
        // right button then reads 付 款.
        PrescriptionOrderDetailActivity again = start(PrescriptionOrderDetailActivity.class, detail.getIntent());
        waitFor(() -> "付 款".equals(text(again, R.id.btn_right)));
        click(again.findViewById(R.id.btn_right));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries this order's id, the 72.00 total and order type 6.
        assertEquals(order.getIntValue("id") + "/72.00/6", pay.getIntExtra("extra_order_id", 0) + "/"
                + pay.getStringExtra("extra_pay_money") + "/" + pay.getIntExtra("extra_order_type", 0));
    }

    @Test
    public void pickUpAtAPharmacyOfferingIt() throws Exception {
        ConPrescriptionMedicineActivity buy = open(1);
        // Switching to pick-up changes the total from 72.00 to 64.00 and hides the address row, so
        // no address is needed to continue.
        click(buy.findViewById(R.id.rb_deliver_offline));
        assertEquals("¥64.00", text(buy, R.id.tv_total));
        assertEquals(View.GONE, buy.findViewById(R.id.rl_address).getVisibility());
        click(buy.findViewById(R.id.btn_pay));
        ChooseDrugstoreActivity choose = next(ChooseDrugstoreActivity.class);
        RecyclerView stores = choose.findViewById(R.id.rv_drugstore);
        waitFor(() -> stores.getAdapter().getItemCount() == 4);
        // Submitting before any pharmacy is chosen only shows a toast and stays on the screen.
        click(choose.findViewById(R.id.btn_submit));
        assertEquals("请选择药店", lastToast());

        // The second row's checkbox is tapped instead of the row itself. The detail then names
        // that pharmacy as the pick-up point.
        click(stores.getChildAt(1).findViewById(R.id.cb_check));
        Thread.sleep(600);
        click(choose.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        PrescriptionOrderDetailActivity detail = next(PrescriptionOrderDetailActivity.class);
        waitFor(() -> "取药点：滨江仁和药店".equals(text(detail, R.id.tv_hospital_name)));
        assertEquals("64.00/0.00", server.find("prescription_orders", "prescription_id", 1).get("total_fee") + "/"
                + server.find("prescription_orders", "prescription_id", 1).get("delivery_fee"));
    }

    @Test
    public void priceChangeRepeatOrderAndMissingInput() throws Exception {
        // The price of a drug changes after the preview: the server refuses, the screen asks to order again.
        ConPrescriptionMedicineActivity buy = open(1);
        click(buy.findViewById(R.id.btn_pay));
        ChooseDrugstoreActivity choose = next(ChooseDrugstoreActivity.class);
        RecyclerView stores = choose.findViewById(R.id.rv_drugstore);
        waitFor(() -> stores.getAdapter().getItemCount() == 4);
        // Drug 3's price is raised after the preview and after the pharmacy list loaded, so the
        // total the screen submits no longer matches the server's.
        server.find("drugs", "id", 3).put("price", "35.00");
        click(stores.getChildAt(0));
        Thread.sleep(600);
        click(choose.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // The refusal appears as a DialogConfirm fragment, not a plain Dialog, so it is looked up
        // through the fragment manager.
        waitFor(() -> choose.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        View dialog = ((android.support.v4.app.DialogFragment) choose.getSupportFragmentManager().findFragmentByTag("DialogConfirm"))
                .getDialog().getWindow().getDecorView();
        assertTrue(texts(dialog).contains("订单价格发生变化，请重新下单"));
        click(dialog.findViewById(R.id.btn_positive));
        // Acknowledging the refusal finishes the pharmacy screen with RESULT_OK.
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // Two rows here, the same count asserted after the repeat order below, so neither submit
        // in this test adds an order.
        assertEquals(2, server.table("prescription_orders").size());

        // A prescription already being bought: the order in progress opens instead of a new one.
        server.find("prescription_orders", "id", 2).put("status", 9);
        // Builds the intent the purchase screen would send, with its extras spelled out, for
        // prescription 3. Its existing order 2 has just been set to status 9.
        Intent repeat = new Intent(choose, ChooseDrugstoreActivity.class).putExtra("prescriptionId", 3).putExtra("prescriptionOrderId", 0)
                .putExtra("delivery", 2).putExtra("address", 0).putExtra("total_money", "60.06");
        ChooseDrugstoreActivity second = start(ChooseDrugstoreActivity.class, repeat);
        RecyclerView others = second.findViewById(R.id.rv_drugstore);
        waitFor(() -> others.getAdapter().getItemCount() == 4);
        click(others.getChildAt(0));
        Thread.sleep(600);
        click(second.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // Instead of storing a new row, the submit finishes the screen and opens the detail of the
        // existing order 2.
        waitFor(second::isFinishing);
        assertEquals(2, next(PrescriptionOrderDetailActivity.class).getIntent().getIntExtra("extra_order_id", 0));
        assertEquals(2, server.table("prescription_orders").size());

        // No preview for a prescription the server does not know: a tap on pay does nothing.
        ConPrescriptionMedicineActivity early = start(ConPrescriptionMedicineActivity.class,
                new Intent().putExtra(ConPrescriptionMedicineActivity.EXTRA_PRESCRIPTION_ID, 999));
        // Lets the preview request for the unknown id complete before pay is tapped.
        settle();
        click(early.findViewById(R.id.btn_pay));
        // With no preview loaded, the pay button starts no activity.
        assertNull(shadowOf(early).getNextStartedActivity());

        // Delivery without an address, and a missing prescription id.
        server.table("addresses").clear();
        ConPrescriptionMedicineActivity noAddress = open(1);
        assertEquals(View.VISIBLE, noAddress.findViewById(R.id.tv_add_address).getVisibility());
        click(noAddress.findViewById(R.id.btn_pay));
        assertEquals("请选择收货地址", lastToast());
        // Without the prescription id extra, the screen finishes at once and shows a toast.
        assertTrue(start(ConPrescriptionMedicineActivity.class, new Intent()).isFinishing());
        assertEquals("参数错误，处方id不能为空", lastToast());
    }

    /** The purchase screen as the prescription page opens it from its buy link. */
    private ConPrescriptionMedicineActivity open(int prescriptionId) {
        PrescriptionDetailActivity page = start(PrescriptionDetailActivity.class,
                new Intent().putExtra(PrescriptionDetailActivity.EXTRA_PRESCRIPTION_ID, prescriptionId));
        WebView web = page.findViewById(R.id.webView);
        // Calls the page's WebViewClient directly with the dynamic link, action 1. The page
        // responds by starting the purchase screen for its prescription.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dynamic://?action=1");
        ConPrescriptionMedicineActivity buy = next(ConPrescriptionMedicineActivity.class);
        // The drugs are inflated into fl_container once the preview arrives, so a non-empty
        // container marks the screen as loaded.
        waitFor(() -> ((android.view.ViewGroup) buy.findViewById(R.id.fl_container)).getChildCount() > 0);
        return buy;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null. The loop condition also ends at once when v is not a ViewGroup.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
