/*
 * Robolectric tests of the picture consultation application on ConsultHarness, driving the real
 * screens. The first test goes from the doctor detail through a two-step form with patient,
 * last-visit, hospital and photo pickers, then the confirmation and the handoff to PayActivity,
 * and checks the order row the fake server stores. The second test walks the form's checks one
 * missing field at a time and the case of a user with no patients. The third starts
 * ConfirmOrderActivity directly with a built request and checks the server's answers for a
 * repeated order, a changed price and a missing type.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConfirmOrderActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.OnlineConsultApplyActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.SelectHospitalActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for a picture consultation, confirm the order, on to payment; and the rules on the way. */
@RunWith(RobolectricTestRunner.class)
public class ConsultApplyTest extends ConsultHarness {

    /**
     * Depth-first search of the view tree that returns the first view of the given type. When text
     * is non-null, the view must also be a TextView whose text is equal to it. A view that does
     * not match and has no children yields null.
     */
    private static View find(View root, Class<?> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        // The instanceof check sits in the loop condition, so a view that is not a group ends the
        // loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type, text);
            // The first match in child order wins, and later siblings are not searched.
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void applyPictureConsultThenConfirmOpensPayment() throws Exception {
        storeSessionOfSeededUser();
        // A small file named throat.png is written to the public DCIM folder, so the device has a
        // picture to choose.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        Files.write(new File(dcim, "throat.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10});

        DoctorDetailActivity doctor = start(DoctorDetailActivity.class, new Intent().putExtra("extra_doctor_id", 1)
                .putExtra("extra_doctor_name", "王建国").putExtra("extra_order_source", 1));
        // Waiting for ￥30.00 means the doctor's services have loaded. The same price appears later
        // as 30.00 in the order and in payment.
        waitFor(() -> texts(doctor.getWindow().getDecorView()).contains("￥30.00"));
        click(doctor.findViewById(R.id.rl_picture));
        OnlineConsultApplyActivity apply = next(OnlineConsultApplyActivity.class);

        // Step 1: "本人" is preselected; the user picks the child, the last visit, the hospital.
        View basic = apply.getSupportFragmentManager().findFragmentByTag("OnlineConsultBasicInfoFragment").getView();
        waitFor(() -> "张三".equals(text(basic, R.id.tv_patient_name)));
        click(basic.findViewById(R.id.tv_patient_name));
        // Row 1 of the patient picker is the child 张小明, and choosing him fills in his stored
        // height of 120.0.
        clickItem(dialogView(apply, DialogPatientPicker.class).findViewById(R.id.rv_content), 1);
        assertEquals("张小明", text(basic, R.id.tv_patient_name));
        assertEquals("120.0", text(basic, R.id.edt_height));
        click(basic.findViewById(R.id.tv_last_visit_time));
        // Row 1 of the last-visit picker is what the order stores as 两周内.
        clickItem(dialogView(apply, DialogPatientPicker.class).findViewById(R.id.rv_content), 1);
        click(basic.findViewById(R.id.edt_visit_hospital));
        // startedForResult opens the screen the form started for a result, and returnResult later
        // hands that screen's result back to the form.
        SelectHospitalActivity select = startedForResult(apply, SelectHospitalActivity.class);
        type(select.findViewById(R.id.edt_search_key), "城西");
        // Moving the main looper 500 ms ahead lets the search for 城西 run before row 0 of the
        // results is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        clickItem(select.findViewById(R.id.recycler_view), 0);
        returnResult(apply, select);
        assertEquals("杭州城西人民医院", text(basic, R.id.edt_visit_hospital));
        type(basic.findViewById(R.id.edt_visit_confirm_disease), "急性支气管炎");
        click(basic.findViewById(R.id.btn_next));

        // Step 2: the description and one photo from the device, uploaded.
        View info = apply.getSupportFragmentManager().findFragmentByTag("OnlineConsultApplyInfoFragment").getView();
        type(info.findViewById(R.id.edt_disease_describe), "咳嗽三天，夜间加重，低烧 37.8 度。");
        // Clicking row 0 of the empty photo grid opens the image picker.
        clickItem(info.findViewById(R.id.rv_photos), 0);
        ImageGridActivity picker = startedForResult(apply, ImageGridActivity.class);
        clickItem((RecyclerView) find(picker.getWindow().getDecorView(), RecyclerView.class, null), 1);
        // After one picture is selected, the done button reads 完成(1/9), which is the text find
        // looks for.
        click(find(picker.getWindow().getDecorView(), TextView.class, "完成(1/9)"));
        returnResult(apply, picker);
        // The upload finishes asynchronously, and the toast reports one picture done.
        waitFor(() -> "1张图片上传完成".equals(lastToast()));
        assertEquals("1/9", text(info, R.id.tv_photo_count));
        click(info.findViewById(R.id.btn_submit));

        // Confirm: the patient, the doctor and the price; pay creates the order and opens payment.
        ConfirmOrderActivity confirm = startedForResult(apply, ConfirmOrderActivity.class);
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList(
                "订单确认", "图文问诊", "30.00元", "张小明", "王建国", "¥ 30.00")));
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The order just created is the last row of consult_orders.
        JSONObject order = server.table("consult_orders").getJSONObject(server.table("consult_orders").size() - 1);
        assertEquals(1, order.getIntValue("doctor_id"));
        assertEquals(1, order.getIntValue("status"));
        // patient_id 2 is the child chosen in step 1, not the preselected patient.
        assertEquals(2, order.getIntValue("patient_id"));
        assertEquals("两周内", order.getString("last_treatment"));
        assertEquals("杭州城西人民医院", order.getString("hospital_name"));
        // Photos are stored as server URLs under files/upload-, not as paths on the device.
        assertTrue(order.getJSONArray("pictures").getString(0).startsWith(server.url() + "files/upload-"));
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getIntValue("id"), pay.getIntExtra("extra_order_id", 0));
        // PayActivity gets order type 1 and the amount string 30.00 for this order.
        assertEquals(1, pay.getIntExtra("extra_order_type", 0));
        assertEquals("30.00", pay.getStringExtra("extra_pay_money"));
    }

    /** As the doctor lists start the form. */
    private static Intent applyForm(int doctorId) {
        // Every call builds a new intent, so a test can add extras without affecting any other
        // caller.
        return new Intent().putExtra("extra_consult_type", 1).putExtra("extra_order_source", 1)
                .putExtra("extra_doctor_id", doctorId).putExtra("extra_doctor_name", "王建国")
                .putExtra("extra_doctor_department_name", "心血管内科");
    }

    @Test
    public void formChecksStopAtTheFirstMissingField() {
        storeSessionOfSeededUser();
        OnlineConsultApplyActivity apply = start(OnlineConsultApplyActivity.class, applyForm(1));
        View basic = apply.getSupportFragmentManager().findFragmentByTag("OnlineConsultBasicInfoFragment").getView();
        waitFor(() -> "张三".equals(text(basic, R.id.tv_patient_name)));
        // The checks run in order and each toast names only the first missing field, so the test
        // fixes one field and submits again each time.
        type(basic.findViewById(R.id.edt_height), "");
        click(basic.findViewById(R.id.btn_next));
        assertEquals("身高不能为空", lastToast());
        type(basic.findViewById(R.id.edt_height), "175");
        type(basic.findViewById(R.id.edt_weight), "");
        click(basic.findViewById(R.id.btn_next));
        assertEquals("体重不能为空", lastToast());
        type(basic.findViewById(R.id.edt_weight), "68.5");
        click(basic.findViewById(R.id.btn_next));
        assertEquals("请选择上次就诊时间", lastToast());
        click(basic.findViewById(R.id.tv_last_visit_time));
        // Row 0 of the last-visit picker is picked; after that, the hospital is required.
        clickItem(dialogView(apply, DialogPatientPicker.class).findViewById(R.id.rv_content), 0);
        click(basic.findViewById(R.id.btn_next));
        assertEquals("请选择就诊医院", lastToast());
        // Marking no visit lifts the hospital check, so next moves on to step 2.
        click(basic.findViewById(R.id.rb_visit_no));
        click(basic.findViewById(R.id.btn_next));

        View info = apply.getSupportFragmentManager().findFragmentByTag("OnlineConsultApplyInfoFragment").getView();
        click(info.findViewById(R.id.btn_submit));
        assertEquals("病情描述不能为空", lastToast());
        type(info.findViewById(R.id.edt_disease_describe), "头痛");
        // Answering yes to allergies makes the history required, and the two spaces typed below
        // count as empty.
        click(info.findViewById(R.id.rb_yes));
        type(info.findViewById(R.id.edt_history_allergry), "  ");
        click(info.findViewById(R.id.btn_submit));
        assertEquals("过敏史不能为空", lastToast());

        // A user without patients is sent to add one.
        server.table("patients").clear();
        OnlineConsultApplyActivity empty = start(OnlineConsultApplyActivity.class, applyForm(1));
        View none = empty.getSupportFragmentManager().findFragmentByTag("OnlineConsultBasicInfoFragment").getView();
        click(none.findViewById(R.id.btn_next));
        assertEquals("请先选择患者", lastToast());
        // Tapping the name opens PatientInfoEditActivity for a result, so the user can add a
        // patient.
        click(none.findViewById(R.id.tv_patient_name));
        assertEquals(PatientInfoEditActivity.class.getName(),
                shadowOf(empty).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The order as the form hands it to the confirmation screen. */
    private static Intent confirmIntent(int doctorId, int type) {
        // Builds the request that step 2 hands on: patient 1, height 175, weight 68 and a
        // description. The type goes both into the bean and into extra_inquiry_type, so a caller
        // can override just the extra.
        ReqConsultApplyBean bean = new ReqConsultApplyBean();
        bean.setInquiry_type(type);
        bean.setDoctor_id(doctorId);
        bean.setOrder_source(1);
        bean.setPatient_id(1);
        bean.setHeight("175");
        bean.setWeight("68");
        bean.setDescription("头痛两天");
        return new Intent().putExtra("extra_order_entity", bean).putExtra("extra_inquiry_type", type);
    }

    /**
     * Starts the confirmation, waits until pay is enabled, then runs beforePay, which can change
     * server data after the screen has loaded. It then pays and returns once the server's answer
     * has opened a DialogConfirm.
     */
    private static ConfirmOrderActivity payOn(Intent intent, Runnable beforePay) {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, intent);
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        beforePay.run();
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag(DialogConfirm.class.getSimpleName()) != null);
        return confirm;
    }

    @Test
    public void confirmAnswersRepeatOrderPriceChangeAndMissingType() {
        storeSessionOfSeededUser();
        // The order count is taken first, to prove later that the price change creates no order.
        int orders = server.table("consult_orders").size();
        // Doctor 3 has consultation 2 in progress: the server points at it.
        ConfirmOrderActivity repeat = payOn(confirmIntent(3, 2), () -> { });
        View dialog = dialogView(repeat, DialogConfirm.class);
        // The message says an order with this doctor is in progress; the positive button opens
        // that order, order 2.
        assertEquals("与该医生存在进行中订单\n请勿重复", text(dialog, R.id.tv_content));
        click(dialog.findViewById(R.id.btn_positive));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("extra_order_id", 0));

        // The doctor changes the price while the user looks at the order.
        ConfirmOrderActivity changed = payOn(confirmIntent(1, 1), () -> ((JSONObject) server.find("doctors", "id", 1)
                .getJSONArray("services").get(0)).put("price", "35.00"));
        View priceDialog = dialogView(changed, DialogConfirm.class);
        assertEquals("订单价格发生变化，请重新下单", text(priceDialog, R.id.tv_content));
        click(priceDialog.findViewById(R.id.btn_positive));
        // Confirming closes the screen, and the number of orders stays the same.
        assertTrue(changed.isFinishing());
        assertEquals(orders, server.table("consult_orders").size());

        // The extra is overridden with 0 while the bean keeps type 1, so the screen shows a toast
        // and finishes at start.
        ConfirmOrderActivity noType = start(ConfirmOrderActivity.class, confirmIntent(1, 1).putExtra("extra_inquiry_type", 0));
        assertEquals("参数错误，订单类型不能为空", lastToast());
        assertTrue(noType.isFinishing());
    }
}
