/*
 * Shows one consultation order's details. initData reads a positive order id from the launching
 * Intent and asks the presenter to load it. The presenter answers with setDetailData or
 * showErrorView, which switch between the content layout and the error layout. setDetailData fills
 * every section and picks the status icon and the top and bottom button labels from the order
 * status. onViewClicked then routes button taps by the visible label, so the labels set in
 * setDetailData and the strings matched in onViewClicked must stay identical.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.order.contract.MedicineConsultOrderDetailContract;
import com.ralnozo.internet_hospital_patient.order.presenter.MedicineConsultOrderDetailPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the order detail screen: createPresenter supplies the presenter, and the presenter
 * calls back through setDetailData and showErrorView.
 */
public class MedicineConsultOrderDetailActivity extends MVPActivityImpl<MedicineConsultOrderDetailContract.Presenter> implements MedicineConsultOrderDetailContract.View {

    /**
     * Callers must put a positive int under this key; a missing extra reads as 0 and closes the
     * screen in initData.
     */
    public final static String EXTRA_ORDER_ID = "extra_order_id";

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    /**
     * Shown together with errorView hidden by setDetailData, and the reverse by showErrorView; the
     * two are never visible at once through this class.
     */
    @BindView(R.id.content_view)
    ViewGroup contentView;

