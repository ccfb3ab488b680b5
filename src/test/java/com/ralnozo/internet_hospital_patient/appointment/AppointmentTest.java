/*
 * Drives outpatient booking end to end against the harness's local server tables, and checks the
 * "my appointments" list. Each test first stores the seeded user's session, starts a screen, then
 * waits for rows loaded from the server before it taps them. It finally checks the result both on
 * screen and in the rows the server wrote. A screen reached by a tap is taken with next(), so the
 * steps must follow the order the app opens its screens. The helpers here read texts from the
 * window or from adapter data, and tap rows by adapter position once that position exists.
 */
package com.ralnozo.internet_hospital_patient.appointment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.AppointmentListActivity;
import com.ralnozo.internet_hospital_patient.appointment.view.AppointmentResultActivity;
import com.ralnozo.internet_hospital_patient.appointment.view.ConfirmAppointmentOrderActivity;
import com.ralnozo.internet_hospital_patient.appointment.view.ScheduleDoctorListActivity;
import com.ralnozo.internet_hospital_patient.appointment.view.SelectDepartmentActivity;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentListBean;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book an outpatient appointment, from the department list to the result screen; my appointments. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest extends AppHarness {

    /**
     * Reads every text in the activity's whole decor view, so assertions see the toolbar and
     * content together rather than one container.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Rows come from an asynchronous server reply, so the wait comes first.
     * findViewHolderForAdapterPosition returns null for a position that is not laid out yet, and
     * tapping straight away would fail on a null view holder.
     */
    private static void clickItem(RecyclerView rv, int position) {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps the "剩余号源" area of the doctor row and picks the option of the slot picker. */
    private static void pickSlot(ScheduleDoctorListActivity schedule, int row, int option) {
        // The "剩余号源" area is the row's rl_extras. Tapping it opens a picker fragment tagged
        // "DialogOptionPicker", and option is an adapter position in that picker's rv_content
        // list. For example, row 0 and option 1 give the 09:00-10:00 slot that the first test
        // expects on the confirm screen.
        RecyclerView doctors = schedule.findViewById(R.id.rv_doctors);
        click(doctors.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_extras));
        DialogFragment picker = (DialogFragment) schedule.getSupportFragmentManager().findFragmentByTag("DialogOptionPicker");
        clickItem(picker.getDialog().findViewById(R.id.rv_content), option);
    }

    /** An appointment booked earlier and not paid yet: 王建国 for 张三, tomorrow. */
    public static int unpaidAppointment(ApiServer server) {
        // Inserts appointment id 3 with status 1, which the list shows as "待支付". reserve_date is
        // computed as tomorrow at run time, so the row stays upcoming on any day the test runs.
        // create_time uses the server's "yyyy-MM-dd HH:mm:ss" text form.
        server.table("appointments").add(JSONObject.parseObject("{id: 3, order_no: 'YY3', user_id: '1', doctor_id: 1, patient_id: 1,"
                + " timeslot_id: 1, start_time: '08:00', end_time: '09:00', source_type: 2, price: '50.00', status: 1}")
                .fluentPut("reserve_date", LocalDate.now().plusDays(1).toString())
                .fluentPut("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        // The returned id repeats the literal in the inserted row, so changing one means changing
        // the other.
        return 3;
    }

    @Test
    public void bookASlotOfADepartmentsDoctor() {
        // Requests need the seeded user's token, so the session is stored before any screen
        // starts.
        storeSessionOfSeededUser();
        // The home module "预约挂号" starts the department list with a plain Intent.
        SelectDepartmentActivity departments = start(SelectDepartmentActivity.class, new Intent());
        // Category position 1, then department position 0, leads to 心血管内科, which the schedule
        // screen shows below.
        clickItem(departments.findViewById(R.id.rv_department_category), 1);
        clickItem(departments.findViewById(R.id.rv_department), 0);
        ScheduleDoctorListActivity schedule = next(ScheduleDoctorListActivity.class);
        // The schedule loads asynchronously, so the test waits for the doctor's name before
        // reading the other texts.
        waitFor(() -> shown(schedule).contains("王建国"));
        // The texts must match exactly, including the space in "有 号", seven remaining places and
        // the price "￥50.0".
        assertTrue(shown(schedule).containsAll(Arrays.asList("心血管内科", "有 号", "剩余号源 7", "￥50.0")));

        // Row 0 is 王建国. Option 1 is the second slot of today.
        pickSlot(schedule, 0, 1);
        ConfirmAppointmentOrderActivity confirm = next(ConfirmAppointmentOrderActivity.class);
        waitFor(() -> shown(confirm).contains("张三"));
        // The date is today's, because the schedule opens on today when no date is tapped.
        assertTrue(shown(confirm).containsAll(Arrays.asList("王建国", "50.0元", LocalDate.now() + " 09:00-10:00")));
        click(confirm.findViewById(R.id.btn_submit));
        // The confirm screen finishes itself only after the server accepts the booking.
        waitFor(confirm::isFinishing);

        // The new booking is expected under id 3, the next id in the seeded appointments table.
        JSONObject booked = server.find("appointments", "id", 3);
        // The values are in order: doctor 1, patient 1, status 1 (unpaid), timeslot 2 (the second
        // option), today's date, and the price kept as the text "50.00".
        assertEquals("[1, 1, 1, 2, " + LocalDate.now() + ", 50.00]", Arrays.asList(booked.get("doctor_id"), booked.get("patient_id"),
                booked.get("status"), booked.get("timeslot_id"), booked.get("reserve_date"), booked.get("price")).toString());
        AppointmentResultActivity result = next(AppointmentResultActivity.class);
        assertTrue(shown(result).containsAll(Arrays.asList("预约成功", "预约订单已提交，请按时到线下就诊。")));

        // The confirm screen's RESULT_OK reloads the date: the booking took a place.
        shadowOf(schedule).receiveResult(shadowOf(schedule).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> shown(schedule).contains("剩余号源 6"));
    }

    @Test
    public void aTakenSlotCannotBeBookedAndADayWithoutScheduleShowsNone() {
        // Opens the schedule directly with the department extras, skipping the department list.
        storeSessionOfSeededUser();
        // 骨科 as SelectDepartmentActivity gives it: 张伟 has one place a day.
        ScheduleDoctorListActivity schedule = start(ScheduleDoctorListActivity.class, new Intent()
                .putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_NAME, "骨科").putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_ID, 22));
        waitFor(() -> shown(schedule).contains("张伟"));
        // Row 0, option 0 is 张伟's only slot that day.
        pickSlot(schedule, 0, 0);
        ConfirmAppointmentOrderActivity confirm = next(ConfirmAppointmentOrderActivity.class);
        waitFor(() -> shown(confirm).contains("张三"));
        // Meanwhile someone else books the place.
        JSONObject plan = server.find("plans", "arrangement_id", 3);
        server.table("appointments").add(JSONObject.parseObject("{id: 9, user_id: '2', doctor_id: 3, timeslot_id: 1, status: 5}")
                .fluentPut("plan_id", plan.get("id")));
        click(confirm.findViewById(R.id.btn_submit));
        // The server refuses the booking, and the app shows the server's message as a toast.
        waitFor(() -> "该时段号源已约满，请选择其他时段".equals(lastToast()));
        // The confirm screen stays open, so the user can go back and choose another slot.
        assertFalse(confirm.isFinishing());
        // Three rows means the seeded ones plus id 9: the refused submit wrote nothing.
        assertEquals(3, server.table("appointments").size());

        // A manual refresh is needed because nothing returned a result to the schedule.
        schedule.delegateRefresh();
        waitFor(() -> shown(schedule).contains("满 约"));
        RecyclerView doctors = schedule.findViewById(R.id.rv_doctors);
        // A full slot disables its rl_extras area, so the slot picker cannot be opened for it.
        assertFalse(doctors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_extras).isEnabled());

        // 刘芳's schedule, opened from her profile, holds weekends only: a weekday shows no places.
        ScheduleDoctorListActivity doctor = start(ScheduleDoctorListActivity.class, new Intent()
                .putExtra(ScheduleDoctorListActivity.EXTRA_DOCTOR_ID, 4).putExtra(ScheduleDoctorListActivity.EXTRA_PATIENT_ID, 0));
        // Finds the first offset from today that falls Monday to Friday. getValue runs 1 to 7 and
        // Friday is 5. From a Saturday (6) the offset becomes 2, from a Sunday (7) it becomes 1,
        // and from any weekday it stays 0. The offset is then used as the position in rv_dates.
        int weekday = 0;
        while (LocalDate.now().plusDays(weekday).getDayOfWeek().getValue() > DayOfWeek.FRIDAY.getValue()) {
            weekday++;
        }
        clickItem(doctor.findViewById(R.id.rv_dates), weekday);
        // The empty layout turns visible only after the date's request returns with no schedules.
        waitFor(() -> doctor.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertTrue(shown(doctor).contains("暂无号源"));
    }

    @Test
    public void moreDoctorsThanAPageLoadTheNextPage() {
        storeSessionOfSeededUser();
        // 骨科 gets ten more schedules of 张伟: eleven rows, ten to a page.
        for (int i = 0; i < 10; i++) {
            // Each copy of arrangement 3 is cloned before its id is changed to one of 100 to 109.
            // Changing the fetched object directly would alter arrangement 3 itself.
            server.table("arrangements").add(((JSONObject) server.find("arrangements", "id", 3).clone()).fluentPut("id", 100 + i));
        }
        ScheduleDoctorListActivity schedule = start(ScheduleDoctorListActivity.class, new Intent()
                .putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_NAME, "骨科").putExtra(ScheduleDoctorListActivity.EXTRA_DEPARTMENT_ID, 22));
        RecyclerView doctors = schedule.findViewById(R.id.rv_doctors);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) doctors.getAdapter();
        // The first page holds ten rows out of eleven.
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to the last item makes the quick adapter ask for the next page.
        doctors.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() >= 11);
        // After settling, the count must be exactly 11, so a second load of the same page would
        // show up as extra rows.
        settle();
        assertEquals(11, adapter.getData().size());
    }

    /**
     * Reads status_show from the adapter data rather than from views, so rows that are not laid
     * out are counted too.
     */
    private static List<String> statuses(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            out.add(((ResAppointmentListBean.DataBean) o).getStatus_show());
        }
        return out;
    }

    @Test
    public void myAppointmentsByStatusCancelAndOpenOne() {
        storeSessionOfSeededUser();
        // With the unpaid row added, the list holds three appointments, and the unpaid one comes
        // first.
        unpaidAppointment(server);
        // The home module "我的预约" starts the list with a plain Intent.
        AppointmentListActivity list = start(AppointmentListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The wait checks getItemCount and settle lets the rows lay out, so the view holder at
        // position 0 exists.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        settle();
        View unpaid = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row's first five texts appear in layout order: doctor, title, hospital, department,
        // status.
        assertEquals(Arrays.asList("王建国", "主任医师", "杭州城西人民医院", "心血管内科", "待支付"), texts(unpaid).subList(0, 5));
        assertTrue(texts(unpaid).containsAll(Arrays.asList(LocalDate.now().plusDays(1) + " 08:00-09:00", "￥50.0", "取消订单", "付 款")));
        assertEquals(Arrays.asList("待支付", "已退款", "已完成"), statuses(rows));

        // Paying keeps the list open to reload on the pay screen's result.
        click(unpaid.findViewById(R.id.btn_right));
        assertEquals(PayActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertFalse(list.isFinishing());

        // btn_left is "取消订单". It asks for confirmation in a "DialogConfirm" fragment before
        // anything is sent.
        click(unpaid.findViewById(R.id.btn_left));
        DialogFragment confirm = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        click(confirm.getDialog().findViewById(R.id.btn_positive));
        waitFor(() -> "取消订单成功".equals(lastToast()));
        // Cancelling writes status 3 on the server, which the list shows as "已取消" after reloading.
        assertEquals(3, server.find("appointments", "id", 3).getIntValue("status"));
        waitFor(() -> statuses(rows).get(0).equals("已取消"));
        // A cancelled appointment no longer offers "付 款".
        assertFalse(texts(rows).contains("付 款"));

        ViewPager pager = list.findViewById(R.id.viewPager);
        // Page 2 is the tab that holds only the finished appointment of 李秀英.
        pager.setCurrentItem(2);
        settle();
        RecyclerView done = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> done.getAdapter().getItemCount() == 1 && texts(done).contains("李秀英"));
        click(done.findViewHolderForAdapterPosition(0).itemView);
        AppointmentOrderDetailActivity detail = next(AppointmentOrderDetailActivity.class);
        // The detail waits for its order number, because it loads the order by id from the server.
        waitFor(() -> shown(detail).contains("YY202403011012001"));
        assertTrue(shown(detail).containsAll(Arrays.asList("已完成", "预约挂号", "30.00元", "张三", "2024-03-04 08:30-10:00")));
        // A finished appointment hides the top action button.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_top).getVisibility());
    }
}
