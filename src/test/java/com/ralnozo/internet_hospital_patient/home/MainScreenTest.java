/*
 * Tests MainActivity with the seeded user logged in before each test. It covers the home tab's
 * banner, its list of doctors seen before and its module entries, and the paged list of doctors
 * seen. It also covers the Mine tab's account data and its twelve entries, the notification
 * question asked once, and how the single-task screen reacts to new intents. startMain builds a
 * fresh activity and waits for the home tab's three articles, so each check starts from a loaded
 * home tab. Tables are changed before startMain wherever the home tab must see the change. The
 * @After hook clears the account and the static notification flag.
 */
package com.ralnozo.internet_hospital_patient.home;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMMessage;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.SelectDepartmentActivity;
import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogNoticePermission;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.home.bean.MineModuleSectionBean;
import com.ralnozo.internet_hospital_patient.home.view.HistoryVisitDoctorListActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.im.ImNotificationProvider;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConsultListActivity;
import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.MedicalRecordListActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderListActivity;
import com.ralnozo.internet_hospital_patient.paycheck.view.MyRegistrationH5Activity;
import com.ralnozo.internet_hospital_patient.user.view.AddressBookActivity;
import com.ralnozo.internet_hospital_patient.user.view.ConcernedListActivity;
import com.ralnozo.internet_hospital_patient.user.view.MediaCollectionsActivity;
import com.ralnozo.internet_hospital_patient.user.view.PatientListActivity;
import com.ralnozo.internet_hospital_patient.user.view.SettingActivity;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.ApiServer.obj;

