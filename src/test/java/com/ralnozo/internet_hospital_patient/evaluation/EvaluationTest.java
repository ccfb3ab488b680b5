/*
 * Covers evaluating a doctor after a consultation, and the two tabs of "my evaluations" ("待评价" and
 * "已评价"). The list is a tab layout over a pager of fragments, each with its own recycler view and
 * server request. The submit screen enables its button only once stars and text are both given.
 * Its result makes the list reload, which moves the row from pending to done. Other tests check
 * the recreated list, a late reply from the other tab, and the server's and the screens' refusals.
 */
package com.ralnozo.internet_hospital_patient.evaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.ConsultHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationDetailActivity;
import com.ralnozo.internet_hospital_patient.evaluation.view.EvaluationListActivity;
import com.ralnozo.internet_hospital_patient.evaluation.view.SubmitEvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Evaluate a doctor after a consultation, and my pending and done evaluations. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest extends ConsultHarness {

    /**
     * Selects the tab, settles, then finds the page fragment by the "android:switcher:<pager
     * id>:<position>" tag that FragmentPagerAdapter gives its fragments. This tag also finds a
     * fragment restored after recreation.
     */
    private static RecyclerView tab(EvaluationListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(index).select();
        settle();
        return list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index)
                .getView().findViewById(R.id.recyclerView);
    }

    /**
     * Reads doctor_name from the adapter data in list order.
     */
    private static List<String> doctors(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.add(((ResEvaluationListBean.DataBean) o).getDoctor_name());
        }
        return out;
    }

    /** A finger on the rating bar at the given share of its width, as a user taps a star. */
    private static void touch(View bar, float share) {
        // Sends a down and then an up event at the same point: x is share of the bar's width and y
        // is its vertical middle. A share of 0.7 is expected to store mark "4", 0.3 gives enough
        // stars to enable submit, and 0 gives none.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bar.getWidth() * share, bar.getHeight() / 2f, 0));
        }
        settle();
    }

    @Test
    public void evaluatePendingConsultationThenSeeItDone() {
        storeSessionOfSeededUser();
        // "我的评价" in the Mine tab starts the list without extras.
        EvaluationListActivity list = start(EvaluationListActivity.class, new Intent());
        // The pending tab lists two consultations, 刘芳 first.
        RecyclerView pending = tab(list, 0);
        waitFor(() -> doctors(pending).size() == 2);
        assertEquals("[刘芳, 王建国]", doctors(pending).toString());

        clickItem(pending, 0);
        click(pending.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_eval));
        // The list starts the submit screen for a result, and that result is handed back later.
        SubmitEvaluationActivity submit = startedForResult(list, SubmitEvaluationActivity.class);
        // The screen loads the consultation first, and 张小明 is its patient.
        waitFor(() -> texts(submit.getWindow().getDecorView()).contains("张小明"));
        assertTrue(texts(submit.getWindow().getDecorView()).containsAll(Arrays.asList("评价", "刘芳", "主任医师", "图文问诊")));
        View send = submit.findViewById(R.id.btn_submit);
        // With no stars and no text yet, submit is disabled.
        assertFalse(send.isEnabled());
        touch(submit.findViewById(R.id.simpleRatingBar), 0.7f);
        type(submit.findViewById(R.id.edt_evaluate_describe), "讲解清楚，孩子两天就好了。");
        assertTrue(send.isEnabled());
        click(send);
        waitFor(submit::isFinishing);
        assertEquals("提交成功", lastToast());
        JSONObject comment = server.find("comments", "id", 5);
        assertEquals(2, comment.getIntValue("status"));
        // The mark is stored as the text "4".
        assertEquals("4", comment.getString("mark"));
        assertEquals("讲解清楚，孩子两天就好了。", comment.getString("content"));

        // Returning the result makes the list reload, so 刘芳 leaves the pending tab.
        returnResult(list, submit);
        waitFor(() -> doctors(pending).size() == 1);
        RecyclerView done = tab(list, 1);
        waitFor(() -> doctors(done).contains("刘芳"));
        assertEquals("刘芳", doctors(done).get(0));
        clickItem(done, 0);
        EvaluationDetailActivity detail = next(EvaluationDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("讲解清楚，孩子两天就好了。"));
    }

    @Test
    public void theRecreatedListShowsItsRows() {
        storeSessionOfSeededUser();
        // setup() runs the full lifecycle up to resumed, so recreate() can follow the path a
        // rotation takes.
        ActivityController<EvaluationListActivity> screen = Robolectric.buildActivity(EvaluationListActivity.class, new Intent()).setup();
        waitFor(() -> doctors(tab(screen.get(), 0)).size() == 2);
        // Rotated: the pager keeps the fragments the fragment manager restored.
        screen.recreate();
        // After recreation the fragment is looked up again, because the old view belongs to the
        // destroyed activity.
        RecyclerView pending = tab(screen.get(), 0);
        waitFor(() -> doctors(pending).size() == 2);
    }

    @Test
    public void aTabKeepsItsRowsWhenTheOtherTabsReplyComesLate() throws InterruptedException {
        storeSessionOfSeededUser();
        EvaluationListActivity list = start(EvaluationListActivity.class, new Intent());
        RecyclerView pending = tab(list, 0);
        waitFor(() -> doctors(pending).size() == 2);
        // "已评价" is chosen and, before its reply is shown, "待评价" again, whose reload fails.
        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // The real half-second pause lets tab 1's request go out before the server stops. Tab 0's
        // reload then fails, and its earlier rows must stay.
        tabs.getTabAt(1).select();
        Thread.sleep(500);
        server.stop();
        tabs.getTabAt(0).select();
        settle();
        assertEquals("[刘芳, 王建国]", doctors(pending).toString());
    }

    @Test
    public void submitNeedsStarsAndTextAndAnOpenEvaluation() {
        storeSessionOfSeededUser();
        // Comment 6 is the open evaluation of 王建国.
        SubmitEvaluationActivity submit = start(SubmitEvaluationActivity.class, new Intent().putExtra("extra_comment_id", 6));
        waitFor(() -> texts(submit.getWindow().getDecorView()).contains("王建国"));
        View send = submit.findViewById(R.id.btn_submit);
        type(submit.findViewById(R.id.edt_evaluate_describe), "很好");
        // Text alone is not enough: zero stars keep submit disabled.
        touch(submit.findViewById(R.id.simpleRatingBar), 0f);
        assertFalse(send.isEnabled());
        touch(submit.findViewById(R.id.simpleRatingBar), 0.3f);
        assertTrue(send.isEnabled());
        // Evaluated meanwhile (another device): the server refuses a second evaluation.
        server.find("comments", "id", 6).put("status", 2);
        click(send);
        waitFor(() -> "该订单已评价".equals(lastToast()));
        assertFalse(submit.isFinishing());

        // Without "extra_comment_id" the submit screen shows "参数错误" and finishes. The detail
        // screen also finishes when started without extras.
        SubmitEvaluationActivity none = start(SubmitEvaluationActivity.class, new Intent());
        assertEquals("参数错误", lastToast());
        assertTrue(none.isFinishing());
        assertTrue(start(EvaluationDetailActivity.class, new Intent()).isFinishing());
    }
}
