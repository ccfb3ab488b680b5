/*
 * Displays one chronic-prescription order, loaded by the int id passed in EXTRA_ORDER_ID, and
 * turns the order's status into section visibility, a status icon and up to two action buttons.
 * initView prepares the photo grid and records how many children the prescription list starts
 * with, then initData reads the id and asks the presenter to load. The View callbacks
 * setDetailData and showErrorView switch between the content and error layouts, and setDetailData
 * keeps the loaded bean in mData for the pay flow. Clicks go either to presenter jump methods or
 * straight to other activities, and a successful payment result reloads the same order.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.order.contract.ChronicOrderDetailContract;
import com.ralnozo.internet_hospital_patient.order.presenter.ChronicOrderDetailPresenter;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class ChronicOrderDetailActivity extends MVPActivityImpl<ChronicOrderDetailContract.Presenter>
        implements ChronicOrderDetailContract.View, View.OnClickListener {
    /**
     * Intent key for the order id, read as an int; a missing extra falls back to 0, which initData
     * rejects.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Request code that onActivityResult uses to pick out the result coming back from PayActivity.
     */
    private final int REQ_CODE_PAY = 300;
    @BindView(R.id.tv_label_order_number)
    TextView tvLabelOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_order_time)
    TextView tvLabelOrderTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_label_order_money)
    TextView tvLabelOrderMoney;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.tv_label_order_pay_time)
    TextView tvLabelOrderPayTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_finish_time)
    TextView tvOrderFinishTime;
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
    @BindView(R.id.tv_history_disease)
    TextView tvHistoryDisease;
    @BindView(R.id.ll_history_disease)
    LinearLayout llHistoryDisease;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.tv_refuse_reason_)
    TextView tvRefuseReason;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_disease_description)
    TextView tvDiseaseDescription;
    @BindView(R.id.ll_disease_description)
    LinearLayout llDiseaseDescription;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.ll_medical_record)
    LinearLayout llMedicalRecord;
    @BindView(R.id.ctl_medical_record)
    ConstraintLayout ctlMedicalRecord;
    @BindView(R.id.tv_platform_prescription_diagnose)
    TextView tvPlatformPrescriptionDiagnose;
    @BindView(R.id.tv_platform_prescription_diagnose_time)
    TextView tvPlatformPrescriptionDiagnoseTime;
    @BindView(R.id.ll_platform_prescription)
    LinearLayout llPlatformPrescription;
    @BindView(R.id.ctl_prescription_info)
    ConstraintLayout ctlPrescriptionInfo;
    @BindView(R.id.ll_prescription_list)
    LinearLayout llPrescriptionList;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.layout_error)
    ViewGroup errorView;
    @BindView(R.id.content_view)
    ViewGroup contentView;
    @BindView(R.id.tv_label_diagnose)
    TextView tvLabelDiagnose;
    @BindView(R.id.tv_label_platform_prescription_diagnose)
    TextView tvLabelPlatformPrescriptionDiagnose;
    @BindView(R.id.tv_label_platform_prescription_diagnose_time)
    TextView tvLabelPlatformPrescriptionDiagnoseTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.tv_label_diagnose_time)
    TextView tvLabelDiagnoseTime;

    /**
     * Set once in initData and reused by the retry button and by the reload after a successful
     * payment.
     */
    private int orderId;

    /**
     * Last bean passed to setDetailData; stays null until the first load succeeds, and jumpToPay
     * does nothing while it is null.
     */
    private ResChronicDetailBean.DataBean mData;

    /**
     * Read-only photo grid adapter, created in initView with no data and refilled by replaceData
     * on every setDetailData.
     */
    private BaseQuickAdapter<ImageItem, BaseViewHolder> photosAdapter;

    /**
     * Number of children llPrescriptionList has from the layout itself; rows added at runtime
     * always come after this index, so they can be removed without touching the static views.
     */
    private int prescriptionBaseChildCount;

    /**
     * Sets up the shared ImagePicker instance (no cropping, Glide loader) before opening the
     * preview screen with all grid items, the tapped position and read-only flags.
     */
    private void openPhotoPreview(BaseQuickAdapter adapter, View view, int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // Copies the adapter's current list into a fresh ArrayList for the extra.
        intent.putExtra("extra_image_items", new ArrayList(adapter.getData()));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        startToActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chronic_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("订单详情");

        // Starts with no data; setDetailData supplies the items once the order arrives.
        photosAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_grid_photo, null) {
            @Override
            protected void convert(BaseViewHolder helper, ImageItem item) {
                // Loads each photo path with a placeholder for both loading and failure,
                // centre-cropped and then given rounded corners of radius 10.
                Glide.with(ChronicOrderDetailActivity.this).load(item.path).placeholder(R.drawable.shape_common_picture_placeholder).error(R.drawable.shape_common_picture_placeholder).transform(new CenterCrop(ChronicOrderDetailActivity.this), new GlideRoundTransform(ChronicOrderDetailActivity.this, 10))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_photo));
                // Hides the delete icon in the shared grid item layout, because photos on this
                // screen can only be viewed.
                helper.setGone(R.id.iv_delete, false);
            }
        };
        photosAdapter.setOnItemClickListener((adapter, view, position) -> {
            openPhotoPreview(adapter, view, position);
        });
        // Turns off nested scrolling so the grid moves with the outer page instead of scrolling on
        // its own.
        rvPhotos.setNestedScrollingEnabled(false);
        // Spacing of 8dp converted to pixels, with a span count of 3 matching the
        // GridLayoutManager below.
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3,
                DeviceUtil.dip2px(getActivity(), 8),
                false));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
        // Has to run after the views are bound and before the first setDetailData, so the count
        // covers only the views the layout declares.
        prescriptionBaseChildCount = llPrescriptionList.getChildCount();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // A missing or non-positive id shows a parameter-error toast and closes the screen.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        if (orderId <= 0) {
            showToast("参数错误，订单ID不能为空");
            finish();
            // Returning here means no load request is made for an invalid id.
            return;
        }

        // Starts the asynchronous load; the outcome reaches setDetailData or showErrorView.
        presenter.loadDetailById(orderId);
    }

    @Override
    protected ChronicOrderDetailContract.Presenter createPresenter() {
        return new ChronicOrderDetailPresenter();
    }

    // region 加载状态相关的回调

    @Override
    public void setDetailData(ResChronicDetailBean.DataBean data) {
        // Kept so jumpToPay can read the payment amount and order id later.
        mData = data;

        // Shows content and hides the error layout, which also undoes an earlier showErrorView
        // after a retry.
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        // 病史详情
        if (TextUtils.isEmpty(data.getPast_history())) {
            llHistoryDisease.setVisibility(View.GONE);
        } else {
            llHistoryDisease.setVisibility(View.VISIBLE);
            tvHistoryDisease.setText(data.getPast_history());
        }
        // 退款原因
        if (data.getStatus() == Mapping.ConsultOrderStatus.REFUNDED.getCode()) {
            llRefundReason.setVisibility(View.VISIBLE);
            tvRefundReason.setText(TextUtils.isEmpty(data.getRefund_cause()) ? "无" : data.getRefund_cause());
        } else {
            llRefundReason.setVisibility(View.GONE);
        }
        // 拒绝原因
        if (data.getStatus() == Mapping.ConsultOrderStatus.REFUSED.getCode()) {
            llRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(TextUtils.isEmpty(data.getRefuse_cause()) ? "无" : data.getRefuse_cause());
        } else {
            llRefuseReason.setVisibility(View.GONE);
        }

        tvOrderNumber.setText(data.getOrder_no());
        tvStatus.setText(data.getStatus_show());

        // Chooses the status icon by status code; a code that matches none of these branches keeps
        // whatever icon was there before.
        if (data.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_payment);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_waitinglist);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_processing);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.REFUSED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refuse);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.COMPLETED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_accomplish);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.REFUNDED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refund);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.CANCELED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_cancel);
        }

        tvOrderType.setText(data.getInquiry_type_show());
        tvOrderTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getCreate_time()));
        // Appends the yuan unit to the payment value as returned, with no reformatting, so 30
        // becomes "30 元".
        tvOrderMoney.setText(data.getPayment() + " 元");

        // The pay-time and finish-time rows are shown only when the server sent a non-empty
        // timestamp, so an unpaid order hides both.
        if (!TextUtils.isEmpty(data.getPayment_time())) {
            rlPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getPayment_time()));
        } else {
            rlPayTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getFinish_time())) {
            rlFinishTime.setVisibility(View.VISIBLE);
            tvOrderFinishTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getFinish_time()));
        } else {
            rlFinishTime.setVisibility(View.GONE);
        }

        // The description is set without an empty check, so an empty reason leaves the section
        // visible but blank.
        tvDiseaseDescription.setText(data.getContinue_prescription_reason());
        List<String> picture_list = data.getPicture_list();
        // Wraps each picture URL in an ImageItem holding only the path; replaceData swaps out the
        // previous list, so reloading the page does not duplicate photos.
        if (picture_list != null && picture_list.size() > 0) {
            llPhotos.setVisibility(View.VISIBLE);
            List<ImageItem> imageItems = new ArrayList<>();
            for (String url : picture_list) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = url;
                imageItems.add(imageItem);
            }
            photosAdapter.replaceData(imageItems);
        } else {
            llPhotos.setVisibility(View.GONE);
        }

        tvPatientIdCardNo.setText(data.getPatient_id_card());
        tvPatientName.setText(data.getPatient_name());
        // Gender and age are joined with three spaces, for example "男   45".
        tvPatientAgeGender.setText(data.getGender_show() + "   " + data.getAge());

        ResChronicDetailBean.DataBean.DoctorInfoBean doctor_info = data.getDoctor_info();
        // Fills the doctor card only when doctor info is present; otherwise the card keeps its
        // earlier contents.
        if (doctor_info != null) {
            Glide.with(this).load(doctor_info.getPortrait()).placeholder(R.mipmap.pic_doctor).error(R.mipmap.pic_doctor).transform(new CircleImageTransformer(this)).into(ivDoctorHeadIcon);
            tvDoctorName.setText(doctor_info.getDoctor_name());
            tvDoctorTitle.setText(doctor_info.getTitle());
            tvDoctorDesc.setText(doctor_info.getHospital_name() + " " + doctor_info.getClinical_department());
        }

        // 患者病例
        if (data.getEmr_this() != null) {
            llMedicalRecord.setVisibility(View.VISIBLE);
            TextView tvDiagnose = llMedicalRecord.findViewById(R.id.tv_diagnose);
            TextView tvDiagnoseTime = llMedicalRecord.findViewById(R.id.tv_diagnose_time);
            tvDiagnose.setText(data.getEmr_this().getClinical_diagnosis());
            tvDiagnoseTime.setText(data.getEmr_this().getClinical_time());
        } else {
            llMedicalRecord.setVisibility(View.GONE);
        }
        // 平台处方
        ResChronicDetailBean.DataBean.PrescriptionRelatedBean prescription_plat = data.getPrescription_plat();
        // Platform prescription section appears only when the bean carries one.
        if (prescription_plat != null) {
            llPlatformPrescription.setVisibility(View.VISIBLE);
            tvPlatformPrescriptionDiagnose.setText(prescription_plat.getClinical_diagnosis());
            tvPlatformPrescriptionDiagnoseTime.setText(prescription_plat.getCreate_time());
        } else {
            llPlatformPrescription.setVisibility(View.GONE);
        }
        // 处方列表
        List<ResChronicDetailBean.DataBean.PrescriptionThisBean> prescription_this = data.getPrescription_this();
        // Removes every row added by an earlier call before adding new ones. Each prescription
        // adds two views (row plus divider), so with 2 base children and 3 earlier prescriptions
        // the count is 8 and 6 views are removed starting at index 2. On the first load the count
        // equals the base, so nothing is removed.
        llPrescriptionList.removeViews(prescriptionBaseChildCount, llPrescriptionList.getChildCount() - prescriptionBaseChildCount);
        if (prescription_this != null && prescription_this.size() > 0) {
            llPrescriptionList.setVisibility(View.VISIBLE);

            int dipLine = DeviceUtil.dip2px(this, 1);
            for (int i = 0; i < prescription_this.size(); i++) {
                // Inflated without a parent; addView then gives the row default LinearLayout
                // params.
                View view2 = getLayoutInflater().inflate(R.layout.item_consult_result_prescription, null, false);
                View contentView = view2.findViewById(R.id.ctl_prescription);
                // The list index stored here is what onClick reads back and hands to
                // presenter.jumpToPrescription, so it refers to positions in prescription_this.
                contentView.setTag(i);

                ResChronicDetailBean.DataBean.PrescriptionThisBean prescriptionItem = prescription_this.get(i);
                TextView textViewName = view2.findViewById(R.id.tv_diagnose);
                TextView textViewTime = view2.findViewById(R.id.tv_diagnose_time);

                textViewName.setText(prescriptionItem.getClinical_diagnosis());
                textViewTime.setText(prescriptionItem.getCreate_time());

                // Uses the activity as the listener; onClick filters on the ctl_prescription id.
                contentView.setOnClickListener(this);
                llPrescriptionList.addView(view2);

                // Adds a full-width (-1 is MATCH_PARENT) divider 1dp high after every row,
                // including the last one.
                View viewLine = new View(this);
                viewLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_EBEBEB));
                viewLine.setLayoutParams(new LinearLayout.LayoutParams(-1, dipLine));
                llPrescriptionList.addView(viewLine);
            }
        } else {
            llPrescriptionList.setVisibility(View.GONE);
        }

        // 最底部的按钮状态
        if (data.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode()) {
            btnBottom.setText("返回首页");
            btnBottom.setVisibility(View.VISIBLE);
            btnTop.setText("发问");
            btnTop.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.COMPLETED.getCode()) {
            btnBottom.setVisibility(View.GONE);
            btnTop.setText("问诊记录");
            btnTop.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode()) {
            btnBottom.setVisibility(View.VISIBLE);
            btnBottom.setText("取消订单");
            btnTop.setText("去支付");
            btnTop.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            // For WAIT_FOR_ACCEPT the return-home action sits on the top button, and onViewClicked
            // handles "返回首页" on either button.
            btnTop.setText("返回首页");
            btnTop.setVisibility(View.VISIBLE);
            btnBottom.setVisibility(View.GONE);
        } else {
            btnTop.setVisibility(View.GONE);
            btnBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        // Hides content and shows the error layout, whose btn_retry reloads the same orderId.
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    // endregion

    // region 界面UI事件

    @Override
    public void onClick(View v) {
        // Only the dynamically added prescription rows register this listener, and they are told
        // apart by id.
        if (v.getId() == R.id.ctl_prescription) {
            // The tag was stored as an Integer index in setDetailData, so the cast unboxes it.
            int i = (int) v.getTag();
            presenter.jumpToPrescription(i);
        }
    }

    /**
     * Handles the fixed views bound through ButterKnife; the prescription rows use onClick instead
     * because they are created at runtime.
     */
    @OnClick({R.id.iv_back, R.id.ctl_medical_record, R.id.ctl_prescription_info, R.id.btn_top, R.id.btn_bottom, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ctl_medical_record:
                presenter.jumpToMedicalRecord();
                break;
            case R.id.ctl_prescription_info:
                presenter.jumpToPlatformPrescription();
                break;
            case R.id.btn_top:
                // Dispatches on the button's current text, not on the order status; text that
                // matches no case does nothing.
                String textTop = ((Button) view).getText().toString();
                switch (textTop) {
                    case "问诊记录":
                        presenter.jumpToChatRecord();
                        break;
                    case "发问":
                        presenter.jumpToChat();
                        break;
                    case "返回首页":
                        // Opens the home screen with a plain intent and does not finish this
                        // screen.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case "去支付":
                        jumpToPay();
                        break;
                }
                break;
            case R.id.btn_bottom:
                String textBottom = ((Button) view).getText().toString();
                switch (textBottom) {
                    case "取消订单":
                        // Asks for confirmation first; only the right-button callback calls
                        // presenter.cancelOrder, so dismissing or pressing "取消" leaves the order
                        // alone.
                        new DialogConfirm.Builder().content("是否取消订单？").callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                presenter.cancelOrder();
                            }
                        }).negativeMenuText("取消").positiveMenuText("确认").build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                    case "返回首页":
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                }
                break;
            case R.id.btn_retry:
                // Reloads with the id from initData, and setDetailData restores the content view
                // on success.
                presenter.loadDetailById(orderId);
                break;
        }
    }

    // endregion

    public void jumpToPay() {
        if (mData != null) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("extra_pay_money", mData.getPayment());
            intent.putExtra("extra_order_id", mData.getId());
            intent.putExtra("extra_order_type", Mapping.PayType.CHRONIC_PRESCRIPTION.getCode());
            startActivityForResult(intent, REQ_CODE_PAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the pay screen counts. It is passed on to this activity's caller
        // through setResult, and the order is reloaded so the new status and buttons show; other
        // result codes are ignored.
        if (requestCode == REQ_CODE_PAY) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                presenter.loadDetailById(orderId);
            }
        }
    }
}
