/*
 * Confirms a submitted appointment. onCreate reads the order id from the intent and, if the id is
 * missing or not positive, shows a toast and closes. Otherwise it fills in the success icon, text
 * and title and shows the view-order button. The buttons then open the order detail for that id,
 * go to the main screen, or go back.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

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
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;

public class AppointmentResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    @BindView(R.id.btn_view_order)
    Button btnViewOrder;

    private int orderId;
    public final static String EXTRA_ORDER_ID = "extra_order_id";

    @OnClick({R.id.iv_back, R.id.btn_view_order, R.id.btn_back_home})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_view_order:
                // The detail screen gets the same id under the same key, and this screen then
                // closes, so going back from the detail skips it.
                Intent intent = new Intent(this, AppointmentOrderDetailActivity.class);
                intent.putExtra(EXTRA_ORDER_ID, orderId);
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.btn_back_home:
                // The main screen is started without flags, and this screen is not finished.
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }

    private void showReservationSucceed() {
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_pay_suc);
        // setCompoundDrawables draws only a drawable that has bounds, so the icon's intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvPayResult.setCompoundDrawables(null, drawable, null, null);
        tvPayResult.setText("预约订单已提交，请按时到线下就诊。");
        tvTitle.setText("预约成功");
        btnViewOrder.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra reads as 0.
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        // For example, an intent without the extra gives 0 and is rejected, as is any negative id.
        // The return keeps the success view from being set up.
        if (orderId <= 0) {
            CenterToastUtil.showToast(this, "参数错误，订单ID不能为空");
            finish();
            return;
        }

        showReservationSucceed();
    }
}
