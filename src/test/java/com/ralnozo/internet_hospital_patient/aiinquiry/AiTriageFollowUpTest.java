/*
 * Tests AI triage from the home tab and the follow-up records, driving web pages by calling their
 * WebViewClient directly with the addresses a page would load. Triage goes from the router screen
 * through the patient picker and the triage page to the recommended doctor. Follow-up goes from a
 * notice page to the record list's three status tabs, a record's detail page and its recommended
 * doctors. The tall screen set by the qualifiers lets each list lay out all its rows, so the child
 * counts the tests wait for are the full counts.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.AiWebActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.FURecommendDoctorListActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.FollowUpDetailWebActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.FollowUpRecordListActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.FollowUpWebActivity;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.RouterAiActivity;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.ralnozo.internet_hospital_patient.chronicdisease.ChronicRenewalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AI triage from the home tab, and the follow-up records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AiTriageFollowUpTest extends AppHarness {

    /**
     * The activities append "&enter=android" to these addresses when loading them.
     */
    private static final String FOLLOW_UP = "http://followup.example:19083/zhsf/#/";

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void aiTriageLeadsToTheRecommendedDoctor() {
        MainActivity main = start(MainActivity.class, new Intent());
        settle();
        // The home tab's prescription-consult entry opens the router screen, titled 慢病续方.
        click(main.findViewById(R.id.tv_prescription_consult));
        RouterAiActivity router = next(RouterAiActivity.class);
        assertEquals("慢病续方", text(router.getWindow().getDecorView(), R.id.tv_title));
        click(router.findViewById(R.id.tv_ai_see_doctor));
        // The patient list, as a picker, hands back the tapped patient.
        Intent pick = shadowOf(router).getNextStartedActivityForResult().intent;
        PatientListActivity patients = start(PatientListActivity.class, pick);
        RecyclerView rows = patients.findViewById(R.id.recyclerView);
        // The seeded user has two patients, and tapping the first one picks patient 1.
        waitFor(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(0));
        shadowOf(router).receiveResult(pick, shadowOf(patients).getResultCode(), shadowOf(patients).getResultIntent());

        AiWebActivity triage = next(AiWebActivity.class);
        WebView web = triage.findViewById(R.id.webView);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The triage address carries the picked patient's id, inquiry_type=1 and enter=android.
        assertEquals("https://triage.example/znfz/#/start?patient_id=1&inquiry_type=1&enter=android", shadowOf(web).getLastLoadedUrl());
        // The triage page ends on the doctor it recommends.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://triage.example/znfz/#/doctorDetails?doctorName=%E9%99%88%E6%98%8E&doctorId=5");
        Intent doctor = shadowOf(triage).getNextStartedActivity();
        // Joining the class, doctor id, name, patient id and order source into one string checks
        // all five in a single assertion.
        assertEquals(DoctorDetailActivity.class.getName() + "/5/陈明/1/1", doctor.getComponent().getClassName() + "/"
                + doctor.getIntExtra("extra_doctor_id", 0) + "/" + doctor.getStringExtra("extra_doctor_name") + "/"
                + doctor.getIntExtra("extra_patient_id", 0) + "/" + doctor.getIntExtra("extra_order_source", 0));
        assertTrue(triage.isFinishing());
    }

    @Test
    public void followUpRecordsTabsDetailAndRecommendedDoctors() {
        // A follow-up notice opens its page; the page goes on to the record list.
        FollowUpWebActivity notice = start(FollowUpWebActivity.class, new Intent().putExtra("url", FOLLOW_UP + "form?flow_id=FU2105120002"));
        WebView page = notice.findViewById(R.id.webView);
        assertEquals(FOLLOW_UP + "form?flow_id=FU2105120002&enter=android", shadowOf(page).getLastLoadedUrl());
        // Finishing on a record address makes the notice screen open the record list and close
        // itself.
        shadowOf(page).getWebViewClient().onPageFinished(page, FOLLOW_UP + "record?flow_id=FU2105120002&diagnosis_id=7");
        assertTrue(notice.isFinishing());

        FollowUpRecordListActivity records = next(FollowUpRecordListActivity.class);
        ViewPager pager = records.findViewById(R.id.viewPager);
        RecyclerView all = tab(records, pager, 0);
        waitFor(() -> all.getChildCount() == 3);
        // The rows keep the order in which the server returns them.
        assertEquals(Arrays.asList("诊断：小儿支气管炎", "诊断：2型糖尿病", "诊断：原发性高血压"),
                Arrays.asList(text(all.getChildAt(0), R.id.tv_desc), text(all.getChildAt(1), R.id.tv_desc), text(all.getChildAt(2), R.id.tv_desc)));
        RecyclerView pending = tab(records, pager, 1);
        waitFor(() -> pending.getChildCount() == 2);
        click(pending.getChildAt(0));
        Intent form = shadowOf(records).getNextStartedActivity();
        // A pending record opens its form address as a plain extra. The enter parameter is added
        // only when the page loads it.
        assertEquals(FOLLOW_UP + "form?flow_id=FU2106050003", form.getStringExtra("url"));

        RecyclerView done = tab(records, pager, 2);
        waitFor(() -> done.getChildCount() == 1);
        assertEquals("已完成", text(done.getChildAt(0), R.id.tv_label_opt));
        click(done.getChildAt(0));
        FollowUpDetailWebActivity detail = next(FollowUpDetailWebActivity.class);
        WebView detailPage = detail.findViewById(R.id.webView);
        assertEquals("https://patient.example/html5/#/pages/ai/recordDetail?id=FU2103100001", shadowOf(detailPage).getLastLoadedUrl());
        shadowOf(detailPage).getWebViewClient().shouldOverrideUrlLoading(detailPage, "dynamic://?flow_id=FU2103100001");

        // The doctor of the visit first, then the other doctors of that department (#12).
        FURecommendDoctorListActivity doctors = next(FURecommendDoctorListActivity.class);
        RecyclerView list = doctors.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        // The first row is the doctor of the last visit, so only it shows the last-visit label,
        // and its first three texts are name, label and title with department.
        assertEquals(Arrays.asList("王建国", "上次就诊", "主任医师 | 心血管内科"), texts(list.getChildAt(0)).subList(0, 3));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_label_last_visit).getVisibility());
        click(list.getChildAt(0));
        assertEquals(1, shadowOf(doctors).getNextStartedActivity().getIntExtra("extra_doctor_id", 0));
    }

    @Test
    public void missingIdsAndServerRefusals() {
        // A missing id is refused before any request is made, and the two screens word the toast
        // differently, one with a full-width mark and one without.
        start(FURecommendDoctorListActivity.class, new Intent());
        assertEquals("参数错误！", lastToast());
        start(FollowUpDetailWebActivity.class, new Intent());
        assertEquals("参数错误", lastToast());
        start(FURecommendDoctorListActivity.class, new Intent().putExtra("bundle_id", "FU000"));
        // For an unknown flow id the server's message, 随访记录不存在, is shown as the toast.
        waitFor(() -> "随访记录不存在".equals(lastToast()));
        // The triage address is refused for a patient that is not the caller's.
        server.find("patients", "id", 1).put("user_id", "2");
        ResPatientListBean.DataBean patient = new ResPatientListBean.DataBean();
        patient.setId(1);
        AiWebActivity triage = start(AiWebActivity.class, new Intent().putExtra("bundle_data", patient));
        waitFor(() -> "网络错误".equals(lastToast()));
        assertEquals(null, shadowOf((WebView) triage.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** The list of a status tab, once the tab is shown. */
    private static RecyclerView tab(FollowUpRecordListActivity records, ViewPager pager, int index) {
        // Settling after changing the page lets the tab's fragment be created and load. The
        // ViewPager keeps neighbouring pages alive, so the user-visible hint picks the current
        // one. findFirst().get() throws if no fragment matches.
        pager.setCurrentItem(index);
        settle();
        return records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.isVisible() && f.getUserVisibleHint())
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }
}
