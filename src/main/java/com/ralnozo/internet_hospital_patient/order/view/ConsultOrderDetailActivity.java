/*
 * Shows one online consultation order. It reads the order id from the launching intent and asks
 * the presenter to load the detail. When the presenter calls setDetailData it fills the status,
 * order, last visit, photo, patient, doctor, medical record and prescription sections;
 * showErrorView swaps in the error layout instead. setButtonState labels the two action buttons by
 * order status, and onViewClicked picks the action by reading that label back, so the strings in
 * both methods must match exactly. Reloads come from the retry button and from any screen started
 * for a result that returns RESULT_OK, and each reload rebuilds the prescription rows from
 * scratch.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Intent;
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
import com.ralnozo.internet_hospital_patient.common.Mapping.ConsultOrderStatus;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean.DataBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.home.view.MainActivity;
import com.ralnozo.internet_hospital_patient.order.contract.ConsultOrderDetailContract;
import com.ralnozo.internet_hospital_patient.order.presenter.ConsultOrderDetailPresenter;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of ConsultOrderDetailContract. It is also the shared click listener for
 * the inflated prescription rows, which are created at runtime and so cannot be bound by
 * annotation.
 */
public class ConsultOrderDetailActivity extends MVPActivityImpl<ConsultOrderDetailContract.Presenter> implements ConsultOrderDetailContract.View, View.OnClickListener {
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_bottom)
    Button btnBottom;

    @BindView(R.id.ll_refuse_reason)
    LinearLayout llRefuseReason;
    @BindView(R.id.tv_refuse_reason_)
    TextView tvRefuseReason;

    @BindView(R.id.ll_refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;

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
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.rl_finish_time)
    RelativeLayout rlFinishTime;
    @BindView(R.id.tv_label_visit_hospital)
    TextView tvLabelVisitHospital;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_label_visit_department)
    TextView tvLabelVisitDepartment;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.tv_label_visit_confirm_disease)
    TextView tvLabelVisitConfirmDisease;
    @BindView(R.id.tv_confirm_disease)
    TextView tvConfirmDisease;
    @BindView(R.id.ll_last_visit_result)
    LinearLayout llLastVisitResult;
    @BindView(R.id.tv_disease_description)
    TextView tvDiseaseDescription;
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
    @BindView(R.id.content_view)
    ViewGroup contentView;
    @BindView(R.id.layout_error)
    ViewGroup errorView;
    @BindView(R.id.ll_disease_description)
    LinearLayout llDiseaseDescription;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotots;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.ll_history_disease)
    View llHistoryDisease;
    @BindView(R.id.tv_history_disease)
    TextView tvHistoryDisease;
    @BindView(R.id.tv_label_order_number)
    TextView tvLabelOrderNumber;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_label_order_time)
    TextView tvLabelOrderTime;
    @BindView(R.id.tv_label_last_visit_time)
    TextView tvLabelLastVisitTime;
    @BindView(R.id.tv_last_visit_time)
    TextView tvLastVisitTime;
    /**
     * Grid adapter for the order's photos. It starts with no data and is refilled by replaceData
     * on each setDetailData call that has pictures.
     */
    private BaseQuickAdapter<ImageItem, BaseViewHolder> photosAdapter;
    /**
     * Intent extra holding the order id as an int; a missing or non-positive value closes the
     * screen in initData.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    private int orderId;
    @BindView(R.id.ll_medical_record)
    LinearLayout llMedicalRecord;
    @BindView(R.id.ll_prescription_list)
    LinearLayout llPrescriptionList;
    /**
     * Number of children llPrescriptionList has from the layout alone, recorded in initView.
     * setDetailData removes only the children past this index, so the static views survive and
     * rows from a previous load do not pile up.
     */
    private int prescriptionBaseChildCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_order_detail;
    }

    /**
     * 根据状态设置按钮文字
     */
    private void setButtonState(ResConsultOrderDetailBean.DataBean data){
        // Each branch's labels are the exact strings onViewClicked switches on. Pending payment
        // shows pay plus cancel, and in consultation shows ask plus home. Completed shows only the
        // record button, and waiting for acceptance shows only home on the top button. Any other
        // status code hides both buttons.
        if(data.getStatus() == ConsultOrderStatus.IN_CONSULT.getCode()){//已接诊，未关闭订单
            btnBottom.setText("返回首页");
            btnBottom.setVisibility(View.VISIBLE);
            btnTop.setText("发问");
            btnTop.setVisibility(View.VISIBLE);
        }else if(data.getStatus() == ConsultOrderStatus.COMPLETED.getCode()){//订单已完成
            btnBottom.setVisibility(View.GONE);
            btnTop.setText("问诊记录");
            btnTop.setVisibility(View.VISIBLE);
        }else if(data.getStatus() == ConsultOrderStatus.WAIT_FOR_PAY.getCode()){//待支付
            btnBottom.setVisibility(View.VISIBLE);
            btnBottom.setText("取消订单");
            btnTop.setText("去支付");
            btnTop.setVisibility(View.VISIBLE);
        }else if(data.getStatus() == ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()){//待接诊
            // Home sits on the top button here, so onViewClicked handles the home label on both
            // buttons.
            btnTop.setText("返回首页");
            btnBottom.setVisibility(View.GONE);
            btnTop.setVisibility(View.VISIBLE);
        }else{
            btnTop.setVisibility(View.GONE);
            btnBottom.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the photo grid and records the prescription list's static child count. The count must
     * be taken before setDetailData first adds rows, or the removal there would delete static
     * views.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("订单详情");
        //初始化adapter
        photosAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_grid_photo,null) {
            @Override
            protected void convert(BaseViewHolder helper, final ImageItem item) {
                Glide.with(ConsultOrderDetailActivity.this)
                        .load(item.path)
                        .placeholder(R.drawable.shape_common_picture_placeholder)
                        .error(R.drawable.shape_common_picture_placeholder)
                        .transform(new CenterCrop(ConsultOrderDetailActivity.this), new GlideRoundTransform(ConsultOrderDetailActivity.this, 10))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_photo));
                // Hides the delete icon of the shared photo item layout, since photos here are
                // only viewed.
                helper.setGone(R.id.iv_delete,false);
            }
        };
        photosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the shared ImagePicker instance to no cropping with a Glide loader before
                // opening the preview. It passes a copy of all photo items, the tapped index and
                // read-only flags.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setCrop(false); // 不需要裁剪
                imagePicker.setImageLoader(new GlideImageLoader()); // 使用Glide加载图片
                Intent intent = new Intent(getActivity(), ImagePreviewActivity.class); // 看大图
                intent.putExtra("extra_image_items", new ArrayList(adapter.getData())); // 设置图片集合
                intent.putExtra("selected_image_position", position); // 设置图片下标
                intent.putExtra("extra_from_items", true); // 从集合中浏览
                intent.putExtra("extra_read_only", true); // 是否只读模式，删除/预览
                startActivityForResult(intent, 201);
            }
        });
        // Nested scrolling is off so the grid moves with the page; the grid has three columns with
        // 8dp spacing converted to this device's pixels.
        rvPhotos.setNestedScrollingEnabled(false);//禁止滑动
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
        prescriptionBaseChildCount = llPrescriptionList.getChildCount();

    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Reads the order id with 0 as the default. For example, an intent without the extra gives
        // 0, which fails the check, shows a toast and finishes without loading.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        if (orderId <= 0) {
            showToast("参数错误，订单ID不能为空");
            finish();
            // The return keeps loadDetailById from running on a finishing screen.
            return;
        }

        // The presenter answers through setDetailData on success or showErrorView on failure.
        presenter.loadDetailById(orderId);
    }

    @Override
    protected ConsultOrderDetailContract.Presenter createPresenter() {
        return new ConsultOrderDetailPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that ends with RESULT_OK reloads the order, whatever its request code. It
        // also passes RESULT_OK up to this screen's caller so that the caller can refresh too.
        if(resultCode == RESULT_OK){//返回结果成功，刷新页面
            setResult(RESULT_OK);
            presenter.loadDetailById(orderId);
        }
    }

    @Override
    public void onClick(View v) {
        // Only prescription rows use this listener. Their tag is the row's index in the order's
        // prescription list, set in setDetailData, and is handed to the presenter unchanged.
        if (v.getId() == R.id.ctl_prescription){
            int tag = (int) v.getTag();
            presenter.jumpToPrescription(tag);
        }
    }

    /**
     * Handles the views bound by annotation. For the two action buttons, the visible label chooses
     * the action, and a label that matches no case does nothing.
     */
    @OnClick({R.id.iv_back, R.id.btn_bottom, R.id.btn_top, R.id.ctl_medical_record,R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Retry reloads with the same orderId kept from initData.
            case R.id.btn_retry:
                presenter.loadDetailById(orderId);
                break;
            case R.id.btn_bottom://底部按钮
                String buttonTextBottom = ((Button) view).getText().toString();
                switch (buttonTextBottom) {
                    case "取消订单"://取消订单
                        // Cancelling is confirmed first; only the dialog's right button calls
                        // presenter.cancelOrder.
                        DialogConfirm.Builder builder = new DialogConfirm.Builder()
                                .content("是否取消订单？")
                                .callback(new BaseDialogFragment.BaseDialogCallback() {
                                    @Override
                                    public void buttonRight(View view) {
                                        super.buttonRight(view);
                                        presenter.cancelOrder();
                                    }
                                })
                                .negativeMenuText("取消")
                                .positiveMenuText("确认");
                        builder.build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                    case "返回首页"://返回首页
                        // Starts MainActivity without finishing this screen.
                        startActivity(new Intent(getActivity(),MainActivity.class));
                        break;
                }
                break;
            case R.id.btn_top:
                String buttonText = ((Button) view).getText().toString();
                switch (buttonText) {
                    case "去支付"://购买
                        presenter.jumpToPay();
                        break;
                    case "发问"://在线咨询
                        presenter.jumpToChat();
                        break;
                    case "返回首页"://返回首页
                        startActivity(new Intent(getActivity(),MainActivity.class));
                        break;
                    case "问诊记录"://问诊记录
                        presenter.jumpToChatRecord();
                        break;
                }
                break;
            case R.id.ctl_medical_record:
                presenter.jumpToMedicalRecord();
                break;
        }
    }

    @Override
    public void setDetailData(ResConsultOrderDetailBean.DataBean detailBean) {
        // Switches from the error layout back to the content, which matters when a retry follows
        // showErrorView.
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        //病史
        if (TextUtils.isEmpty(detailBean.getPast_history())) {
            // The history row is hidden when the text is null or empty, since TextUtils.isEmpty
            // treats both alike.
            llHistoryDisease.setVisibility(View.GONE);
        } else {
            llHistoryDisease.setVisibility(View.VISIBLE);
            tvHistoryDisease.setText(detailBean.getPast_history());
        }
        //退款原因
        if (detailBean.getStatus() == ConsultOrderStatus.REFUNDED.getCode()){
            // The refund and refuse rows each appear only for their own status code, and an empty
            // reason shows 无 instead of a blank.
            llRefundReason.setVisibility(View.VISIBLE);
            tvRefundReason.setText(TextUtils.isEmpty(detailBean.getRefund_cause()) ? "无" :  detailBean.getRefund_cause());
        }else{
            llRefundReason.setVisibility(View.GONE);
        }
        //拒绝原因
        if (detailBean.getStatus() == ConsultOrderStatus.REFUSED.getCode()){
            llRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(TextUtils.isEmpty(detailBean.getRefuse_cause()) ? "无" :  detailBean.getRefuse_cause());
        }else{
            llRefuseReason.setVisibility(View.GONE);
        }

        //订单信息
        tvOrderNumber.setText(detailBean.getOrder_no());
        // The status text is the server's display string, while the icon below is chosen from the
        // numeric code. A code that matches none of the seven branches leaves the previous icon in
        // place.
        tvStatus.setText(detailBean.getStatus_show());
        //根据订单状态设置状态icon
        if(detailBean.getStatus() == ConsultOrderStatus.WAIT_FOR_PAY.getCode()){//待支付
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_payment);
        }else if(detailBean.getStatus() == ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()){//待接诊
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_waitinglist);
        }else if(detailBean.getStatus() == ConsultOrderStatus.IN_CONSULT.getCode()){//已接诊
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_processing);
        }else if(detailBean.getStatus() == ConsultOrderStatus.REFUSED.getCode()){//已拒绝
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refuse);
        }else if(detailBean.getStatus() == ConsultOrderStatus.COMPLETED.getCode()){//已完成
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_accomplish);
        }else if(detailBean.getStatus() == ConsultOrderStatus.REFUNDED.getCode()){//已退款
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_refund);
        }else if(detailBean.getStatus() == ConsultOrderStatus.CANCELED.getCode()){//已取消
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_cancel);
        }
        tvOrderType.setText(detailBean.getInquiry_type_show());
        tvOrderTime.setText(FormatTimeUtil.reFormatDispDateTime(detailBean.getCreate_time()));
        // The payment value is shown as received with 元 appended, for example a payment of 30
        // shows as "30 元".
        tvOrderMoney.setText(detailBean.getPayment() + " 元");
        // Pay time and finish time are each shown only when present, reformatted for display by
        // FormatTimeUtil.
        if (!TextUtils.isEmpty(detailBean.getPayment_time())) {
            rlPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(FormatTimeUtil.reFormatDispDateTime(detailBean.getPayment_time()));
        } else {
            rlPayTime.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailBean.getFinish_time())) {
            rlFinishTime.setVisibility(View.VISIBLE);
            tvOrderFinishTime.setText(FormatTimeUtil.reFormatDispDateTime(detailBean.getFinish_time()));
        } else {
            rlFinishTime.setVisibility(View.GONE);
        }

        //是否就诊
        DataBean.TreatmentInfoBean treatment_info = detailBean.getTreatment_info();
        // The last visit block needs both a treatment_info object and a true is_treat flag; each
        // empty field inside it shows 无.
        if(treatment_info!=null && detailBean.isIs_treat()){
            llLastVisitResult.setVisibility(View.VISIBLE);
            tvLastVisitTime.setText(TextUtils.isEmpty(treatment_info.getLast_treatment()) ? "无" : treatment_info.getLast_treatment());
            tvHospitalName.setText(TextUtils.isEmpty(treatment_info.getHospital_name()) ? "无" : treatment_info.getHospital_name());
            tvDepartmentName.setText(TextUtils.isEmpty(treatment_info.getClinical_department()) ? "无" : treatment_info.getClinical_department());
            tvConfirmDisease.setText(TextUtils.isEmpty(treatment_info.getDiagnose()) ? "无" : treatment_info.getDiagnose());
        }else{
            llLastVisitResult.setVisibility(View.GONE);
        }
        //就诊信息
        tvDiseaseDescription.setText(detailBean.getDescription());
        //设置图片
        List<String> picture_list = detailBean.getPicture_list();
        // Each picture path is wrapped in an ImageItem so the same items can feed the grid and,
        // through the adapter's data, the preview screen.
        if(picture_list != null && picture_list.size() > 0){
            llPhotots.setVisibility(View.VISIBLE);
            List<ImageItem> imageItems = new ArrayList<>();
            for (String path : picture_list){
                ImageItem imageItem = new ImageItem();
                imageItem.path = path;
                imageItems.add(imageItem);
            }
            // replaceData swaps the whole list, so photos from a previous load are not kept.
            photosAdapter.replaceData(imageItems);
        }else{
            llPhotots.setVisibility(View.GONE);
        }

        //患者信息
        tvPatientIdCardNo.setText(detailBean.getPatient_id_card());
        tvPatientName.setText(detailBean.getPatient_name());
        // Gender text and age are joined with three spaces.
        tvPatientAgeGender.setText(detailBean.getGender_show() + "   " + detailBean.getAge());

        //医生信息
        DataBean.DoctorInfoBean doctor_info = detailBean.getDoctor_info();
        // Without doctor_info, the doctor views keep whatever they showed before.
        if(doctor_info != null){
            Glide.with(this)
                    .load(doctor_info.getPortrait())
                    .placeholder(R.mipmap.pic_doctor)
                    .error(R.mipmap.pic_doctor)
                    .transform(new CircleImageTransformer(this))
                    .into(ivDoctorHeadIcon);
            tvDoctorName.setText(doctor_info.getDoctor_name());
            tvDoctorTitle.setText(doctor_info.getTitle());
            tvDoctorDesc.setText(doctor_info.getHospital_name() + " " + doctor_info.getClinical_department());
        }
        //病历信息
        DataBean.MedicalRecordInfoBean medical_record_info = detailBean.getMedical_record_info();
        if(medical_record_info != null){
            // tv_diagnose and tv_diagnose_time are looked up inside llMedicalRecord only, so they
            // do not collide with the same ids inside the prescription rows.
            llMedicalRecord.setVisibility(View.VISIBLE);
            //临床诊断
            TextView tv_diagnose = (TextView) llMedicalRecord.findViewById(R.id.tv_diagnose);
            //时间
            TextView tv_diagnose_time = (TextView) llMedicalRecord.findViewById(R.id.tv_diagnose_time);
            tv_diagnose.setText(medical_record_info.getClinical_diagnosis());
            tv_diagnose_time.setText(medical_record_info.getClinical_time());
        }else{
            llMedicalRecord.setVisibility(View.GONE);
        }
        //药方信息
        List<DataBean.PrescriptionBean> prescription = detailBean.getPrescription();
        // Removes every row added by an earlier call before adding new ones. For example, with a
        // base count of 1 and two prescriptions last time, the list holds 5 children, so 4 are
        // removed. On the first load the count removed is 0.
        llPrescriptionList.removeViews(prescriptionBaseChildCount, llPrescriptionList.getChildCount() - prescriptionBaseChildCount);
        if(prescription!=null && prescription.size()>0){
            llPrescriptionList.setVisibility(View.VISIBLE);
            // The 1dp divider height is converted to pixels once for all rows.
            int dividerHeight = DeviceUtil.dip2px(this, 1);

            for (int i = 0; i < prescription.size(); i++) {
                // Each prescription adds two children, the inflated row and a divider, which is
                // what the removal above accounts for. The tag i lets onClick map a tap back to
                // prescription.get(i).
                View view = getLayoutInflater().inflate(R.layout.item_consult_result_prescription, null, false);
                View ctl_prescription = view.findViewById(R.id.ctl_prescription);
                ctl_prescription.setTag(i);
                DataBean.PrescriptionBean prescriptionBean = prescription.get(i);
                //临床诊断
                TextView tv_diagnose = (TextView) view.findViewById(R.id.tv_diagnose);
                //时间
                TextView tv_diagnose_time = (TextView) view.findViewById(R.id.tv_diagnose_time);
                tv_diagnose.setText(prescriptionBean.getClinical_diagnosis());
                tv_diagnose_time.setText(prescriptionBean.getCreate_time());
                ctl_prescription.setOnClickListener(this);
                llPrescriptionList.addView(view);

                View dividerView = new View(this);
                dividerView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_EBEBEB));
                dividerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                llPrescriptionList.addView(dividerView);
            }
        }else{
            llPrescriptionList.setVisibility(View.GONE);
        }

        //设置按钮文字
        setButtonState(detailBean);
    }

    @Override
    public void showErrorView() {
        // Hides all order content; the error layout's retry button reloads through onViewClicked.
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
