/*
 * Shows an order before payment: it reads an apply request and an inquiry type from the intent,
 * asks the presenter for the doctor and patient, fills the screen from them and places the order
 * when pay is tapped. The inquiry type decides both the order type and which request class the
 * parcelable is cast to: text and video orders carry a ReqConsultApplyBean, a chronic renewal a
 * ReqChronicApplyBean. The price is looked up among the doctor's services in setDoctorInfo and
 * kept in money, which is what the place-order calls send. The presenter drives the rest through
 * enablePay and the price-change and repeat-order dialogs.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConfirmOrderContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.ConfirmOrderPresenter;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

import java.util.List;

/**
 * IMPL
 * <p>
 * 订单确认页
 * </p>
 */
public class ConfirmOrderActivity extends MVPActivityImpl<ConfirmOrderContract.Presenter> implements ConfirmOrderContract.View {
    /**
     * The object under this key must be of the request class matching the inquiry type, or the
     * casts below throw a ClassCastException.
     */
    public static final String EXTRA_ORDER_ENTITY = "extra_order_entity";//订单实体,接收的是intent跳转
    /**
     * Intent key for the inquiry code; a missing value reads as 0, which closes the page.
     */
    public static final String EXTRA_INQUIRY_TYPE = "extra_inquiry_type";
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_order_money)
    TextView tvLabelOrderMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_id_card_no)
    TextView tvPatientIdCardNo;
    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    @BindView(R.id.tv_label_total)
    TextView tvLabelTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.bottomBar)
    RelativeLayout bottomBar;
    @BindView(R.id.tv_patient_age_gender)
    TextView tvPatientAgeGender;

    private Mapping.PayType orderType;//订单类型
    /**
     * Kept as a plain Parcelable and cast according to orderType at each use.
     */
    private Parcelable applyBean;
    private int inquiryType;//问诊方式

    /**
     * Stays null until setDoctorInfo runs.
     */
    private String money; // 订单金额

    @Override
    protected void initView() {
        super.initView();
        // Pay stays disabled until the presenter calls enablePay.
        btnPay.setEnabled(false);
        setToolbarTitle("订单确认");
        applyBean = getIntent().getParcelableExtra(EXTRA_ORDER_ENTITY);
        inquiryType = getIntent().getIntExtra(EXTRA_INQUIRY_TYPE, 0);
        // Returning here ends the page before any lookup or cast is tried.
        if (inquiryType == 0) {
            showToast("参数错误，订单类型不能为空");
            finish();
            return;
        }
        // Maps the inquiry code to a consult method and then, by its name, to a pay type, so the
        // two enums must use the same names for the match to work.
        orderType = Mapping.PayType.findByName(Mapping.ConsultMethod.findByCode(inquiryType).getName());

        // Any other pay type makes no request here.
        if (orderType == Mapping.PayType.TEXT_DIAGNOSE || orderType == Mapping.PayType.VIDEO_DIAGNOSE) {
            ReqConsultApplyBean reqConsultApplyBean = (ReqConsultApplyBean) applyBean;
            presenter.loadDoctorPatientInfo(reqConsultApplyBean.getDoctor_id(), reqConsultApplyBean.getPatient_id());
        } else if (orderType == Mapping.PayType.CHRONIC_PRESCRIPTION) {
            ReqChronicApplyBean reqChronicApplyBean = (ReqChronicApplyBean) applyBean;
            presenter.loadDoctorPatientInfo(reqChronicApplyBean.getDoctor_id(), reqChronicApplyBean.getPatient_id());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected ConfirmOrderContract.Presenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Sends the price found in setDoctorInfo along with the apply request; the request
                // class is chosen the same way as in initView.
                if (orderType == Mapping.PayType.TEXT_DIAGNOSE || orderType == Mapping.PayType.VIDEO_DIAGNOSE) {
                    presenter.placeConsultOrder(money, (ReqConsultApplyBean) applyBean);
                } else if (orderType == Mapping.PayType.CHRONIC_PRESCRIPTION) {
                    presenter.placeChronicContinueOrder(money, (ReqChronicApplyBean) applyBean);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setDoctorInfo(ResDoctorDetailBean.DataBean doctor) {
        Glide.with(this).load(doctor.getPortrait())
                .placeholder(R.mipmap.pic_doctor)
                .error(R.mipmap.pic_doctor)
                .transform(new CircleImageTransformer(this))
                .into(ivDoctorHeadIcon);
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorTitle.setText(doctor.getTitle_show());
        tvDoctorDesc.setText(doctor.getHospital_name() + " " + doctor.getClinical_department_show());
        tvOrderType.setText(orderType.getName());
        List<ResDoctorDetailBean.DataBean.ServicesBean> services = doctor.getServices();
        // Starts at "0", which is what is shown and later sent if none of the doctor's services
        // matches.
        money = "0";
        // Starts from the chronic service type; video and picture codes switch to their own types,
        // and the renewal code or any other code keeps the chronic type.
        Mapping.ServiceType currentType = Mapping.ServiceType.CHRONIC_PRESCRIPTION;
        if (inquiryType == Mapping.ConsultMethod.MEDIA.getCode()) { // 视频
            currentType = Mapping.ServiceType.VIDEO_DIAGNOSE;
        } else if (inquiryType == Mapping.ConsultMethod.PICTURE.getCode()) { // 图文
            currentType = Mapping.ServiceType.TEXT_DIAGNOSE;
        }else if (inquiryType == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode()) {
            // 复诊开药
        }

        // The first service whose code equals the chosen type wins; e.g. services [text "30",
        // video "50"] with a video inquiry give money "50".
        for (int i = 0; i < services.size(); i++) {
            ResDoctorDetailBean.DataBean.ServicesBean servicesBean = services.get(i);
            if (servicesBean.getService() == currentType.getCode()) {
                money = servicesBean.getPrice();
                break;
            }
        }
        // Both price fields show the same value, once with a unit after it and once with a
        // currency sign before it.
        tvOrderMoney.setText(money + "元");
        tvTotal.setText("¥ " + money);
    }

    @Override
    public void setPatientInfo(ResPatientListBean.DataBean patient) {
        tvPatientIdCardNo.setText(patient.getPatient_id_card());
        tvPatientName.setText(patient.getName());
        tvPatientAgeGender.setText(patient.getGender_show() + "   " + patient.getAge());
    }

    @Override
    public void enablePay() {
        btnPay.setEnabled(true);
    }

    @Override
    public void showPriceChangeDialog() {
        // Only the confirm button is handled: it returns RESULT_OK to the caller and closes this
        // page.
        new DialogConfirm.Builder()
                .content("订单价格发生变化，请重新下单")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void showRepeatDialog(final int orderId, final boolean isChronic) {
        new DialogConfirm.Builder()
                .content("与该医生存在进行中订单\n请勿重复")
                .negativeMenuText("取消")
                .positiveMenuText("查看")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // isChronic picks which order detail page opens; both get the order id
                        // under the same extra key, and this page then closes.
                        if (isChronic) {
                            Intent intent = new Intent(getActivity(), ChronicOrderDetailActivity.class);
                            intent.putExtra("extra_order_id", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ConsultOrderDetailActivity.class);
                            intent.putExtra("extra_order_id", orderId);
                            startActivity(intent);
                        }
                        finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }
}
