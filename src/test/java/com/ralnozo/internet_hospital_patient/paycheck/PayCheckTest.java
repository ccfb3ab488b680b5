/*
 * Drives the hospital's H5 web pages and the native pay screen against the test server. Each test
 * logs in the seeded user, starts a page and checks the URL it loaded. It then calls the page's
 * androidPay JavaScript bridge by reflection to open PayCheckPayActivity. The pay screen's result
 * is read from its shadow and fed back to the page. Meanwhile the server's pay_requests, his_bills
 * and his_registrations tables are inspected, or edited to mark orders paid outside the app.
 */
package com.ralnozo.internet_hospital_patient.paycheck;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.MyRegistrationH5Activity;
import com.ralnozo.internet_hospital_patient.paycheck.view.PayCheckPayActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.PaymentH5Activity;
import com.ralnozo.internet_hospital_patient.paycheck.view.RegistrationH5Activity;
import com.ralnozo.internet_hospital_patient.paycheck.view.ReportH5Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hospital's H5 pages with the current token, and paying their orders through the pay-check API. */
@RunWith(RobolectricTestRunner.class)
public class PayCheckTest extends AppHarness {

    /**
     * Runs after each test so the account that UserManager stored does not carry into the next
     * test, which logs in again itself.
     */
    @After
    public void logOut() {
        UserManager.get().clearAccount();
    }

    /**
     * Returns the URL that the shadowed WebView last received in a load call; tests compare it
     * with the page's base address plus the token query.
     */
    private static String loaded(WebViewActivity page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** Calls the page's androidPay bridge as its script does: by name, on the bridge's own thread. */
    private static void js(WebViewActivity page, String method, String... args) throws Exception {
        // The bridge is registered under the name androidPay; null here means the page had not
        // installed it by the time start returned.
        Object bridge = shadowOf(page.webView).getJavascriptInterface("androidPay");
        assertNotNull(bridge);
        // Invokes every public method that has the given name and the JavascriptInterface
        // annotation; a name that matches no annotated method invokes nothing and raises no error.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                Thread thread = new Thread(() -> {
                    try {
                        // The string array is passed as the whole argument list, so its length
                        // must equal the method's parameter count. An exception ends only the
                        // worker thread, and join below returns either way.
                        m.invoke(bridge, (Object[]) args);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                thread.start();
                // join waits for the bridge method to return, so any work it posted to the main
                // looper is already queued when settle runs.
                thread.join();
            }
        }
        settle();
    }

