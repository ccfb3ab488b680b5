/*
 * Opens a doctor's profile the way the doctor lists start it, then checks the loaded details, a
 * follow and an unfollow, the link to all reviews, and the refusals for a zero or unknown doctor
 * id. Following is checked both in the server's focus table and on screen. On screen, the label
 * switches from +关注 to 已关注 and a 关注成功 alert appears. Unfollowing removes the table row and shows a
 * toast instead of an alert.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogAlert;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorEvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A doctor's profile, follow / unfollow and the reviews. */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest extends AppHarness {

    /** As the doctor lists start it. */
    private static Intent detail(int id) {
        // extra_order_source 1 is passed as the lists pass it. The name extra is fixed, so only
        // the id changes between calls.
        return new Intent().putExtra("extra_doctor_id", id).putExtra("extra_doctor_name", "王建国")
                .putExtra("extra_order_source", 1);
    }

    /**
     * Returns true when any focus row names the doctor, so a duplicate row would still read as
     * followed, and only the absence of every such row reads as unfollowed.
     */
    private boolean follows(int doctorId) {
        for (Object o : server.table("focus")) {
            if (((JSONObject) o).getIntValue("doctor_id") == doctorId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void profileFollowUnfollowAndReviews() {
        storeSessionOfSeededUser();
        DoctorDetailActivity detail = start(DoctorDetailActivity.class, detail(1));
        // Waiting on a review's text means the reviews have loaded before the profile fields and
        // prices are checked.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("回复及时。"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("王建国医生诊所", "王建国",
                "+关注", "讲解很耐心，建议很实用。", "￥30.00", "￥60.00")));

        click(detail.findViewById(R.id.tv_doctor_concern));
        waitFor(() -> follows(1));
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(DialogAlert.class.getSimpleName());
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains("关注成功"));
        assertEquals("已关注", ((TextView) detail.findViewById(R.id.tv_doctor_concern)).getText().toString());
        dialog.dismiss();

        click(detail.findViewById(R.id.tv_doctor_concern));
        waitFor(() -> !follows(1));
        assertEquals("取消关注成功", lastToast());

        click(detail.findViewById(R.id.btn_view_all_eval));
        WebView web = next(DoctorEvaluationActivity.class).findViewById(R.id.webView);
        // All reviews open in a web page whose address ends with the doctor id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("patientAppraise?id=1"));
    }

    @Test
    public void badOrUnknownDoctorIsRefused() {
        storeSessionOfSeededUser();
        // Id 0 is refused at once: the screen toasts and is already finishing right after start.
        // An unknown id 99 is reported only after the load, hence the wait on the toast.
        DoctorDetailActivity none = start(DoctorDetailActivity.class, detail(0));
        assertEquals("参数错误！", lastToast());
        assertTrue(none.isFinishing());

        start(DoctorDetailActivity.class, detail(99));
        waitFor(() -> "医生不存在".equals(lastToast()));
    }
}
