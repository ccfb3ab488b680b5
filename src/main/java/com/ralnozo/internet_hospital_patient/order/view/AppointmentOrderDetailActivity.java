/*
 * An activity that shows one appointment order: its number, status, type, times, price, patient
 * and doctor. It reads the order id from the intent and has the presenter load it. The presenter
 * answers with setDetailData or showErrorView. The pay and cancel buttons appear only while the
 * order waits for payment. Pay opens PayActivity for a result and reloads on success. Cancel first
 * asks for confirmation in a dialog. Whenever a payment succeeds, this activity's own result is
 * set to OK as well.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentOrderDetailContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.AppointmentOrderDetailPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

/**
 * desc   : 预约订单详情页
 */

public class AppointmentOrderDetailActivity extends MVPActivityImpl<AppointmentOrderDetailContract.Presenter> implements AppointmentOrderDetailContract.View {

    /**
     * Intent key under which callers put the order id. initData reads it with a default of 0.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Order id taken from the intent. It is reused for retry and for the reload after payment.
     */
    private int orderId;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_label_order_time)
    TextView tvLabelOrderTime;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_label_order_money)
    TextView tvLabelOrderMoney;
    @BindView(R.id.tv_patient_id_card_no)
    TextView tvPatientIdCardNo;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_age_gender)
    TextView tvPatientAgeGender;
    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    @BindView(R.id.tv_label_order_number)
    TextView tvLabelOrderNumber;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.content_view)
    ViewGroup contentView;
    @BindView(R.id.layout_error)
    ViewGroup errorView;
    @BindView(R.id.tv_label_order_pay_time)
    TextView tvLabelOrderPayTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_app_time)
    TextView tvAppTime;

    /**
     * Detail from the last setDetailData call, and null until one arrives. jumpToPay does nothing
     * while it is null.
     */
    private ResAppointmentOrderDetailBean.DataBean mData;

    @Override
    protected void initView() {
        super.initView();
        // The pay-time row starts hidden.
        rlPayTime.setVisibility(View.GONE);
        setToolbarTitle("预约详情");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra yields 0. Any id of 0 or below shows a toast and closes the screen, and
        // the return stops the load from starting.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        if (orderId <= 0) {
            showToast("参数错误，订单ID不能为空");
            finish();
            return;
        }

        presenter.loadDetailById(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_order_detail;
    }

    /**
     * One handler covers back, retry and the two action buttons, told apart by view id.
     */
    @OnClick({R.id.btn_retry, R.id.btn_top, R.id.btn_bottom, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_retry:
                // Retry reloads the same order id after showErrorView has shown the error layout.
                presenter.loadDetailById(orderId);
                break;
            case R.id.btn_bottom:
                // Cancelling happens only when the right-hand "确认" button is tapped. The left-hand
                // "取消" button just closes the dialog. cancelOrder is called without an order id.
                new DialogConfirm.Builder()
                        .content("是否取消订单？")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                presenter.cancelOrder();
                            }
                        })
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .build()
                        .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
            case R.id.btn_top:
                jumpToPay();
                break;
            default:
                break;
        }
    }

    /**
     * Request code that ties the PayActivity result back to this screen in onActivityResult.
     */
    private final int REQ_CODE_PAY = 301;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_PAY:
                // Only a RESULT_OK from payment triggers a reload and passes RESULT_OK on to this
                // activity's caller. Any other result changes nothing.
                if (resultCode == RESULT_OK) {
                    presenter.loadDetailById(orderId);
                    setResult(RESULT_OK);
                }
                break;
        }
    }

    public void jumpToPay() {
        if (mData != null) {
            Intent intent = new Intent(this, PayActivity.class);
            // Price is sent as a string by concatenating it with an empty string, with the order
            // id and the reservation pay type code alongside.
            intent.putExtra("extra_pay_money", mData.getPrice() + "");
            intent.putExtra("extra_order_id", mData.getId());
                intent.putExtra("extra_order_type", Mapping.PayType.RESERVATION.getCode());
            startActivityForResult(intent, REQ_CODE_PAY);
        }
    }

    @Override
    protected AppointmentOrderDetailContract.Presenter createPresenter() {
        return new AppointmentOrderDetailPresenter();
    }

    @Override
    public void setDetailData(ResAppointmentOrderDetailBean.DataBean data) {
        mData = data;
        // Showing content here undoes an earlier showErrorView, so a successful retry brings the
        // details back.
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        tvOrderNumber.setText(data.getOrder_no());
        tvStatus.setText(data.getStatus_show());

        // Picks the status icon for five known statuses. Any other status leaves ivStatus with
        // whatever image it had.
        if (data.getStatus() == Mapping.AppointmentOrderStatus.WAIT_FOR_PAY.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_payment);
        } else if (data.getStatus() == Mapping.AppointmentOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_waitinglist);
        } else if (data.getStatus() == Mapping.AppointmentOrderStatus.COMPLETED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_accomplish);
        } else if (data.getStatus() == Mapping.AppointmentOrderStatus.REFUNDED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refund);
        } else if (data.getStatus() == Mapping.AppointmentOrderStatus.CANCELED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_cancel);
        }

        tvOrderType.setText(data.getOrder_type_show());
        // Creation time is passed through FormatTimeUtil for display, unlike the reservation time
        // set below.
        tvOrderTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getCreate_time()));
        // Price is shown with "元" appended. For example, a price of 50 displays as "50元".
        tvOrderMoney.setText(data.getPrice() + "元");

        ResAppointmentOrderDetailBean.DataBean.PatientInfoBean patient_info = data.getPatient_info();
        // When patient_info is null, the patient fields keep their earlier text.
        if (patient_info != null) {
            tvPatientIdCardNo.setText(patient_info.getPatient_id_card());
            tvPatientName.setText(patient_info.getPatient_name());
            // Gender and age are joined by three spaces. For example, "男" and 30 become "男   30".
            tvPatientAgeGender.setText(patient_info.getGender_show() + "   " + patient_info.getAge());
        }

        ResAppointmentOrderDetailBean.DataBean.DoctorInfoBean doctor_info = data.getDoctor_info();
        if (doctor_info != null) {
            // The portrait loads with the pic_doctor image as placeholder and as error fallback,
            // cropped to a circle.
            Glide.with(AppointmentOrderDetailActivity.this)
                    .load(doctor_info.getPortrait())
                    .placeholder(R.mipmap.pic_doctor)
                    .error(R.mipmap.pic_doctor)
                    .transform(new CircleImageTransformer(AppointmentOrderDetailActivity.this))
                    .into(ivDoctorHeadIcon);
            tvDoctorName.setText(doctor_info.getDoctor_name());
            tvDoctorTitle.setText(doctor_info.getTitle_show());
            // Hospital name and department are joined by a single space.
            tvDoctorDesc.setText(doctor_info.getHospital_name() + " " + doctor_info.getClinical_department_show());
        }

        // Both buttons are shown and labelled only for WAIT_FOR_PAY. For every other status both
        // are hidden, so paying or cancelling is impossible.
        if (data.getStatus() == Mapping.AppointmentOrderStatus.WAIT_FOR_PAY.getCode()) {
            btnTop.setText("去支付");
            btnTop.setVisibility(View.VISIBLE);
            btnBottom.setText("取消订单");
            btnBottom.setVisibility(View.VISIBLE);
        } else {
            btnTop.setVisibility(View.GONE);
            btnBottom.setVisibility(View.GONE);
        }


        // Reservation time is shown exactly as received, without reformatting.
        tvAppTime.setText(data.getReservation_time());
    }


    @Override
    public void showErrorView() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
