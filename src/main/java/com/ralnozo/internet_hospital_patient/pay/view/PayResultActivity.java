/*
 * Shows the result of a payment and, after a success, opens the matching order detail page.
 * onCreate reads the order id, order type, result flag and amount from the starting Intent and
 * keeps the id and type in fields. It then draws either the success state or the cancelled state
 * into the bound views. The view-order button runs dispatchJump, which picks a detail activity by
 * comparing orderType with Mapping.PayType codes, passes orderId on and closes this page.
 */
package com.ralnozo.internet_hospital_patient.pay.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.QuestionConsultationOrderActivity;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;

/**
 * 支付结果页面 <p />
 * 此页面根据跳入的参数orderType会跳入对应的订单详情
 * 此页面根据跳入的参数orderId是订单ID
 * 此页面根据跳入的参数payResult判断是否是支付成功
 */
public class PayResultActivity extends BaseActivity {

    /**
     * The title, result text and view-order button are assigned by PayResultActivity_ViewBinding
     * and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_result) TextView tvPayResult;
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;

    /**    <<<<<<<<<  订单ID  >>>>>>>>>     */
    private int orderId;
    // <<<<<<<<<  订单 类型  >>>>>>>>>
    private int orderType;

    /**
     * Callers must put the result as a boolean, the amount as a String, and the order id and type
     * as ints, because onCreate reads each key with the matching getter.
     */
    public static final String EXTRA_PAY_RESULT = "extra_pay_result";
    public static final String EXTRA_PAY_MONEY = "extra_pay_money";
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_ORDER_TYPE = "extra_order_type";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing id extra reads as 0, so an absent id and a non-positive id both show the error
        // toast and call finish.
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        if(orderId <= 0){
            CenterToastUtil.showToast(this, "参数错误，订单ID不能为空");
            finish();
        }
        // A missing type reads as 0. dispatchJump opens a page only when the type equals one of
        // the PayType codes it checks.
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);

        //判断支付结果页面
        if (getIntent().getBooleanExtra(EXTRA_PAY_RESULT, false)) {
            // A missing result extra reads as false and shows the cancelled state. The amount is
            // concatenated as it is, so a missing amount shows as the text null.
            showPaySucceed(getIntent().getStringExtra(EXTRA_PAY_MONEY));
        } else {
            showPayFail();
        }
    }

    private void showPayFail() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pay_defeated);
        // setCompoundDrawables draws the icon at its bounds, so they must be set here. Without
        // them the icon is empty; intrinsic size shows it at its natural size above the text.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvPayResult.setCompoundDrawables(null, drawable, null, null);
        tvPayResult.setText("超时未支付，订单已取消");
        tvTitle.setText("订单取消");
        // With the button hidden, dispatchJump can be reached only from the success state.
        btnViewOrder.setVisibility(View.GONE);
    }

    private void showPaySucceed(String payMoney) {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pay_suc);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvPayResult.setCompoundDrawables(null, drawable, null, null);
        // The amount sits between the fixed prefix and the 元 suffix. For example, an amount of
        // "25.00" gives text ending in 25.00元.
        tvPayResult.setText("已成功支付" + payMoney + "元");
        tvTitle.setText("支付成功");
        btnViewOrder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    /**
     * One handler serves all three views: the binding class forwards each click here and the
     * switch chooses by view id. Going home starts MainActivity but doesn't finish this page.
     */
    @OnClick({R.id.iv_back, R.id.btn_view_order, R.id.btn_back_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_view_order:
                //点击查看订单
                dispatchJump();
                break;
            case R.id.btn_back_home:
                //点击返回首页
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    /**
     * 跳入订单详情
     */
    private void dispatchJump() {
        // Text and video consultations share ConsultOrderDetailActivity. Every branch passes
        // orderId under this class's EXTRA_ORDER_ID key, so the target page must read that same
        // key.
        if(orderType == Mapping.PayType.BUY_PRESCRIPTION.getCode()) {
            Intent intent = new Intent(this, PrescriptionOrderDetailActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }else if(orderType == Mapping.PayType.TEXT_DIAGNOSE.getCode()
                || orderType == Mapping.PayType.VIDEO_DIAGNOSE.getCode()){
            Intent intent = new Intent(this, ConsultOrderDetailActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }else if(orderType == Mapping.PayType.MEDICINE_CONSULT.getCode()) {
            Intent intent = new Intent(this, MedicineConsultOrderDetailActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }else if(orderType == Mapping.PayType.RESERVATION.getCode()) {
            Intent intent = new Intent(this, AppointmentOrderDetailActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }else if(orderType == Mapping.PayType.CHRONIC_PRESCRIPTION.getCode()) {
            Intent intent = new Intent(this, ChronicOrderDetailActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }else if(orderType == Mapping.PayType.ADVISORY_PLATFORM.getCode()) {
            Intent intent = new Intent(this, QuestionConsultationOrderActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            startActivity(intent);
        }

        // finish runs whether or not a branch matched, so the result page leaves the back stack
        // and Back from a detail page skips it.
        finish();
    }

}
