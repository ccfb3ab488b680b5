/*
 * Exercises the account's patient list, the add and edit form, and the patient pickers of the
 * booking form, logged in as the seeded user by logIn. Form work follows one pattern: a screen
 * starts the edit form, the test fills it, waits for it to finish, checks the server's patients
 * table, then hands the form's result back with returnResult so the calling screen refreshes.
 * Pickers are dialog fragments found by tag; dialog settles pending work before the lookup and
 * pick taps one row of their rv_content list. formChecksAndServerAnswers walks the form's
 * validation messages in order by pressing save, expecting one message, and repairing only that
 * field.
 */
package com.ralnozo.internet_hospital_patient.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.ConfirmAppointmentOrderActivity;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import static com.ralnozo.internet_hospital_patient.user.AddressBookTest.confirm;
import static com.ralnozo.internet_hospital_patient.user.AddressBookTest.returnResult;
import static com.ralnozo.internet_hospital_patient.user.AddressBookTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The patients of the account — the Mine tab's list, the edit form and the booking forms' picker. */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest extends AppHarness {

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @Test
    public void editAndDeleteFromTheList() {
        PatientListActivity list = start(PatientListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two patients are seeded for the account, each row showing a name and a relation.
        waitFor(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("张三", "本人", "张小明", "子女")));

        click(rows.getChildAt(0));
        PatientInfoEditActivity edit = next(PatientInfoEditActivity.class);
        TextView phone = edit.findViewById(R.id.edt_phone);
        // The form loads the patient asynchronously; a filled phone field marks the load as done
        // before the other fields are read.
        waitFor(() -> phone.length() > 0);
        assertEquals("编辑就诊人", text(edit, R.id.tv_title));
        // Joining the four fields with / lets one assertion pin relation, name, birthday and
        // region.
        assertEquals("本人/张三/1990-03-07/浙江省-杭州市-西湖区", text(edit, R.id.tv_relation) + "/" + text(edit, R.id.edt_name)
                + "/" + text(edit, R.id.tv_birthday) + "/" + text(edit, R.id.tv_region));
        type(phone, "13900139000");
        click(edit.findViewById(R.id.btn_save));
        // The form finishes only after the save, so the server row can be checked right away.
        waitFor(edit::isFinishing);
        assertEquals("13900139000", server.find("patients", "id", 1).getString("phone_num"));
        // Handing the result back is what makes the list reload and show the new phone.
        returnResult(list, edit);
        waitFor(() -> texts(rows).contains("13900139000"));

        click(rows.getChildAt(1));
        PatientInfoEditActivity delete = next(PatientInfoEditActivity.class);
        waitFor(() -> ((TextView) delete.findViewById(R.id.edt_name)).length() > 0);
        // Deleting goes through a confirmation dialog whose positive button confirm taps.
        click(delete.findViewById(R.id.btn_delete));
        confirm(delete);
        waitFor(delete::isFinishing);
        assertEquals("删除成功", lastToast());
        assertNull(server.find("patients", "id", 2));
        returnResult(list, delete);
        // Once row 2 is gone from the server, the reload leaves one patient.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void pickAndAddAPatientInABookingForm() {
        ResAppointmentDoctorListBean.DataBean.DoctorInfoBean doctor = new ResAppointmentDoctorListBean.DataBean.DoctorInfoBean();
        // Only the doctor's name is filled in; nothing else about the booking is checked here.
        doctor.setName("王医生");
        ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean slot = new ResAppointmentDoctorListBean.DataBean.ArrangementTimeListBean();
        Intent intent = new Intent().putExtra("extra_doctor_info", doctor).putExtra("extra_schedule_info", slot)
                .putExtra("extra_app_date", Calendar.getInstance()).putExtra("extra_plan_id", 1).putExtra("extra_money", 25.0);
        ConfirmAppointmentOrderActivity form = start(ConfirmAppointmentOrderActivity.class, intent);
        TextView patient = form.findViewById(R.id.tv_patient_name);
        // Once its patient list loads, the booking form preselects the first seeded patient.
        waitFor(() -> "张三".equals(patient.getText().toString()));

        click(patient);
        // Picking position 1 in the patient picker switches the form to the second patient.
        pick(form, "DialogPatientPicker", 1);
        assertEquals("张小明", patient.getText().toString());

        click(patient);
        // The picker's add button opens the edit form in add mode, where save starts disabled.
        click(dialog(form, "DialogPatientPicker").findViewById(R.id.btn_add_patient));
        PatientInfoEditActivity add = next(PatientInfoEditActivity.class);
        assertEquals("添加就诊人", text(add, R.id.tv_title));
        View save = add.findViewById(R.id.btn_save);
        assertFalse(save.isEnabled());
        click(add.findViewById(R.id.tv_relation));
        // Relation is chosen at option position 2; the server row below records it as relation 3.
        pick(add, "DialogOptionPicker", 2);
        type(add.findViewById(R.id.edt_name), "李梅");
        // The ID number fills in the birthday and the gender.
        type(add.findViewById(R.id.edt_id_card), "110101198805200020");
        // Female is derived from the ID number, and the server row stores it as gender 2.
        assertTrue(((RadioButton) add.findViewById(R.id.rb_female)).isChecked());
        click(add.findViewById(R.id.tv_birthday));
        // Confirming the date picker without scrolling keeps the birthday taken from the ID,
        // 1988-05-20.
        click(withText(add.findViewById(R.id.rootView), "确定"));
        assertEquals("1988-05-20", text(add, R.id.tv_birthday));
        click(add.findViewById(R.id.tv_nation));
        pick(add, "DialogOptionPicker", 0);
        type(add.findViewById(R.id.edt_phone), "13700137000");
        click(add.findViewById(R.id.tv_region));
        // The region picker shows its title once its data has loaded; confirming at once keeps its
        // default region, which the assertion below checks.
        waitFor(() -> withText(add.findViewById(R.id.rootView), "选择地区") != null);
        click(withText(add.findViewById(R.id.rootView), "确定"));
        type(add.findViewById(R.id.edt_detail_address), "解放路 8 号");
        // The agreement tick is the last thing save requires here.
        click(add.findViewById(R.id.tv_contract));
        click(save);
        waitFor(add::isFinishing);

        JSONObject p = server.find("patients", "name", "李梅");
        // One joined string checks the relation and gender codes, birthday, nation, phone and the
        // full address in a single assertion.
        assertEquals("3/2/1988-05-20/汉族/13700137000/浙江省杭州市上城区解放路 8 号", p.getString("relation") + "/" + p.getString("gender")
                + "/" + p.getString("birth_date") + "/" + p.getString("nation") + "/" + p.getString("phone_num")
                + "/" + p.getString("province") + p.getString("city") + p.getString("district") + p.getString("address"));
        // Returning the add form's result to the booking form selects the new patient there.
        returnResult(form, add);
        waitFor(() -> "李梅".equals(patient.getText().toString()));

        // As a picker (the AI triage's "see doctor"), the list hands the tapped patient back.
        PatientListActivity picker = start(PatientListActivity.class, new Intent().putExtra("bundle_type", true));
        RecyclerView rows = picker.findViewById(R.id.recyclerView);
        // With the new patient the list has three rows, and the third is tapped.
        waitFor(() -> rows.getChildCount() == 3);
        click(rows.getChildAt(2));
        // With bundle_type true the list sets the tapped patient as the bundle_data parcelable of
        // its result.
        ResPatientListBean.DataBean picked = shadowOf(picker).getResultIntent().getParcelableExtra("bundle_data");
        assertEquals("李梅/女", picked.getName() + "/" + picked.getGender_show());
    }

    @Test
    public void formChecksAndServerAnswers() {
        // An Intent without extras opens the form in add mode.
        PatientInfoEditActivity add = start(PatientInfoEditActivity.class, new Intent());
        View save = add.findViewById(R.id.btn_save);
        // Ticking the agreement first means every message below comes from a field check or the
        // server, not from the missing tick.
        click(add.findViewById(R.id.tv_contract));
        // Messages in the order the checks fire; the last one is the server's answer, since every
        // field is valid by then and matches an existing patient.
        String[] toasts = {"请选择就诊人关系", "请输入姓名", "请输入身份证号码", "请输入正确的身份证号码", "请选择民族", "请输入电话号码",
                "手机号码格式不正确", "请选择所在地区", "请输入详细地址", "该就诊人已存在"};
        // fills[i] repairs the field toasts[i] complained about, so there is one fill fewer than
        // toasts; the ID at i=2 is one the form rejects, giving the wrong-ID message at i=3, and
        // the ten-digit phone at i=5 likewise leads to the format message at i=6.
        Runnable[] fills = {
                () -> { click(add.findViewById(R.id.tv_relation)); pick(add, "DialogOptionPicker", 0); },
                () -> type(add.findViewById(R.id.edt_name), "张三"),
                () -> type(add.findViewById(R.id.edt_id_card), "330106199003074518"),
                () -> type(add.findViewById(R.id.edt_id_card), "330106199003074517"),
                () -> { click(add.findViewById(R.id.tv_nation)); pick(add, "DialogOptionPicker", 0); },
                () -> type(add.findViewById(R.id.edt_phone), "1380013800"),
                () -> type(add.findViewById(R.id.edt_phone), "13800138000"),
                () -> { click(add.findViewById(R.id.tv_region)); waitFor(() -> withText(add.findViewById(R.id.rootView), "确定") != null);
                        click(withText(add.findViewById(R.id.rootView), "确定")); },
                () -> type(add.findViewById(R.id.edt_detail_address), "文一路 100 号"),
        };
        for (int i = 0; i < toasts.length; i++) {
            click(save);
            String expected = toasts[i];
            // The expected text is copied to a local so the lambda captures a fixed value; waiting
            // also covers the message that arrives after the server answers.
            waitFor(() -> expected.equals(lastToast()));
            // At i=9 no fill is left, so the loop ends on the duplicate-patient message.
            if (i < fills.length) {
                fills[i].run();
            }
        }
        // With another ID number the server checks the phone itself: eleven characters pass the form.
        type(add.findViewById(R.id.edt_id_card), "110101198805200012");
        type(add.findViewById(R.id.edt_phone), "23800138000");
        click(save);
        waitFor(() -> "手机号码格式不正确".equals(lastToast()));
        // Nothing was stored for the rejected phone, and the form stays open.
        assertNull(server.find("patients", "id_card_number", "110101198805200012"));
        assertFalse(add.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Activity activity, String tag) {
        // Runs before the lookup so a dialog shown by the previous click can be found by its tag.
        settle();
        return ((DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps the row at the position in the shown option or patient picker. */
    private static void pick(Activity activity, String tag, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position must be one of the rows the dialog shows.
        RecyclerView options = dialog(activity, tag).findViewById(R.id.rv_content);
        click(options.findViewHolderForAdapterPosition(position).itemView);
    }
}
