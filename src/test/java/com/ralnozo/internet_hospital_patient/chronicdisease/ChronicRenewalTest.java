/*
 * Drives a chronic-disease prescription renewal from the home tab to a payable order and its
 * detail, and checks the form's validation and two server refusals. The tall screen qualifier
 * keeps the doctor rows and form fields laid out, so they can be reached with getChildAt and
 * findViewById. The application form works in two steps: patient, height and weight first, then a
 * fragment for either photo upload or prescription import, chosen in a dialog. Submitting opens
 * the confirm screen, whose pay button creates the order on the server. dialog and text are static
 * helpers that read views inside dialog fragments and text views.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.framework.util.SharedPreUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.RouterAiActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicApplyActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicGuideActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicIndexActivity;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConfirmOrderActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chronic-prescription renewal from the home tab to the order and its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ChronicRenewalTest extends AppHarness {

    /**
     * Every test here needs the seeded user's session before its first request.
     */
    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void renewWithUploadedPhotosThenPay() throws Exception {
        // The test settles first so the home tab's module views are laid out before the tap.
        MainActivity main = start(MainActivity.class, new Intent());
        settle();
        click(main.findViewById(R.id.tv_prescription_consult));
        RouterAiActivity router = next(RouterAiActivity.class);
        click(router.findViewById(R.id.tv_user_see_doctor));
        // The first visit shows the guide; its start button opens the doctor list.
        assertTrue(next(ChronicIndexActivity.class).isFinishing());
        click(next(ChronicGuideActivity.class).findViewById(R.id.btn_start));
        ChronicIndexActivity index = next(ChronicIndexActivity.class);
        RecyclerView doctors = index.findViewById(R.id.recyclerView);
        // Both asserted rows must be children, so the test waits for more than one.
        waitFor(() -> doctors.getChildCount() > 1);
        assertEquals("王建国/￥20.00", text(doctors.getChildAt(0), R.id.tv_doctor_name) + "/" + text(doctors.getChildAt(0), R.id.tv_chronic_disease_price));
        // A doctor without the chronic service shows "暂未开通" instead of a price.
        assertEquals("暂未开通", text(doctors.getChildAt(1), R.id.tv_chronic_disease_price));
        click(doctors.getChildAt(0).findViewById(R.id.ll_chronic_disease));

        ChronicApplyActivity apply = next(ChronicApplyActivity.class);
        // The form loads the default patient asynchronously, so the test waits for the name.
        waitFor(() -> "张三".equals(text(apply.getWindow().getDecorView(), R.id.tv_patient_name)));
        type(apply.findViewById(R.id.edt_height), "175");
        type(apply.findViewById(R.id.edt_weight), "68");
        click(apply.findViewById(R.id.btn_next));
        // "tv_local" chooses photo upload, which shows the fragment tagged "LocalUploadFragment".
        click(dialog(apply, "DialogPrescriptionImportType").findViewById(R.id.tv_local));
        View upload = apply.getSupportFragmentManager().findFragmentByTag("LocalUploadFragment").getView();
        click(upload.findViewById(R.id.btn_submit));
        // The form refuses to submit before any photo is added.
        assertEquals("请上传药品/处方单照片", lastToast());
        // The add tile opens the image picker; the picked photo is uploaded (#72) and shown.
        click(((RecyclerView) upload.findViewById(R.id.rv_photos)).getChildAt(0));
        // A real three-byte file is written to the cache, so the upload has something to send. The
        // picker's answer is faked with an "extra_result_items" list that holds that path.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rx.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem picked = new ImageItem();
        picked.path = photo.getPath();
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picked))));
        // "1/9" means one photo out of the allowed nine, shown once the upload has finished.
        waitFor(() -> "1/9".equals(text(upload, R.id.tv_photo_count)));
        type(upload.findViewById(R.id.edt_disease_describe), "血压控制平稳，需继续服药");
        click(upload.findViewById(R.id.btn_submit));

        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // The pay button stays disabled until the confirm screen has loaded the order's price.
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("¥ 20.00", text(confirm.getWindow().getDecorView(), R.id.tv_total));
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(confirm::isFinishing);
        // The confirm screen has finished by now, so the pay intent is read from the application's
        // shadow rather than the activity's.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The order id handed to the pay screen is used to look up the order row the server
        // created.
        JSONObject order = server.find("consult_orders", "id", pay.getIntExtra("extra_order_id", 0));
        assertEquals(5, pay.getIntExtra("extra_order_type", 0));
        // Expected values: doctor 1, patient 1, inquiry_type 3 (renewal), status 1, payment
        // "20.00", then the typed reason.
        assertEquals("1/1/3/1/20.00/血压控制平稳，需继续服药", order.getString("doctor_id") + "/" + order.getString("patient_id") + "/"
                + order.getString("inquiry_type") + "/" + order.getString("status") + "/" + order.getString("payment") + "/"
                + order.getString("continue_prescription_reason"));
        // The stored picture is the server's own URL for the uploaded file, not the local path,
        // which shows the photo was uploaded before the order.
        assertTrue(order.getJSONArray("pictures").getString(0).startsWith(server.url() + "files/upload-"));

        // The order detail (#53), as the order list or the payment result opens it.
        ChronicOrderDetailActivity detail = start(ChronicOrderDetailActivity.class,
                new Intent().putExtra("extra_order_id", order.getIntValue("id")));
        View content = detail.getWindow().getDecorView();
        waitFor(() -> "待支付".equals(text(content, R.id.tv_status)));
        assertEquals("慢病续方/20.00 元/去支付/取消订单", text(content, R.id.tv_order_type) + "/" + text(content, R.id.tv_order_money)
                + "/" + text(content, R.id.btn_top) + "/" + text(content, R.id.btn_bottom));
        assertTrue(texts(content).contains("血压控制平稳，需继续服药"));
    }

    @Test
    public void searchFormChecksAndServerAnswers() {
        // After the first visit the index opens directly; the keyword search narrows the doctors.
        SharedPreUtil.putBoolean(RuntimeEnvironment.getApplication(), "is_chronic_guide", true);
        ChronicIndexActivity index = start(ChronicIndexActivity.class, new Intent());
        RecyclerView doctors = index.findViewById(R.id.recyclerView);
        waitFor(() -> texts(doctors).contains("王建国"));
        EditText key = index.findViewById(R.id.edt_search_key);
        type(key, "陈");
        // The search runs on the keyboard's search action, not while typing.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test waits for the old result to disappear, so the row read next belongs to the
        // filtered list.
        waitFor(() -> !texts(doctors).contains("王建国"));
        assertEquals("陈明/￥15.00", text(doctors.getChildAt(0), R.id.tv_doctor_name) + "/" + text(doctors.getChildAt(0), R.id.tv_chronic_disease_price));

        // With no patients, the form has no default patient, and the next button refuses to
        // continue.
        server.table("patients").clear();
        ChronicApplyActivity empty = start(ChronicApplyActivity.class, new Intent().putExtra("extra_doctor_id", 1));
        settle();
        click(empty.findViewById(R.id.btn_next));
        assertEquals("请先选择患者", lastToast());
        // Pressing back on the form asks for confirmation instead of closing.
        empty.onBackPressed();
        settle();
        assertEquals("是否退出申请单填写？", text(dialog(empty, "DialogConfirm"), R.id.tv_content));

        // Restores patient 1, so a new form picks 张三 as the default.
        server.table("patients").addAll(JSONObject.parseArray(
                "[{\"id\": 1, \"user_id\": \"1\", \"name\": \"张三\", \"relation\": 1, \"gender\": 1, \"birth_date\": \"1990-03-07\"}]"));
        ChronicApplyActivity apply = start(ChronicApplyActivity.class, new Intent().putExtra("extra_doctor_id", 1));
        waitFor(() -> "张三".equals(text(apply.getWindow().getDecorView(), R.id.tv_patient_name)));
        // Checks run in order: height, then weight. Each toast names only the first missing field.
        click(apply.findViewById(R.id.btn_next));
        assertEquals("身高不能为空", lastToast());
        type(apply.findViewById(R.id.edt_height), "175");
        click(apply.findViewById(R.id.btn_next));
        assertEquals("体重不能为空", lastToast());
        type(apply.findViewById(R.id.edt_weight), "68");
        click(apply.findViewById(R.id.btn_next));
        // "tv_import" chooses import, which shows the fragment tagged
        // "PrescriptionImportFragment".
        click(dialog(apply, "DialogPrescriptionImportType").findViewById(R.id.tv_import));
        View form = apply.getSupportFragmentManager().findFragmentByTag("PrescriptionImportFragment").getView();
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请导入处方", lastToast());

        // The prescription list (import mode, this patient) hands back the chosen prescription.
        click(form.findViewById(R.id.tv_import_prescription));
        // The list opens for a result in import mode, filtered by the chosen patient's id 1.
        Intent list = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(PrescriptionListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("extra_patient_id", 0));
        ResPrescriptionListBean.DataBean rx = new ResPrescriptionListBean.DataBean();
        rx.setId(3);
        rx.setClinical_diagnosis("气虚乏力");
        // The list's answer is faked with a prescription bean under
        // "result_selected_prescription". The form shows its diagnosis, and the import button
        // turns into "更换".
        shadowOf(apply).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("result_selected_prescription", rx));
        assertEquals("气虚乏力/更换", text(form, R.id.tv_diagnose) + "/" + text(form, R.id.tv_import_prescription));
        click(form.findViewById(R.id.btn_submit));
        assertEquals("续方原因不能为空", lastToast());
        type(form.findViewById(R.id.edt_disease_describe), "继续调理");

        // The price changed since the form was opened (400831): no order, a dialog.
        int orders = server.table("consult_orders").size();
        // Service index 3 of doctor 1 is the chronic service whose price the form uses. The
        // confirm screen loads while the price is 25.00. Restoring 20.00 before pay makes the
        // price it sends differ from the server's.
        JSONObject chronic = server.find("doctors", "id", 1).getJSONArray("services").getJSONObject(3);
        chronic.put("price", "25.00");
        ConfirmOrderActivity confirm = submit(form);
        chronic.put("price", "20.00");
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        assertEquals("订单价格发生变化，请重新下单", text(dialog(confirm, "DialogConfirm"), R.id.tv_content));

        // A renewal with this doctor still waiting (200605) leads to that order instead of a new one.
        server.table("consult_orders").add(JSONObject.parseObject("{\"id\": 99, \"user_id\": \"1\", \"doctor_id\": 1,"
                + " \"patient_id\": 1, \"order_type\": 1, \"inquiry_type\": 3, \"status\": 2}"));
        ConfirmOrderActivity again = submit(form);
        click(again.findViewById(R.id.btn_pay));
        waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        assertEquals("与该医生存在进行中订单\n请勿重复", text(dialog(again, "DialogConfirm"), R.id.tv_content));
        // Confirming the dialog opens the existing order's detail instead of creating a new order.
        click(dialog(again, "DialogConfirm").findViewById(R.id.btn_positive));
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(ChronicOrderDetailActivity.class.getName() + "/99", open.getComponent().getClassName() + "/" + open.getIntExtra("extra_order_id", 0));
        // Only order 99, added by the test itself, increases the count.
        assertEquals(orders + 1, server.table("consult_orders").size());
    }

    /**
     * Submits the import form and returns the confirm screen once its price has loaded and pay is
     * enabled.
     */
    private ConfirmOrderActivity submit(View form) {
        click(form.findViewById(R.id.btn_submit));
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        return confirm;
    }

    /**
     * Finds the fragment by tag and returns its dialog window's decor view. The tag must belong to
     * a showing DialogFragment, or the cast or the call chain fails.
     */
    public static View dialog(AppCompatActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((DialogFragment) f).getDialog().getWindow().getDecorView();
    }

    /**
     * The id must name a TextView under root, or the cast fails.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
