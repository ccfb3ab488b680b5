/*
 * Exercises the prescription and medical record lists and their web detail screens. The lists load
 * from the server, and a tapped row opens the detail page for that id. The tests then play the
 * page's own links through its WebViewClient, which lead to downloads into DCIM/InternetHospital,
 * the buy screen, or the import result. In import mode, a chosen prescription goes from the detail
 * back to the list and on to the list's caller as a parcelable extra. Downloads are judged by the
 * success alert fragment and by the names and contents of the files in the folder.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.global.MedicalRecordDetailActivity;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.MedicalRecordListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConPrescriptionMedicineActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My medical records and my prescriptions, from their Mine-tab entries. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionAndRecordTest extends AppHarness {

    /**
     * The download target. Tests call listFiles on it, which gives null while the folder itself
     * does not exist.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/InternetHospital");

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
        // A phone's storage has a DCIM folder; the app makes only the last level.
        folder.getParentFile().mkdirs();
    }

    @Test
    public void viewDownloadAndBuyAPrescription() throws Exception {
        PrescriptionListActivity list = start(PrescriptionListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Counts the row views the RecyclerView has laid out: three for the seeded user.
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(Arrays.asList("气虚乏力", "24小时诊室"), texts(rows.getChildAt(0)).subList(0, 2));
        assertEquals("原发性高血压", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_diagnose)).getText().toString());

        click(rows.getChildAt(2));
        PrescriptionDetailActivity detail = next(PrescriptionDetailActivity.class);
        assertEquals("处方详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The third row is prescription 1, whose page address ends with its id.
        assertTrue(page(detail).endsWith("prescrip_detail?id=1"));

        // The page's download link: the file of the prescription is saved under /DCIM/InternetHospital.
        link(detail, "dynamic://?action=2&url=" + Base64.encodeToString("x".getBytes(), Base64.NO_WRAP));
        // The download ends by showing a DialogAlert, so the wait is on that fragment. The url
        // parameter is Base64 text, while the check afterwards reads the saved file for
        // prescription 1's marker.
        waitFor(() -> alert(detail) != null);
        assertTrue(alert(detail).contains("处方下载成功"));
        File[] saved = folder.listFiles();
        // File names start with the kind of document, 处方_ here and 病历_ for records. Only the first
        // listed file is read, so the folder must hold just the one file this test saved.
        assertTrue(saved[0].getName().startsWith("处方_"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath())).contains("(Prescription 1)"));

        // The page's buy link opens the purchase of this prescription.
        link(detail, "dynamic://?action=1");
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConPrescriptionMedicineActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra(ConPrescriptionMedicineActivity.EXTRA_PRESCRIPTION_ID, 0));
    }

    @Test
    public void importAPrescriptionOfThePatientIntoAForm() {
        // As the chronic-renewal and medication-consultation forms open the list.
        Intent intent = new Intent().putExtra(PrescriptionListActivity.EXTRA_IMPORT_PRESCRIPTION, true)
                .putExtra(PrescriptionListActivity.EXTRA_PATIENT_ID, 2);
        PrescriptionListActivity list = start(PrescriptionListActivity.class, intent);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        PrescriptionDetailActivity detail = next(PrescriptionDetailActivity.class);
        // Import mode adds input_state=true to the page address.
        assertTrue(page(detail).endsWith("prescrip_detail?id=2&input_state=true"));

        // action=input finishes the detail with a result, which the test hands back to the list as
        // the system would. The list then sets RESULT_OK with the chosen prescription as a
        // parcelable under RESULT_SELECTED_PRESCRIPTION.
        link(detail, "dynamic://?action=input");
        assertTrue(detail.isFinishing());
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        ResPrescriptionListBean.DataBean chosen = shadowOf(list).getResultIntent()
                .getParcelableExtra(PrescriptionListActivity.RESULT_SELECTED_PRESCRIPTION);
        // Id 2 with its diagnosis shows the chosen row is patient 2's single prescription.
        assertEquals("2/急性上呼吸道感染", chosen.getId() + "/" + chosen.getClinical_diagnosis());
    }

    @Test
    public void viewAndDownloadAMedicalRecord() throws Exception {
        MedicalRecordListActivity list = start(MedicalRecordListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals(Arrays.asList("气虚乏力", "24小时诊室"), texts(rows.getChildAt(0)).subList(0, 2));
        click(rows.getChildAt(2));
        MedicalRecordDetailActivity detail = next(MedicalRecordDetailActivity.class);
        assertEquals("病历详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The record behind the third row is record 1, and its page address ends with detail?id=1.
        assertTrue(page(detail).endsWith("detail?id=1"));

        link(detail, "dynamic://?action=1&url=" + Base64.encodeToString("x".getBytes(), Base64.NO_WRAP));
        waitFor(() -> alert(detail) != null);
        assertTrue(alert(detail).contains("病历下载成功"));
        File[] saved = folder.listFiles();
        assertTrue(saved[0].getName().startsWith("病历_"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath())).contains("(Medical record 1)"));
    }

    @Test
    public void missingFilesEmptyListsAndBadIds() {
        // Record 2 has no signed file yet: the download ends without a file or a success dialog.
        MedicalRecordDetailActivity record = start(MedicalRecordDetailActivity.class,
                new Intent().putExtra(MedicalRecordDetailActivity.EXTRA_MEDICAL_RECORD_ID, 2));
        link(record, "dynamic://?action=1&url=" + Base64.encodeToString("x".getBytes(), Base64.NO_WRAP));
        // A download that finds no file shows nothing, so the test waits a full second of wall
        // time. It then checks that no alert appeared and that the folder was never made.
        long asked = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - asked > 1000);
        assertNull(alert(record));
        assertNull(folder.listFiles());

        // A patient without prescriptions gets the empty view.
        PrescriptionListActivity list = start(PrescriptionListActivity.class,
                new Intent().putExtra(PrescriptionListActivity.EXTRA_PATIENT_ID, 99));
        // Patient 99 has no prescriptions, so the list shows its empty text.
        waitFor(() -> texts(list.findViewById(R.id.recyclerView)).contains("暂无处方"));

        // Without an id extra, the detail finishes at once with a toast.
        PrescriptionDetailActivity detail = start(PrescriptionDetailActivity.class, new Intent());
        assertTrue(detail.isFinishing());
        assertEquals("参数错误！", lastToast());
    }

    /** The texts of the alert dialog the screen shows, or null. */
    private static List<String> alert(WebViewActivity activity) {
        // Looks the alert up by the tag DialogAlert, the class's simple name, and returns null
        // while none is shown, so callers can wait on it.
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogAlert");
        return alert == null ? null : texts(alert.getDialog().getWindow().getDecorView());
    }

    private static String page(WebViewActivity activity) {
        // The address last loaded into the detail's WebView, read from its shadow.
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page opens a link, as the prescription or record page does from its buttons. */
    private static void link(WebViewActivity activity, String url) {
        WebView web = activity.findViewById(R.id.webView);
        // Calls the screen's WebViewClient directly with the link, as the page would on a tap,
        // then settles so the work the link starts can run.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        settle();
    }
}
