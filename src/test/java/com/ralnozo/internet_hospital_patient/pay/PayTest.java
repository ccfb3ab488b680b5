package com.ralnozo.internet_hospital_patient.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralnozo.internet_hospital_patient.AppHarness;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConsultListActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay an order (the billing service answers as on a phone without WeChat or Alipay) and see the result. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppHarness {

    /** A picture consultation with doctor 1 for patient 2, ordered through the app's own service. */
    private JSONObject newConsultOrder() {
        ReqConsultApplyBean bean = new ReqConsultApplyBean();
        bean.setDoctor_id(1);
        bean.setPatient_id(2);
        bean.setInquiry_type(1);
        bean.setPayment("30.00");
        bean.setDescription("咳嗽三天，夜间加重。");
        int id = new MvpModel().getConsultService().consultApply(bean).blockingFirst().getData().getId();
        return server.find("consult_orders", "id", id);
    }

    /** The payment screen as the order confirmation opens it. */
    private static ActivityController<PayActivity> openPay(int orderId) {
        return Robolectric.buildActivity(PayActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("extra_pay_money", "30.00").putExtra("extra_order_id", orderId).putExtra("extra_order_type", 1)).setup();
    }

    private static String countdown(Activity a) {
        return text(a, R.id.tv_minute_1) + text(a, R.id.tv_minute_2) + ":" + text(a, R.id.tv_second_1) + text(a, R.id.tv_second_2);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private JSONObject lastPayRequest() {
        return server.table("pay_requests").getJSONObject(server.table("pay_requests").size() - 1);
    }

    @Test
    public void payConsultOrderThenSeePaidResult() {
        storeSessionOfSeededUser();
        JSONObject order = newConsultOrder();
        ActivityController<PayActivity> controller = openPay(order.getIntValue("id"));
        PayActivity pay = controller.get();
        waitFor(() -> !countdown(pay).equals("00:00"));
        assertTrue(Arrays.asList("30:00", "29:59").contains(countdown(pay)));
        assertTrue(texts(pay.getWindow().getDecorView()).containsAll(Arrays.asList("支付方式", "¥ 30.00", "微信支付", "确认支付")));

        // WeChat pay: the server answers the prepay parameters; the phone has no WeChat.
        click(pay.findViewById(R.id.btn_submit));
        waitFor(() -> "您还未安装微信客户端".equals(lastToast()));
        JSONObject request = lastPayRequest();
        assertEquals(order.getIntValue("id"), request.getIntValue("order_id"));
        assertEquals("wechat/30.00/示例医院收费", request.getString("channel") + "/" + request.getString("amount") + "/" + request.getString("body"));
        assertEquals(1, order.getIntValue("status"));

        // Paid elsewhere (set here by the test): on return the status check shows the success.
        order.put("status", 2);
        controller.pause().resume();
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        PayResultActivity result = next(PayResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("支付成功", "已成功支付30.00元", "查看订单")));
        click(result.findViewById(R.id.btn_view_order));
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConsultOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getIntValue("id"), detail.getIntExtra("extra_order_id", 0));
        assertTrue(result.isFinishing());
    }

    @Test
    public void expiredCancelledAndUnknownOrdersBackAndAlipay() {
        storeSessionOfSeededUser();
        JSONObject order = newConsultOrder();

        // Created 31 minutes ago: the order has expired, the result screen tells so.
        order.put("create_time", LocalDateTime.now().minusMinutes(31).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        PayActivity expired = openPay(order.getIntValue("id")).get();
        waitFor(expired::isFinishing);
        PayResultActivity result = next(PayResultActivity.class);
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("订单取消", "超时未支付，订单已取消", "返回首页")));
        assertEquals(View.GONE, result.findViewById(R.id.btn_view_order).getVisibility());
        click(result.findViewById(R.id.btn_back_home));
        assertEquals(MainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Cancelled while the screen is open: the server refuses to bill it.
        order.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        PayActivity pay = openPay(order.getIntValue("id")).get();
        waitFor(() -> !countdown(pay).equals("00:00"));
        order.put("status", 7);
        click(pay.findViewById(R.id.btn_submit));
        waitFor(() -> "该订单当前不可支付".equals(lastToast()));
        assertEquals(0, server.table("pay_requests").size());

        // The hidden Alipay option: the server's order string, and no Alipay on the phone.
        order.put("status", 1);
        click(pay.findViewById(R.id.tv_ali_pay));
        click(pay.findViewById(R.id.btn_submit));
        waitFor(() -> "您还未安装支付宝客户端".equals(lastToast()));
        assertEquals("alipay/30.00", lastPayRequest().getString("channel") + "/" + lastPayRequest().getString("amount"));

        // Back: the home screen, then on top of it the list of the order's kind (the latest start comes first).
        pay.onBackPressed();
        assertEquals(ConsultListActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());

        // An order the server does not know.
        openPay(999);
        waitFor(() -> "订单不存在".equals(lastToast()));
    }
}
