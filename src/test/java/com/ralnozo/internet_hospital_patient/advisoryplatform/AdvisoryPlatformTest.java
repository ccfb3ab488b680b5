/*
 * Drives the advisory-platform screens against the replacement server set up by AppHarness,
 * checking both what the screens show and the rows the server stored. Each test stores the seeded
 * user's session first. The helpers build on one another: confirmation starts the confirmation
 * screen with the request the department step would pass, submit pays through it and reads back
 * the order id, and rowWith and confirmDialog find a list row and press a dialog's button.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.AdvisoryOrderListActivity;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.AdvisoryPlatformIndexActivity;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.ConfirmationQuestionConsultationActivity;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.InitiateQuestionActivity;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.QuestionDetailActivity;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.QuestionListActivity;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.QuestionConsultationOrderActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The advisory platform — ask a paid question, my questions, question orders. */
@RunWith(RobolectricTestRunner.class)
public class AdvisoryPlatformTest extends AppHarness {

    /**
     * The session stored through UserManager.get() outlives a test, so it is cleared after each
     * one.
     */
    @After
    public void clearSession() {
        UserManager.get().clearAccount();
    }

    @Test
    public void askAQuestionFromHomeWithAPhotoAndOpenItsPayment() throws Exception {
        storeSessionOfSeededUser();
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.tv_advisory_platform));
        AdvisoryPlatformIndexActivity index = next(AdvisoryPlatformIndexActivity.class);
        // The index loads from the server asynchronously, so the test waits until both the price
        // and the question text are on screen.
        waitFor(() -> texts(index.getWindow().getDecorView()).containsAll(Arrays.asList("¥20.00", "饭后经常胃胀反酸，应该注意什么？")));
        // Others' paid questions follow, their askers anonymous.
        ((RecyclerView) index.findViewById(R.id.recyclerView)).scrollToPosition(3);
        settle();
        assertTrue(texts(index.getWindow().getDecorView()).contains("赵**"));
        ((RecyclerView) index.findViewById(R.id.recyclerView)).scrollToPosition(0);
        settle();

        click(index.findViewById(R.id.rl_inquiry));
        InitiateQuestionActivity ask = next(InitiateQuestionActivity.class);
        // The patient's name arrives from the server, so the test waits for it before typing.
        waitFor(() -> "张三".equals(((TextView) ask.findViewById(R.id.tv_patient_name)).getText().toString()));
        type(ask.findViewById(R.id.edt_disease_describe), "饭后胃胀两周");
        // The photo cell opens the picker; the picked image comes back and is uploaded.
        click(((RecyclerView) ask.findViewById(R.id.rv_photos)).getChildAt(0));
        // Robolectric does not run the picker, so its intent is handed back through receiveResult
        // with a list of ImageItem under the key the activity reads. The temporary file gives the
        // upload a real file with some bytes to send.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("stomach", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        shadowOf(ask).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item))));
        // The counter reads "1/9" only after the upload has finished.
        waitFor(() -> "1/9".equals(((TextView) ask.findViewById(R.id.tv_photo_count)).getText().toString()));
        assertEquals("1张图片上传完成", lastToast());

        click(ask.findViewById(R.id.btn_next));
        ViewGroup tags = ask.findViewById(R.id.tagLayout);
        // The department tags appear only after they are fetched, so the test waits for them and
        // then picks the first, 内科.
        waitFor(() -> tags.getChildCount() > 0);
        assertEquals("内科", texts(tags.getChildAt(0)).get(0));
        click(tags.getChildAt(0));
        click(ask.findViewById(R.id.btn_submit));
        ConfirmationQuestionConsultationActivity confirm = next(ConfirmationQuestionConsultationActivity.class);
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("张三", "饭后胃胀两周", "20.00元")));

        click(confirm.findViewById(R.id.btn_pay));
        // The confirmation screen finishes once the server has accepted the order.
        waitFor(confirm::isFinishing);
        JSONObject question = server.find("questions", "description", "饭后胃胀两周");
        // The question is stored for patient 1, and the tapped first tag is saved as the JSON text
        // "[1]".
        assertEquals(1, question.getIntValue("patient_id"));
        assertEquals("[1]", question.getString("department_ids"));
        // The picture address points under the server's files/ path, which shows the upload
        // reached the server and not just the local path.
        assertTrue(question.getJSONArray("pictures").getString(0).startsWith(server.url() + "files/"));
        JSONObject order = server.find("question_orders", "question_id", question.get("id"));
        assertEquals(1, order.getIntValue("status"));
        // The pay screen gets the new order's id, order type 7 and the amount as the text "20.00",
        // the same price the screen showed.
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getIntValue("id"), pay.getIntExtra("extra_order_id", 0));
        assertEquals(7, pay.getIntExtra("extra_order_type", 0));
        assertEquals("20.00", pay.getStringExtra("extra_pay_money"));
    }

    @Test
    public void questionOrdersListTheNewOrderWhichCanBeCancelledAndPaidOnesOpenTheirQuestion() {
        storeSessionOfSeededUser();
        // The order is created before the list opens, so the list's first load already includes
        // it.
        int orderId = submit("右上腹隐痛");

        AdvisoryOrderListActivity orders = start(AdvisoryOrderListActivity.class, new Intent());
        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("右上腹隐痛"));
        // rowWith searches the whole pager, because more than one page can hold a list.
        View row = rowWith(orders.findViewById(R.id.viewPager), "右上腹隐痛");
        click(row.findViewById(R.id.btn_left));
        // Cancelling first asks for confirmation in a DialogConfirm, and confirmDialog presses its
        // positive button.
        confirmDialog(orders);
        waitFor(() -> "取消订单成功".equals(lastToast()));
        // After the cancellation the server's row has status 3.
        assertEquals(3, server.find("question_orders", "id", orderId).getIntValue("status"));

        // A paid order's detail offers its question.
        QuestionConsultationOrderActivity detail = start(QuestionConsultationOrderActivity.class,
                new Intent().putExtra("extra_order_id", 3));
        waitFor(() -> "问题详情".equals(((TextView) detail.findViewById(R.id.btn_top)).getText().toString()));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("已支付", "20.00 元", "张三")));
        click(detail.findViewById(R.id.btn_top));
        QuestionDetailActivity question = next(QuestionDetailActivity.class);
        // The question page is a web view whose address carries the order's question id, 3.
        assertTrue(shadowOf(question.webView).getLastLoadedUrl().endsWith("/myQuestionDetail/myQuestionDetail?id=3"));
        // The page's link to the answering doctor opens the doctor's profile.
        shadowOf(question.webView).getWebViewClient().shouldOverrideUrlLoading(question.webView, "info://?name=李秀英&id=2&profession=1");
        Intent doctor = shadowOf(question).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals(2, doctor.getIntExtra("extra_doctor_id", 0));
    }

    @Test
    public void myQuestionsFilterByDatesAndTheAskStepsCheckTheirInput() {
        storeSessionOfSeededUser();
        // The new question must drop out of the July 2021 range while the other question stays in
        // it.
        submit("夜里咳嗽");
        QuestionListActivity mine = start(QuestionListActivity.class, new Intent());
        waitFor(() -> texts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("夜里咳嗽", "饭后经常胃胀反酸，应该注意什么？")));
        assertFalse(texts(mine.getWindow().getDecorView()).contains("最近血压总在150/95左右，需要吃药吗？"));
        type(mine.findViewById(R.id.edt_end_time), "2021-07-31");
        click(mine.findViewById(R.id.btn_query));
        // An end date without a start date is refused with a toast, and no query is sent.
        assertEquals("请选择开始日期", lastToast());
        type(mine.findViewById(R.id.edt_begin_time), "2021-07-01");
        click(mine.findViewById(R.id.btn_query));
        waitFor(() -> !texts(mine.getWindow().getDecorView()).contains("夜里咳嗽"));
        assertTrue(texts(mine.getWindow().getDecorView()).contains("饭后经常胃胀反酸，应该注意什么？"));
        type(mine.findViewById(R.id.edt_begin_time), "2020-01-01");
        type(mine.findViewById(R.id.edt_end_time), "2020-12-31");
        click(mine.findViewById(R.id.btn_query));
        // A range with no questions shows the empty-state text.
        waitFor(() -> texts(mine.getWindow().getDecorView()).contains("您还没有提问过"));

        InitiateQuestionActivity ask = start(InitiateQuestionActivity.class, new Intent());
        waitFor(() -> "张三".equals(((TextView) ask.findViewById(R.id.tv_patient_name)).getText().toString()));
        // Both ask steps check their input locally: an empty description stops the first step, and
        // the second stops when no department is picked.
        click(ask.findViewById(R.id.btn_next));
        assertEquals("病情描述不能为空", lastToast());
        type(ask.findViewById(R.id.edt_disease_describe), "头晕");
        click(ask.findViewById(R.id.btn_next));
        waitFor(() -> ((ViewGroup) ask.findViewById(R.id.tagLayout)).getChildCount() > 0);
        click(ask.findViewById(R.id.btn_submit));
        assertEquals("请至少选择一个科室", lastToast());

        // The price changed after the confirmation screen showed it: the server refuses the order.
        ConfirmationQuestionConsultationActivity confirm = confirmation("头晕");
        // The price is raised in the server's table after the screen has shown the old one. The
        // server refuses the order, the app shows a DialogConfirm, and no question is stored.
        server.table("question_price").getJSONObject(0).put("put_question_price", "25.00");
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag(DialogConfirm.class.getSimpleName()) != null);
        assertNull(server.find("questions", "description", "头晕"));
    }

    /** The confirmation screen as the department step opens it, loaded. */
    private static ConfirmationQuestionConsultationActivity confirmation(String text) {
        // The request mirrors what the department step passes: patient 1 and department 2.
        ReqInitiateQuestionBean req = new ReqInitiateQuestionBean();
        req.setPatient_id(1);
        req.setQuestion(text);
        req.setDepartment_ids(new ArrayList<>(Collections.singletonList(2)));
        ConfirmationQuestionConsultationActivity confirm = start(ConfirmationQuestionConsultationActivity.class,
                new Intent().putExtra("extra_table_data", req));
        waitFor(() -> confirm.findViewById(R.id.btn_pay).isEnabled());
        return confirm;
    }

    /** Asks a question through the confirmation screen; returns its order id. */
    private int submit(String text) {
        ConfirmationQuestionConsultationActivity confirm = confirmation(text);
        click(confirm.findViewById(R.id.btn_pay));
        waitFor(confirm::isFinishing);
        try {
            Thread.sleep(600); // past the double-click guard of the next pay button
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Each test asks with its own text, so looking up the question by its description finds
        // the one just submitted.
        return server.find("question_orders", "question_id", server.find("questions", "description", text).get("id"))
                .getIntValue("id");
    }

    private static void confirmDialog(FragmentActivity activity) {
        // The dialog is looked up by the tag the app uses, its class's simple name. getDialog only
        // works once the dialog has been shown, which the preceding click and settle allow for.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DialogConfirm.class.getSimpleName());
        click(dialog.getDialog().findViewById(R.id.btn_positive));
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View rowWith(View root, String text) {
        // The direct children of each RecyclerView are checked first, then the search goes down
        // into visible groups only. It returns null when no row shows the text.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
