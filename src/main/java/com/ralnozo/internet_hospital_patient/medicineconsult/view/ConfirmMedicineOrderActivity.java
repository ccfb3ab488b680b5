/*
 * Shows the confirmation screen for a medicine consultation order and submits the order. It reads
 * the apply request from the launching intent and asks the presenter for doctor and patient
 * details. It then fills the screen as the presenter calls setDoctorInfo and setPatientInfo. The
 * pay button starts disabled and becomes clickable only through enablePay; pressing it sends the
 * price found in setDoctorInfo together with the apply request. The presenter may answer with a
 * price-change dialog, whose confirm button ends this screen with RESULT_OK, or a duplicate-order
 * dialog whose confirm button opens the existing order.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.content.Intent;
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
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.ConfirmMedicineOrderContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.ConfirmMedicineOrderPresenter;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

import java.util.List;

/**
 * 订单确认
 */
public class ConfirmMedicineOrderActivity extends MVPActivityImpl<ConfirmMedicineOrderContract.Presenter> implements ConfirmMedicineOrderContract.View {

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
    @BindView(R.id.tv_label_total)
    TextView tvLabelTotal;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.bottomBar)
    RelativeLayout bottomBar;

    //----------------------------------- 业务 -------------------------------------------------

    private String money;

    /**
     * Request parcel received under EXTRA_ORDER_ENTITY. It supplies the doctor and patient ids for
     * loading and is passed unchanged to placeConsultOrder.
     */
    private ReqMedicineConsultApplyBean applyBean;

    /**
     * Intent extra key under which the launching screen puts a parcelable
     * ReqMedicineConsultApplyBean before starting this activity.
     */
    public static final String EXTRA_ORDER_ENTITY = "extra_order_entity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_medicine_order;
    }

    @Override
    protected void initView() {
        super.initView();

        // Stays disabled until the presenter calls enablePay; until setDoctorInfo runs, money is
        // still null.
        btnPay.setEnabled(false);
        setToolbarTitle("订单确认");
        // The extra has to be present, because its doctor and patient ids are read right after
        // this line.
        applyBean = getIntent().getParcelableExtra(EXTRA_ORDER_ENTITY);

        presenter.loadDoctorPatientInfo(applyBean.getDoctor_id(), applyBean.getPatient_id());
    }

    @Override
    protected ConfirmMedicineOrderContract.Presenter createPresenter() {
        return new ConfirmMedicineOrderPresenter();
    }

    @OnClick({R.id.btn_pay, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // money holds whatever setDoctorInfo last found, or "0" when no medicine-consult
                // service matched.
                presenter.placeConsultOrder(money, applyBean);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void setDoctorInfo(ResDoctorDetailBean.DataBean doctor) {
        // The pharmacist placeholder shows while the portrait loads and replaces it if loading
        // fails; the image is cropped to a circle.
        Glide.with(this).load(doctor.getPortrait())
                .placeholder(R.mipmap.pic_pharmacist).error(R.mipmap.pic_pharmacist)
                .transform(new CircleImageTransformer(this)).into(ivDoctorHeadIcon);

        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorTitle.setText(doctor.getTitle_show());
        tvDoctorDesc.setText(doctor.getHospital_name() + " " + doctor.getClinical_department_show());

        List<ResDoctorDetailBean.DataBean.ServicesBean> services = doctor.getServices();
        // Defaults to "0" when the doctor lists no medicine-consult service. The loop stops at the
        // first service whose code equals MEDICINE_CONSULT; for example, with another service
        // priced 30 followed by a medicine consultation priced 20, money becomes "20".
        money = "0";
        for (int i = 0; i < services.size(); i++) {
            ResDoctorDetailBean.DataBean.ServicesBean service = services.get(i);
            if (service.getService() == Mapping.ServiceType.MEDICINE_CONSULT.getCode()) {
                money = service.getPrice();
                break;
            }
        }

        // The same price string is shown twice: with a yuan suffix in the order row and with a ¥
        // prefix in the total.
        tvOrderMoney.setText(money + "元");
        tvTotal.setText("¥ " + money);
    }

    @Override
    public void setPatientInfo(ResPatientListBean.DataBean patient) {
        tvPatientIdCardNo.setText(patient.getPatient_id_card());
        tvPatientName.setText(patient.getName());
        // Gender and age are joined with three spaces.
        tvPatientAgeGender.setText(patient.getGender_show() + "   " + patient.getAge());
    }

    @Override
    public void showPriceChangeDialog() {
        new DialogConfirm.Builder().content("订单价格发生变化，请重新下单")
                .negativeMenuText("取消").positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Confirming ends this screen and gives the caller RESULT_OK without
                        // resubmitting the order; cancelling only closes the dialog.
                        getActivity().setResult(RESULT_OK);
                        getActivity().finish();
                    }
                })
                .build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void showRepeatDialog(final int orderId) {
        new DialogConfirm.Builder().content("与该医生存在进行中订单\n请勿重复")
                .negativeMenuText("取消").positiveMenuText("查看")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        Intent orderDetailIntent = new Intent(getActivity(), MedicineConsultOrderDetailActivity.class);
                        // The existing order's id is passed under the "extra_order_id" key to the
                        // order detail screen, and this screen then finishes.
                        orderDetailIntent.putExtra("extra_order_id", orderId);
                        startActivity(orderDetailIntent);
                        finish();
                    }
                })
                .build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void enablePay() {
        // Called by the presenter; this is the only place in this class where the pay button
        // becomes enabled.
        btnPay.setEnabled(true);
    }
}
