/*
 * Drives the appointment detail screen against the harness server. One test opens an unpaid
 * appointment made by AppointmentTest.unpaidAppointment and checks its text and status icon. It
 * then follows the top button to PayActivity and the bottom button, through the confirm dialog, to
 * a cancelled order. The other test gives a seeded appointment to another user and expects the
 * error layout instead of the content. Both tests store the seeded user's session first and wait
 * on visible state, because the detail is loaded after the activity starts.
 */
package com.ralnozo.internet_hospital_patient.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.AppointmentTest;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An appointment's detail, its pay and cancel actions and its status shown. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentOrderDetailTest extends AppHarness {

    /**
     * Collects text from the decor view rather than the content view, so the title bar is searched
     * as well.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static int statusIcon(Activity detail) {
        // Robolectric's drawable shadow records the resource a drawable was created from. This
        // lets the icon be compared with R.mipmap ids instead of with bitmaps.
        return shadowOf(((ImageView) detail.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void payOrCancelAnUnpaidAppointment() {
        storeSessionOfSeededUser();
        int id = AppointmentTest.unpaidAppointment(server);
        // AppointmentResultActivity's "查看订单" and the list rows open the detail with the order id.
        AppointmentOrderDetailActivity detail = start(AppointmentOrderDetailActivity.class,
                new Intent().putExtra(AppointmentOrderDetailActivity.EXTRA_ORDER_ID, id));
        // Waits until text from the loaded order is on screen, since the detail arrives after
        // start and earlier assertions would see an empty layout.
        waitFor(() -> shown(detail).contains("YY3"));
        assertTrue(shown(detail).containsAll(Arrays.asList("预约详情", "待支付", "预约挂号", "50.00元", "张三", "王建国",
                "杭州城西人民医院 心血管内科", "去支付", "取消订单")));
        assertEquals(R.mipmap.icon_inquiryorder_payment, statusIcon(detail));

        click(detail.findViewById(R.id.btn_top));
        // Takes the intent that the top button just started from the application's queue of
        // started activities.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Packs the three extras into one list so a single assertion checks order type 3, the
        // amount as a two-decimal string and the order id. The 0 defaults make a missing int extra
        // fail the comparison.
        assertEquals(Arrays.asList(3, "50.00", id), Arrays.asList(pay.getIntExtra("extra_order_type", 0),
                pay.getStringExtra("extra_pay_money"), pay.getIntExtra("extra_order_id", 0)));

        click(detail.findViewById(R.id.btn_bottom));
        // The bottom button does not cancel directly: it shows a DialogFragment tagged
        // DialogConfirm, whose positive button sends the cancel.
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        click(confirm.getDialog().findViewById(R.id.btn_positive));
        waitFor(() -> shown(detail).contains("已取消"));
        assertEquals("取消订单成功", lastToast());
        // Checks the stored row, not only the screen: cancelling writes status 3 to the
        // appointment.
        assertEquals(3, server.find("appointments", "id", id).getIntValue("status"));
        assertEquals(R.mipmap.icon_inquiryorder_cancel, statusIcon(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_bottom).getVisibility());
        // After cancelling, the activity sets RESULT_OK, which a caller that started it for a
        // result receives.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void anotherUsersAppointmentShowsTheErrorView() {
        storeSessionOfSeededUser();
        // Appointment 2 is given user_id "2", so it no longer belongs to the logged-in seeded
        // user. The detail then shows layout_error and hides content_view.
        server.find("appointments", "id", 2).put("user_id", "2");
        AppointmentOrderDetailActivity detail = start(AppointmentOrderDetailActivity.class,
                new Intent().putExtra(AppointmentOrderDetailActivity.EXTRA_ORDER_ID, 2));
        waitFor(() -> detail.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.content_view).getVisibility());
    }
}