    /**
     * Joins the four countdown digit views, minutes then seconds, so 10:00 reads as 1000 and one
     * tick later as 0959.
     */
    private static String countdown(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.tv_minute_1, R.id.tv_minute_2, R.id.tv_second_1, R.id.tv_second_2}) {
            sb.append(((TextView) a.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /**
     * Returns the newest row of the server's pay_requests table. On an empty table the index is
     * -1, so callers use it only after a submit has reached the server.
     */
    private JSONObject lastPayRequest() {
        return server.table("pay_requests").getJSONObject(server.table("pay_requests").size() - 1);
    }

    @Test
    public void pagesLoadWithTheCurrentToken() throws Exception {
        storeSessionOfSeededUser();
        // Every page URL is a fixed base followed by ?t=jwt, a space and the current token.
        String t = "?t=jwt " + UserManager.get().getToken();
        assertEquals("https://patient.hospital.example/html5/#/pages/section/section" + t, loaded(start(RegistrationH5Activity.class, new Intent())));
        ReportH5Activity report = start(ReportH5Activity.class, new Intent());
        assertEquals("https://patient.hospital.example/html5/#/pages/reportQuery/reportList/reportList" + t, loaded(report));
        assertEquals("https://h5.clinic.example/html5/#/pages/clinicPay/payRecord/payRecord" + t, loaded(start(PaymentH5Activity.class, new Intent())));
        assertEquals("https://h5.clinic.example/html5/#/pages/user/appoint/appoint" + t, loaded(start(MyRegistrationH5Activity.class, new Intent())));
        // The title comes through the bridge, which shows that the page's script can rename the
        // native title bar.
        js(report, "setAndroidTitle", "检验报告");
        assertEquals("检验报告", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());

        // Logged in again: the next page carries the new token.
        storeSessionOfSeededUser();
        // The token is read again after the second login, not taken from t, so the check shows the
        // page uses whatever token is stored when it starts.
        assertEquals("https://h5.clinic.example/html5/#/pages/user/appoint/appoint?t=jwt " + UserManager.get().getToken(),
                loaded(start(MyRegistrationH5Activity.class, new Intent())));
    }

    @Test
    public void payOutpatientBillFromPaymentPage() throws Exception {
        storeSessionOfSeededUser();
        PaymentH5Activity page = start(PaymentH5Activity.class, new Intent());
        // payRecord takes four strings. The order number and amount are what the server is later
        // shown to receive.
        js(page, "payRecord", "MZ202107100001", "1", "86.50", "1");
        // The payment page starts the pay screen for a result, so the intent comes from the result
        // queue and the screen is built by hand from it.
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        ActivityController<PayCheckPayActivity> controller = Robolectric.buildActivity(PayCheckPayActivity.class, started.intent).setup();
        PayCheckPayActivity pay = controller.get();
        // While the pay screen fetches the order it shows a loading dialog tagged
        // activityDialogLoading; the assertions wait until that dialog is gone.
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("activityDialogLoading") == null);
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("支付方式", "¥ 86.50元", "微信支付")));
        // An outpatient bill shows no countdown, unlike the registration order in the next test.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_count_down).getVisibility());

        click(pay.findViewById(R.id.btn_submit));
        // Submitting records a pay request on the server and then stops at the toast saying the
        // WeChat client is not installed.
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
        assertEquals("MZ202107100001/86.50", lastPayRequest().getString("order_no") + "/" + lastPayRequest().getString("amount"));
        JSONObject bill = server.find("his_bills", "orderNo", "MZ202107100001");
        // The bill is still at status 0 because no payment completed.
        assertEquals(0, bill.getIntValue("status"));

        // Paid elsewhere (set here by the test): the bill has no detail left, the screen returns OK and the page reloads.
        bill.put("status", 1);
        // The pause and resume make the screen query the order again; with status 1 it finishes
        // with RESULT_OK.
        controller.pause().resume();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // onPageFinished is fired by hand to put the page in its visible, loaded state, so the
        // later switch to INVISIBLE can only come from the OK result.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, loaded(page));
        settle();
        assertEquals(View.VISIBLE, page.webView.getVisibility());
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(View.INVISIBLE, page.webView.getVisibility());
    }

    @Test
    public void payRegistrationAndOneOfAnotherAccount() throws Exception {
        storeSessionOfSeededUser();
        RegistrationH5Activity page = start(RegistrationH5Activity.class, new Intent());
        js(page, "pay", "GH202107120001", "50");
        ActivityController<PayCheckPayActivity> controller = Robolectric.buildActivity(PayCheckPayActivity.class,
                shadowOf(page).getNextStartedActivity()).setup();
        PayCheckPayActivity pay = controller.get();
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("activityDialogLoading") == null);
        // The registration countdown starts at ten minutes. Both 1000 and 0959 are accepted
        // because a second may tick before the digits are read.
        assertTrue(Arrays.asList("1000", "0959").contains(countdown(pay)));
        click(pay.findViewById(R.id.btn_submit));
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
        assertEquals("GH202107120001/50", lastPayRequest().getString("order_no") + "/" + lastPayRequest().getString("amount"));
        // For registrations, orderStatus 1 plays the part that bill status 1 plays for outpatient
        // bills.
        server.find("his_registrations", "orderNo", "GH202107120001").put("orderStatus", 1);
        controller.pause().resume();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());

        // A registration of another account's patient, opened from "my registrations".
        MyRegistrationH5Activity mine = start(MyRegistrationH5Activity.class, new Intent());
        js(mine, "pay", "GH202107120002", "30");
        PayCheckPayActivity other = next(PayCheckPayActivity.class);
        // The other account's order is refused as soon as the screen loads it, with the
        // order-not-found toast.
        waitFor(() -> "挂号订单不存在".equals(lastToast()));
        // The pay requests are counted before the second submit, so the assertion below shows that
        // none was sent.
        int requests = server.table("pay_requests").size();
        // Resetting the toast log makes the wait below match a new toast rather than the one
        // already shown.
        ShadowToast.reset();
        click(other.findViewById(R.id.btn_submit));
        waitFor(() -> "挂号订单不存在".equals(lastToast()));
        assertEquals(requests, server.table("pay_requests").size());
        // After the refusal the screen stays open instead of returning a result.
        assertTrue(!other.isFinishing());
    }
}