/** Home tab, doctors seen before, Mine tab, and MainActivity started again by other screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppHarness {

    @Before
    public void logIn() {
        storeSessionOfSeededUser();
    }

    @After
    public void logOut() {
        UserManager.get().clearAccount();
        // A static field outlives the test, so it is reset here; otherwise the next test would
        // start with the notification state this one left.
        Constants.isNotificationAlert = false;
    }

    /** The main screen as the log-in and start screens open it, once the home tab has loaded. */
    private static ActivityController<MainActivity> startMain() {
        // setup() runs create, start, resume and visible; each call makes a new activity, so
        // calling it twice gives two screens.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        RecyclerView articles = main.get().findViewById(R.id.rv_knowledge_list);
        // Three rows in the home article list mark the home load as done; settle then runs what
        // that load queued.
        waitFor(() -> articles.getChildCount() == 3);
        settle();
        return main;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; it returns null when none
     * matches, so a caller that takes getParent() of the result fails with a NullPointerException.
     */
    private static View textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textView(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent from the application's queue, so each call
        // reads the next screen started, never the same one twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeTabShowsTheServersContentAndReachesEachModule() {
        MainActivity main = startMain().get();
        // Two indicator dots mean two banners came from the server.
        assertEquals(2, ((MZBannerView<?>) main.findViewById(R.id.banner)).getIndicatorContainer().getChildCount());
        // The texts come in screen order; the sublist skips the section header and the text right
        // after it, and the next three must be the clinics in this order.
        List<String> shown = texts(main.findViewById(R.id.scrollView));
        // The three doctors consulted last (in progress or finished), newest first.
        assertEquals(Arrays.asList("刘芳医生诊所", "孙静药师诊所", "张伟医生诊所"),
                shown.subList(shown.indexOf("就诊过的医生") + 2, shown.indexOf("就诊过的医生") + 5));
        assertTrue(shown.containsAll(Arrays.asList("预约服务", "快速缴费", "报告服务", "住院服务", "其他")));

        View modules = main.findViewById(R.id.ll_home_module);
        // Clicking the label's parent cell opens the booking screen, while the inpatient entry
        // below only shows a toast.
        click((View) textView(modules, "预约挂号").getParent());
        assertEquals(SelectDepartmentActivity.class.getName(), nextStarted());
        click((View) textView(modules, "住院建档").getParent());
        assertEquals("该功能暂未实现", lastToast());

        // Pull to refresh loads again and stops when the load ends.
        View refresh = main.findViewById(R.id.refreshLayout);
        // Tapping the home tab while it is showing starts a refresh; the refresh text must appear
        // and then go away.
        main.findViewById(R.id.tv_tab_home).performClick();
        assertTrue(texts(refresh).contains("正在刷新..."));
        waitFor(() -> !texts(refresh).contains("正在刷新..."));
    }

    @Test
    public void userWhoWantsNoticesIsAskedOnceToAllowNotifications() {
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With system notifications off, and the flag cleared by logOut, the first main screen
        // asks.
        shadowOf(system).setNotificationsEnabled(false);
        startMain();
        List<Dialog> asked = asked();
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).isShowing());
        click(asked.get(0).findViewById(R.id.btn_no));
        assertFalse(asked.get(0).isShowing());
        // Asked once: the next main screen does not ask again.
        startMain();
        // The second startMain builds a new activity, yet the set still holds one dialog, so the
        // question was not shown again.
        assertEquals(1, asked().size());
    }

    /** The notification questions shown (each once, though shown again on each check). */
    private static List<Dialog> asked() {
        // getShownDialogs can list the same dialog more than once, so a LinkedHashSet keeps each
        // dialog once, in first-shown order.
        java.util.Set<Dialog> asked = new java.util.LinkedHashSet<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DialogNoticePermission) {
                asked.add(d);
            }
        }
        return new java.util.ArrayList<>(asked);
    }

    @Test
    public void doctorsSeenBeforeArePagedAndHiddenWhenNone() {
        // Eight more doctors seen make twelve: a page of ten and a second page.
        for (int id = 11; id <= 18; id++) {
            // Ids 11 to 18 add eight doctors; together with the four already consulted that makes
            // twelve, one page of ten and a second page of two.
            server.table("doctors").add(obj("id", id, "doctor_name", "医生" + id, "profession", 1, "hospital_id", 1,
                    "clinical_department_id", 11, "title_show", "主治医师", "services", new JSONArray()));
            // Order ids 111 to 118, for user "1" with status 5, so each new doctor counts as seen
            // by the logged-in user.
            server.table("consult_orders").add(obj("id", 100 + id, "user_id", "1", "doctor_id", id, "order_type", 1,
                    "status", 5, "create_time", "2021-07-" + id + " 10:00:00"));
        }
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tv_history_visit_doctor_more));
        HistoryVisitDoctorListActivity list = next(HistoryVisitDoctorListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Scrolling to the last row loads the next page, and the list grows from 10 to 12.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == 12);
        // Index 11, the last of the twelve, is a seeded doctor placed after all eight added ones.
        assertEquals("王建国", ((ResHistoryVisitDoctorListBean.DataBean) adapter.getData().get(11)).getDoctor_name());

        // Without a consultation that took place the home tab hides the section and the list is empty.
        server.table("consult_orders").clear();
        MainActivity again = startMain().get();
        assertEquals(View.GONE, again.findViewById(R.id.ctl_history_visit_doctor_bar).getVisibility());
        HistoryVisitDoctorListActivity none = start(HistoryVisitDoctorListActivity.class, new Intent());
        // The loading dialog fragment going away marks the load as finished; only then does an
        // empty count mean anything.
        waitFor(() -> none.getSupportFragmentManager().findFragmentByTag("activityDialogLoading") == null);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void mineTabShowsTheAccountAndOpensEachEntry() {
        MainActivity main = startMain().get();
        click(main.findViewById(R.id.tv_tab_mine));
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mine");
        RecyclerView grid = mine.getView().findViewById(R.id.recyclerView);
        waitFor(() -> texts(grid).contains("张三"));
        // The expected number is counted from the server table for user "1", so it follows any
        // change to the seed.
        long consulted = server.table("consult_orders").stream().filter(o -> "1".equals(((JSONObject) o).getString("user_id"))).count();
        assertEquals(String.valueOf(consulted), ((TextView) grid.findViewById(R.id.tv_picture_count)).getText().toString());
        assertFalse(texts(mine.getView()).contains("正在刷新..."));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // One class for each non-header entry in adapter order; the collections screen appears
        // twice with different show types.
        List<Class<?>> expected = Arrays.asList(ConsultListActivity.class, MyRegistrationH5Activity.class,
                PrescriptionOrderListActivity.class, MedicalRecordListActivity.class, PrescriptionListActivity.class,
                ConsultDocumentListActivity.class, AddressBookActivity.class, PatientListActivity.class,
                MediaCollectionsActivity.class, MediaCollectionsActivity.class, ConcernedListActivity.class,
                EvaluationListActivity.class);
        int entry = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (!((MineModuleSectionBean) adapter.getData().get(i)).isHeader) {
                // The listener is called directly with a null view for each non-header position,
                // as the adapter would report a tap.
                adapter.getOnItemClickListener().onItemClick(adapter, null, i);
                Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(expected.get(entry).getName(), opened.getComponent().getClassName());
                // Entries 8 and 9 open the collections screen with show types 1 and 2, so entry -
                // 7 gives the expected extra.
                if (entry >= 8 && entry <= 9) {
                    assertEquals(entry - 7, opened.getIntExtra("extra_show_type", 0));
                }
                entry++;
            }
        }
        // Exactly twelve non-header entries were found and opened.
        assertEquals(12, entry);
        click(mine.getView().findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), nextStarted());
    }

    @Test
    public void startedAgainItShowsHomeOrTheNotifiedChat() throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class), 0);
        // singleTask is why the later intents reach this same instance instead of creating a new
        // screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        ActivityController<MainActivity> main = startMain();
        click(main.get().findViewById(R.id.tv_tab_mine));

        // "返回首页" of a result screen: the one main screen gets the intent and shows its home tab.
        main.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // settle runs what the new intent queued; the home tab then shows and the Mine tab,
        // selected before, is hidden.
        settle();
        assertFalse(main.get().getSupportFragmentManager().findFragmentByTag("home").isHidden());
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("mine").isHidden());

        // A chat notification: the message tab, then the doctor's chat (an order with him is in progress).
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        // The message comes from doctor_3 and goes to patient_1, the seeded user's chat id.
        message.setFrom("doctor_3");
        message.setTo("patient_1");
        main.newIntent(ImNotificationProvider.getInstance().getLaunchIntent(message));
        // The chat screen opens only after asynchronous work, so the test waits for a started
        // intent before reading it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("doctor_3", chat.getStringExtra("userId"));
        // chatStatus is true because an order with this doctor is in progress.
        assertTrue(chat.getBooleanExtra("chatStatus", false));
        assertFalse(main.get().getSupportFragmentManager().findFragmentByTag("message").isHidden());
    }
}
