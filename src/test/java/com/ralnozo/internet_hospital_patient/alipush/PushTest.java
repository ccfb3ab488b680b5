/*
 * Sends the push SDK's notification-opened broadcast to the app's receiver with a title, a summary
 * and an extraMap JSON text, then reads which activity the application started. Scene "1" opens
 * the prescription orders, scene "2" the registrations page, and the other cases tested, an
 * unknown scene, an empty map and no map at all, start nothing.
 */
package com.ralnozo.internet_hospital_patient.alipush;

import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.MyRegistrationH5Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens the screen its scene names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppHarness {

    /** The push service tells the app's receiver that the user opened a notification. */
    private static Intent open(String extras) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .putExtra("title", "订单提醒").putExtra("summary", "您的处方订单已发货").putExtra("extraMap", extras));
        // Settling lets the receiver handle the broadcast before the started activities are read.
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void sceneOneOpensTheOrdersAndSceneTwoTheRegistrations() {
        Intent orders = open("{\"scene\":\"1\"}");
        assertEquals(PrescriptionOrderListActivity.class.getName(), orders.getComponent().getClassName());
        // The receiver starts the screen from a non-activity context, which needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // A session is stored only to build the orders screen from the received intent and check
        // its title.
        storeSessionOfSeededUser();
        assertTrue(texts(start(PrescriptionOrderListActivity.class, orders).getWindow().getDecorView()).contains("我的订单"));
        assertEquals(MyRegistrationH5Activity.class.getName(), open("{\"scene\":\"2\"}").getComponent().getClassName());
    }

    @After
    public void logOut() {
        UserManager.get().clearAccount();
    }

    @Test
    public void otherScenesOrNoExtrasOpenNothing() {
        // A null intent means no activity was started.
        assertNull(open("{\"scene\":\"9\"}"));
        assertNull(open("{}"));
        assertNull(open(null));
    }
}