    @BindView(R.id.layout_error)
    ViewGroup errorView;
    @BindView(R.id.ctl_prescription_info)
    ConstraintLayout ctlPrescriptionInfo;
    @BindView(R.id.tv_label_diagnose)
    TextView tvLabelDiagnose;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.tv_label_diagnose_time)
    TextView tvLabelDiagnoseTime;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.tv_disease_description)
    TextView tvDiseaseDescription;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_label_order_number)
    TextView tvLabelOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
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

    /**
     * Set once in initData and reused for every reload: retry, and any RESULT_OK in
     * onActivityResult.
     */
    private int orderId;
    /**
     * Both buttons get their label and visibility from the order status in setDetailData, and
     * onViewClicked acts on that label text rather than on which button was pressed.
     */
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.tv_history_disease)
    TextView tvHistoryDisease;
    @BindView(R.id.tv_current_medical_record)
    TextView tvCurrentMedicalRecord;
    @BindView(R.id.ll_history_disease)
    View llHistoryDisease;
    @BindView(R.id.ll_medical_record)
    LinearLayout llMedicalRecord;
    @BindView(R.id.ll_prescription_list)
    LinearLayout llPrescriptionList;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.ll_disease_description)
    LinearLayout llDiseaseDescription;
    /**
     * 照片适配器
     */
    private BaseQuickAdapter<ImageItem, BaseViewHolder> photosAdapter;
    @BindView(R.id.tv_refuse_reason_)
    TextView tvRefuseReason;
    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("订单详情");

        // Starts with null data; setDetailData later fills it through replaceData with one
        // ImageItem per picture path.
        photosAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_grid_photo, null) {
            @Override
            protected void convert(final BaseViewHolder helper, final ImageItem item) {
                // CenterCrop runs first so the image fills the cell, and the rounded-corner
                // transform (radius argument 10) then rounds that cropped bitmap.
                Glide.with(MedicineConsultOrderDetailActivity.this)
                        .load(item.path)
                        .placeholder(R.drawable.shape_common_picture_placeholder)
                        .error(R.drawable.shape_common_picture_placeholder)
                        .transform(new BitmapTransformation[]{new CenterCrop(MedicineConsultOrderDetailActivity.this), new GlideRoundTransform(MedicineConsultOrderDetailActivity.this, 10)})
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_photo));
                // The shared grid item layout has a delete icon; it stays hidden because these
                // photos are read-only here.
                helper.setGone(R.id.iv_delete, false);
            }
        };
        photosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Changes the app-wide ImagePicker singleton (crop off, Glide loader) before each
                // preview, so these settings persist for any later user of the picker.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setCrop(false);
                imagePicker.setImageLoader(new GlideImageLoader());
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                // Copies the adapter data into an ArrayList so it can go into the Intent as a
                // Serializable extra; the position makes the preview open on the tapped image.
                intent.putExtra("extra_image_items", new ArrayList<>(adapter.getData()));
                intent.putExtra("selected_image_position", position);
                intent.putExtra("extra_from_items", true);
                intent.putExtra("extra_read_only", true);
                // onActivityResult does not check this request code; it reacts to any result that
                // is RESULT_OK.
                startActivityForResult(intent, 0xc9);
            }
        });
        rvPhotos.setNestedScrollingEnabled(false);
        // Three columns with 8dp gaps converted to pixels; the false flag asks for no spacing on
        // the outer edges.
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8f), false));
        // The span count of 3 must match the 3 passed to the spacing decoration, or the gaps will
        // be computed for the wrong column count.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing or non-positive id shows a toast and finishes; the return keeps
        // presenter.loadDetailById from running with a bad id.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        if (orderId <= 0) {
            showToast("参数错误，订单ID不能为空");
            finish();
            return;
        }
        presenter.loadDetailById(orderId);
    }

    @Override
    protected MedicineConsultOrderDetailContract.Presenter createPresenter() {
        return new MedicineConsultOrderDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_consult_order_detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes RESULT_OK back to whoever started this screen, then reloads the same order so the
        // page shows its new state.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            presenter.loadDetailById(orderId);
        }
    }

    /**
     * Handles six ids: the two shared action buttons, the prescription card, back, the
     * medical-record link and the error view's retry button.
     */
    @OnClick({R.id.btn_bottom, R.id.btn_top, R.id.ctl_prescription_info, R.id.iv_back, R.id.btn_retry, R.id.tv_current_medical_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bottom:
            case R.id.btn_top:
                //底部和顶部按钮共用一份逻辑控制
                Button btn = (Button) view;
                String buttonText = btn.getText().toString();
                // The label decides the action. For example, an IN_CONSULT order has btnTop
                // labelled "发问", which calls jumpToChat, and btnBottom labelled "返回首页", which
                // opens MainActivity. A label that matches no case does nothing.
                switch (buttonText) {
                    case "发问":
                        presenter.jumpToChat();
                        break;
                    case "返回首页":
                        // Starts MainActivity without calling finish, so this screen stays on the
                        // back stack.
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case "去支付":
                        presenter.jumpToPay();
                        break;
                    case "取消订单":
                        //弹出框提示用户
                        DialogConfirm.Builder dialogBuilder = new DialogConfirm.Builder()
                                .content("是否取消订单？")
                                .callback(new BaseDialogFragment.BaseDialogCallback() {
                                    @Override
                                    public void buttonRight(View v) {
                                        super.buttonRight(v);
                                        presenter.cancelOrder();
                                    }
                                })
                                .negativeMenuText("取消")
                                .positiveMenuText("确认");
                        // The simple class name is the fragment tag used with the support
                        // FragmentManager.
                        dialogBuilder.build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                    case "问诊记录":
                        presenter.jumpToChatRecord();
                        break;
                }
                break;
            case R.id.ctl_prescription_info:
                presenter.jumpToPrescription();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_current_medical_record:
                presenter.jumpToMedicalRecord();
                break;
            case R.id.btn_retry:
                // Retry repeats the load for the id saved in initData.
                presenter.loadDetailById(orderId);
                break;
        }
    }

    @Override
    public void setDetailData(ResMedicineConsultOrderDetailBean.DataBean itemData) {
        // Resets the content/error visibility so that a successful load after a failed one brings
        // the content back.
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        //历史疾病情况
        if (TextUtils.isEmpty(itemData.getPast_history())) {
            llHistoryDisease.setVisibility(View.GONE);
        } else {
            llHistoryDisease.setVisibility(View.VISIBLE);
            tvHistoryDisease.setText(itemData.getPast_history());
        }
        //退款原因
        if (itemData.getStatus() == Mapping.ConsultOrderStatus.REFUNDED.getCode()) {
            llRefundReason.setVisibility(View.VISIBLE);
            tvRefundReason.setText(!TextUtils.isEmpty(itemData.getRefund_cause()) ? itemData.getRefund_cause() : "无");
        } else {
            llRefundReason.setVisibility(View.GONE);
        }
        //拒绝原因
        if (itemData.getStatus() == Mapping.ConsultOrderStatus.REFUSED.getCode()) {
            llRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(!TextUtils.isEmpty(itemData.getRefuse_cause()) ? itemData.getRefuse_cause() : "无");
        } else {
            llRefuseReason.setVisibility(View.GONE);
        }
        //订单编号 和 订单状态
        tvOrderNumber.setText(itemData.getOrder_no());
        tvStatus.setText(itemData.getStatus_show());
        // Seven known statuses each get an icon; any other status code leaves ivStatus with
        // whatever image it already had.
        if (itemData.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_payment);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_waitinglist);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_processing);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.REFUSED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refuse);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.COMPLETED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_accomplish);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.REFUNDED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refund);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.CANCELED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_cancel);
        }

        /**
         * 下单时间
         */
        tvOrderTime.setText(FormatTimeUtil.reFormatDispDateTime(itemData.getCreate_time()));
        /**
         * 订单金额
         */
        tvOrderMoney.setText(itemData.getPayment() + " 元");

        /**
         * 订单支付时间与订单完成时间逻辑控制
         */
        if (!TextUtils.isEmpty(itemData.getPayment_time())) {
            rlPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(FormatTimeUtil.reFormatDispDateTime(itemData.getPayment_time()));
        } else {
            rlPayTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemData.getFinish_time())) {
            rlFinishTime.setVisibility(View.VISIBLE);
            tvOrderFinishTime.setText(FormatTimeUtil.reFormatDispDateTime(itemData.getFinish_time()));
        } else {
            rlFinishTime.setVisibility(View.GONE);
        }

        /**
         * 疾病描述
         */
        tvDiseaseDescription.setText(itemData.getDescription());

        // A null or empty list only hides the section; the adapter keeps its earlier items.
        // Otherwise replaceData swaps in the new list, so a reload does not append duplicates.
        List<String> photosList = itemData.getPicture_list();
        if (photosList != null && photosList.size() > 0) {
            List<ImageItem> imgList = new ArrayList<>();
            for (String path : photosList) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imgList.add(imageItem);
            }
            photosAdapter.replaceData(imgList);
            llPhotos.setVisibility(View.VISIBLE);
        } else {
            llPhotos.setVisibility(View.GONE);
        }

        /**
         * 就诊人身份证
         */
        tvPatientIdCardNo.setText(itemData.getPatient_id_card());

        /**
         * 就诊人姓名
         */
        tvPatientName.setText(itemData.getPatient_name());

        /**
         * 就诊人性别年龄
         */
        tvPatientAgeGender.setText(itemData.getGender_show() + "   " + itemData.getAge());

        ResMedicineConsultOrderDetailBean.DataBean.DoctorInfoBean doctorInfo = itemData.getDoctor_info();
        // With null doctor info the portrait, name, title and description views keep their earlier
        // content.
        if (doctorInfo != null) {
            Glide.with(this)
                    .load(doctorInfo.getPortrait())
                    .placeholder(R.mipmap.pic_pharmacist)
                    .error(R.mipmap.pic_pharmacist)
                    .transform(new BitmapTransformation[]{new CircleImageTransformer(this)})
                    .into(ivDoctorHeadIcon);
            tvDoctorName.setText(doctorInfo.getDoctor_name());
            tvDoctorTitle.setText(doctorInfo.getTitle());
            tvDoctorDesc.setText(doctorInfo.getHospital_name() + " " + doctorInfo.getClinical_department());
        }
        //问诊单存在时，显示问诊记录
        if (itemData.getConsult_id() > 0) {
            llMedicalRecord.setVisibility(View.VISIBLE);
        } else {
            llMedicalRecord.setVisibility(View.GONE);
        }
        // The diagnosis card is shown only when prescription data is present.
        if (itemData.getPrescription_related() != null) {
            llPrescriptionList.setVisibility(View.VISIBLE);
            ResMedicineConsultOrderDetailBean.DataBean.PrescriptionRelatedBean pr = itemData.getPrescription_related();
            tvDiagnose.setText(pr.getClinical_diagnosis());
            // Unlike the order times, this create_time is shown exactly as received, without
            // FormatTimeUtil.
            tvDiagnoseTime.setText(pr.getCreate_time());
        } else {
            llPrescriptionList.setVisibility(View.GONE);
        }

        //根据不同的状态，控制顶部/底部按钮是否显示，是显示返回首页还是其他
        if (itemData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode()) {
            //进行中的状态,显示返回首页/发问按钮
            btnBottom.setText("返回首页");
            btnBottom.setVisibility(View.VISIBLE);
            btnTop.setText("发问");
            btnTop.setVisibility(View.VISIBLE);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.COMPLETED.getCode()) {
            //订单已经完成的状态，显示问诊记录按钮
            btnBottom.setVisibility(View.GONE);
            // A COMPLETED order shows only the top button, labelled so that onViewClicked routes
            // it to jumpToChatRecord.
            btnTop.setText("问诊记录");
            btnTop.setVisibility(View.VISIBLE);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode()) {
            //等待支付状态,显示取消订单/去支付
            btnBottom.setVisibility(View.VISIBLE);
            // For WAIT_FOR_PAY the bottom label routes to the cancel-confirmation dialog and the
            // top label routes to jumpToPay.
            btnBottom.setText("取消订单");
            btnTop.setText("去支付");
            btnTop.setVisibility(View.VISIBLE);
        } else if (itemData.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            //等待接诊状态,显示返回首页按钮
            btnBottom.setVisibility(View.GONE);
            // For WAIT_FOR_ACCEPT the top button takes the same "返回首页" label used by btnBottom
            // elsewhere; the shared switch handles it the same way from either button.
            btnTop.setVisibility(View.VISIBLE);
            btnTop.setText("返回首页");
        } else {
            //其它状态,隐藏按钮
            btnTop.setVisibility(View.GONE);
            btnBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        // The error layout contains btn_retry, which reloads through onViewClicked; setDetailData
        // reverses this visibility when data arrives.
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
