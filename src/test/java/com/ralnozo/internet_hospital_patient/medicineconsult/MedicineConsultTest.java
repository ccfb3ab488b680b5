/*
 * Robolectric tests of medication consultation and of consultation documents, each run with the
 * seeded user's stored session. consultAPharmacistThenPay goes from the home entry through the
 * pharmacist list and detail, the two-step form and the confirmation to PayActivity. It then
 * checks the order row on the fake server and the order's detail screen. formRulesAndServerAnswers
 * covers the form's checks, a preset patient, dropping an imported prescription, and the server's
 * answer to a repeated order. consultDocumentsListAndDownload covers the document list, the web
 * detail and its download link. basicInfo fills step 1 and returns the step-2 view, so callers use
 * it right after the apply screen starts.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConfirmMedicineOrderActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentListActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.MedicineConsultApplyActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistListActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static com.ralnozo.internet_hospital_patient.chronicdisease.ChronicRenewalTest.dialog;
import static com.ralnozo.internet_hospital_patient.chronicdisease.ChronicRenewalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medication consultation with a pharmacist, and the consultation documents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MedicineConsultTest extends AppHarness {

    /**
     * Each test starts logged in as the seeded user, because the session is stored before every
     * test.
     */
    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void consultAPharmacistThenPay() {
        MainActivity main = start(MainActivity.class, new Intent());
        // settle lets MainActivity's start-up work finish before the entry is clicked.
        settle();
        click(main.findViewById(R.id.tv_medicine_consult));
        PharmacistListActivity list = next(PharmacistListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Three pharmacists are listed, and row 2 is the offline one checked next.
        waitFor(() -> rows.getChildCount() == 3);
        // The offline pharmacist cannot be consulted.
        assertEquals("吴敏/离线", text(rows.getChildAt(2), R.id.tv_doctor_name) + "/" + text(rows.getChildAt(2), R.id.tv_doctor_online_status));
        assertFalse(rows.getChildAt(2).findViewById(R.id.ll_medicine_consult).isEnabled());
        // Row 0 is the pharmacist whose detail is checked below.
        click(rows.getChildAt(0));

        PharmacistDetailActivity detail = next(PharmacistDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        // The wait on the enabled button also covers the loading that the title and price
        // assertions depend on.
        waitFor(() -> detail.findViewById(R.id.ctl_medicine_consult).isEnabled());
        assertEquals("孙静药师诊所/￥10.00", text(page, R.id.tv_title) + "/" + text(page, R.id.tv_medicine_consult_price));
        click(detail.findViewById(R.id.ctl_medicine_consult));

        MedicineConsultApplyActivity apply = next(MedicineConsultApplyActivity.class);
        // basicInfo fills height and weight on step 1 and returns the step-2 view.
        View info = basicInfo(apply);
        type(info.findViewById(R.id.edt_disease_describe), "降压药和感冒药能否同服？");
        click(info.findViewById(R.id.btn_submit));

        ConfirmMedicineOrderActivity confirm = next(ConfirmMedicineOrderActivity.class);
        // The pay button becomes enabled once the confirmation has loaded.
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        // Three labels are joined with slashes so one assertion checks patient 张三, total ¥ 10.00
        // and type 用药咨询.
        assertEquals("张三/¥ 10.00/用药咨询", text(confirm.getWindow().getDecorView(), R.id.tv_patient_name) + "/"
                + text(confirm.getWindow().getDecorView(), R.id.tv_total) + "/"
                + text(confirm.getWindow().getDecorView(), R.id.tv_order_type));
        click(confirm.findViewById(R.id.btn_pay));
        // Paying finishes the confirmation and starts PayActivity.
        waitFor(confirm::isFinishing);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // PayActivity gets extra_order_type 4 here, whereas the picture consultation in
        // ConsultApplyTest passes 1.
        assertEquals(PayActivity.class.getName() + "/4", pay.getComponent().getClassName() + "/" + pay.getIntExtra("extra_order_type", 0));
        // The order id handed to payment names the row the fake server created.
        JSONObject order = server.find("consult_orders", "id", pay.getIntExtra("extra_order_id", 0));
        // The joined fields are doctor 8, patient 1, order_type 2, status 1, payment 10.00 and the
        // description typed in step 2.
        assertEquals("8/1/2/1/10.00/降压药和感冒药能否同服？", order.getString("doctor_id") + "/" + order.getString("patient_id") + "/"
                + order.getString("order_type") + "/" + order.getString("status") + "/" + order.getString("payment") + "/"
                + order.getString("description"));

        // The order detail (#60), as the consultation list opens it.
        MedicineConsultOrderDetailActivity shown = start(MedicineConsultOrderDetailActivity.class,
                new Intent().putExtra("extra_order_id", order.getIntValue("id")));
        View content = shown.getWindow().getDecorView();
        // Waiting for the status 待支付 also covers loading the detail.
        waitFor(() -> "待支付".equals(text(content, R.id.tv_status)));
        assertTrue(texts(content).containsAll(Arrays.asList("用药咨询", "10.00 元", "孙静", "去支付", "取消订单")));
    }

    @Test
    public void formRulesAndServerAnswers() {
        // Without extra_pharmacist_id, the form shows a toast and finishes at once.
        MedicineConsultApplyActivity none = start(MedicineConsultApplyActivity.class, new Intent());
        assertEquals("参数错误，药师ID不能为空", lastToast());
        assertTrue(none.isFinishing());

        // A patient chosen before (AI triage) is shown and fixed.
        MedicineConsultApplyActivity preset = start(MedicineConsultApplyActivity.class,
                new Intent().putExtra("extra_pharmacist_id", 8).putExtra("extra_patient_id", 2));
        View basic = preset.getWindow().getDecorView();
        waitFor(() -> "张小明".equals(text(basic, R.id.tv_patient_name)));
        // For the preset patient 2, the age row is shown and the name field is disabled, which is
        // how "fixed" is checked.
        assertTrue(preset.findViewById(R.id.rl_age).isShown());
        assertFalse(preset.findViewById(R.id.tv_patient_name).isEnabled());

        // A prescription imported for one patient is dropped when the patient changes.
        MedicineConsultApplyActivity apply = start(MedicineConsultApplyActivity.class, new Intent().putExtra("extra_pharmacist_id", 8));
        View info = basicInfo(apply);
        // Submitting with no description stops at the toast.
        click(info.findViewById(R.id.btn_submit));
        assertEquals("问题描述不能为空", lastToast());
        click(info.findViewById(R.id.tv_import_prescription));
        // The result the prescription picker would return is built by hand: prescription 3 with
        // its clinical diagnosis.
        ResPrescriptionListBean.DataBean rx = new ResPrescriptionListBean.DataBean();
        rx.setId(3);
        rx.setClinical_diagnosis("气虚乏力");
        // receiveResult hands that result to the activity for the request it just started, as if
        // the picker had returned OK.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_selected_prescription", rx));
        // The link reads 更换 once a prescription is imported, and 导入 before that.
        assertEquals("更换", text(info, R.id.tv_import_prescription));
        // The test goes back to step 1 and picks row 1 of the patient picker, which is patient 2.
        click(info.findViewById(R.id.btn_previous));
        click(apply.findViewById(R.id.tv_patient_name));
        click(((RecyclerView) dialog(apply, "DialogPatientPicker").findViewById(R.id.rv_content)).getChildAt(1));
        click(apply.findViewById(R.id.btn_next));
        // Step 2 is looked up again by tag after returning, and its link is back to 导入.
        View again = apply.getSupportFragmentManager().findFragmentByTag("MedConsultApplyInfoFragment").getView();
        assertEquals("导入", text(again, R.id.tv_import_prescription));
        type(again.findViewById(R.id.edt_disease_describe), "孩子咳嗽用药");
        click(again.findViewById(R.id.btn_submit));
        ConfirmMedicineOrderActivity confirm = next(ConfirmMedicineOrderActivity.class);
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(confirm::isFinishing);
        JSONObject order = server.find("consult_orders", "description", "孩子咳嗽用药");
        assertEquals(2, order.getIntValue("patient_id"));
        // The order belongs to patient 2 and has no prescription_id, so the prescription imported
        // for the other patient was not sent.
        assertNull(order.get("prescription_id"));

        // A second application to the same pharmacist meets the open order (200605).
        click(again.findViewById(R.id.btn_submit));
        ConfirmMedicineOrderActivity repeat = next(ConfirmMedicineOrderActivity.class);
        waitFor(() -> repeat.findViewById(R.id.btn_pay).isEnabled());
        click(repeat.findViewById(R.id.btn_pay));
        // The server refuses the repeat, and the answer appears as a DialogConfirm whose positive
        // button opens the open order.
        waitFor(() -> repeat.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        click(dialog(repeat, "DialogConfirm").findViewById(R.id.btn_positive));
        Intent open = shadowOf(repeat).getNextStartedActivity();
        assertEquals(MedicineConsultOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        // The opened detail is the order created above, which was found by its description.
        assertEquals(order.getIntValue("id"), open.getIntExtra("extra_order_id", 0));
    }

    /** Step 1 with the preselected patient, then the step-2 form. */
    private static View basicInfo(MedicineConsultApplyActivity apply) {
        // Waits until the preselected patient 张三 is shown, then enters height 175 and weight 68
        // before moving on to step 2.
        waitFor(() -> "张三".equals(text(apply.getWindow().getDecorView(), R.id.tv_patient_name)));
        type(apply.findViewById(R.id.edt_height), "175");
        type(apply.findViewById(R.id.edt_weight), "68");
        click(apply.findViewById(R.id.btn_next));
        // Step 2 lives in the fragment tagged MedConsultApplyInfoFragment.
        return apply.getSupportFragmentManager().findFragmentByTag("MedConsultApplyInfoFragment").getView();
    }

    @Test
    public void consultDocumentsListAndDownload() throws Exception {
        ConsultDocumentListActivity list = start(ConsultDocumentListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list has loaded once two text strings appear in it.
        waitFor(() -> texts(rows).size() == 2);
        // The info line begins with the patient's name and sex; the rest of the line is not
        // checked.
        assertTrue(text(rows.getChildAt(0), R.id.tv_info).startsWith("张三 | 男 | "));
        click(rows.getChildAt(0));

        ConsultDocumentDetailActivity detail = next(ConsultDocumentDetailActivity.class);
        WebView web = detail.findViewById(R.id.webView);
        // The detail loads the page for document 1 in the WebView.
        assertEquals("https://hospital.example/html5/#/pages/consult/document_detail?id=1", shadowOf(web).getLastLoadedUrl());
        // The page's download link: the signed file (#35) is fetched (#71) and saved under DCIM.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // The file key goes into the url parameter as Base64 without line wraps.
        // shouldOverrideUrlLoading is called directly, as a tap on the link in the page would call
        // it.
        String link = "download://?url=" + Base64.encodeToString("document".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("DialogAlert") != null);
        assertEquals("咨询文书下载成功", text(dialog(detail, "DialogAlert"), R.id.tv_title));
        // The first file in DCIM/InternetHospital must hold the text the fake server stores for
        // consult-document-1.pdf.
        File saved = new File(dir, "InternetHospital").listFiles()[0];
        assertEquals(server.find("files", "name", "consult-document-1.pdf").getString("text"),
                new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // Another user's documents are not listed.
        server.find("consult_documents", "id", 1).put("user_id", "2");
        // Document 1 now belongs to user 2, so this user's new list shows 暂无数据.
        ConsultDocumentListActivity empty = start(ConsultDocumentListActivity.class, new Intent());
        settle();
        waitFor(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));
    }
}
