/*
 * Shows the detail of one question-consultation order. initData reads the order id from the
 * launching intent and asks the presenter to load it. The presenter answers through setOrderData
 * or showErrorView, which switch between the content panel and the error panel. setOrderData fills
 * the text fields, the status icon, the optional payment-time row and the photo grid, keeps the
 * order in dataBean, and finally sets the two action buttons from the order status. Clicks on
 * those buttons are routed by the label each button shows, so the labels written in setButtonState
 * must match the cases in onViewClicked. A successful return from the pay screen sets this
 * screen's result to OK and reloads the order.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.content.Intent;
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
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPlatformOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.util.GlideImageLoader;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.ImagePreviewActivity;
import com.ralnozo.internet_hospital_patient.order.contract.QuestionConsultationOrder;
import com.ralnozo.internet_hospital_patient.order.presenter.QuestionConsultationOrderPresenter;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.GlideRoundTransform;
import com.evnonor.framework.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 图文咨询订单详情页
 */
public class QuestionConsultationOrderActivity extends MVPActivityImpl<QuestionConsultationOrderPresenter> implements QuestionConsultationOrder.View {

    /**
     * Key read in initData. Callers must put a nonzero int order id under it, because 0
     * closes the screen.
     */
    public final static String EXTRA_ORDER_ID = "extra_order_id";

    /**
     * Request code for the pay screen. onActivityResult acts only on this code together with
     * RESULT_OK. The photo preview is started with 201 instead, which gets no handling here.
     */
    private final int REQ_CODE_PAY = 202;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_order_number)
    TextView tvLabelOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_label_order_time)
    TextView tvLabelOrderTime;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_label_order_pay_time)
    TextView tvLabelOrderPayTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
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
    @BindView(R.id.tv_disease_description)
    TextView tvDiseaseDescription;
    @BindView(R.id.ll_disease_description)
    LinearLayout llDiseaseDescription;
    @BindView(R.id.btn_top)
    Button btnTop;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotots;
    @BindView(R.id.content_view)
    ViewGroup contentView;
    @BindView(R.id.layout_error)
    ViewGroup errorView;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Order from the last successful setOrderData. It is null until the first load succeeds, so
     * jumpToPay does nothing before then. Its id is used to reload after payment.
     */
    private ResAdvisoryPlatformOrderDetailBean.DataBean dataBean;
    /*
    图片集合
    */
    private BaseQuickAdapter<ImageItem, BaseViewHolder> photosAdapter;

    /**
     * Id read from the intent. The retry button reloads with this value because it is set even
     * when no load has ever succeeded.
     */
    private int orderId;

    /**
     * Opens the pay screen for the loaded order, passing the pay-type code, the order id and the
     * payment amount. The outcome returns to onActivityResult under REQ_CODE_PAY.
     */
    private void jumpToPay() {
        if (dataBean == null) {
            return;
        }
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("extra_order_type", Mapping.PayType.ADVISORY_PLATFORM.getCode());
        intent.putExtra("extra_order_id", dataBean.getId());
        intent.putExtra("extra_pay_money", dataBean.getPayment());
        startActivityForResult(intent, REQ_CODE_PAY);
    }

    /**
     * 处理按钮状态
     *
     * @param data
     */
    private void setButtonState(ResAdvisoryPlatformOrderDetailBean.DataBean data) {
        // Only the wait-for-pay and wait-for-accept statuses get buttons. Every branch sets the
        // visibility of both buttons, so after a reload no button is left over from an earlier
        // status. These texts are read back in onViewClicked, so a label changed here must be
        // changed there as well.
        if (data.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_PAY.getCode()) {
            //待支付
            btnBottom.setVisibility(View.VISIBLE);
            btnBottom.setText("取消订单");
            btnTop.setText("去支付");
            btnTop.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            //等待接诊
            btnTop.setVisibility(View.VISIBLE);
            btnTop.setText("问题详情");
            btnBottom.setVisibility(View.GONE);
        } else {
            //其他状态不展示按钮
            btnTop.setVisibility(View.GONE);
            btnBottom.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        setToolbarTitle("订单详情");
        //图片集合
        photosAdapter = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_grid_photo, null) {
            @Override
            protected void convert(BaseViewHolder helper, ImageItem imageItem) {
                // Each cell loads its path with Glide, center-cropped and then rounded by 10. The
                // same placeholder drawable is shown while loading and on error. The delete icon
                // is hidden because this grid is read-only.
                Glide.with(getActivity())
                        .load(imageItem.path)
                        .placeholder(R.drawable.shape_common_picture_placeholder)
                        .error(R.drawable.shape_common_picture_placeholder)
                        .transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 10))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_photo));
                helper.setGone(R.id.iv_delete, false);
            }
        };
        // Tapping a photo opens the preview read-only at the tapped position and passes a new list
        // holding all of the adapter's items. Before that, the shared ImagePicker instance is set
        // to no cropping and given a Glide-based loader.
        photosAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setCrop(false);
            imagePicker.setImageLoader(new GlideImageLoader());
            Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
            //noinspection unchecked
            intent.putExtra("extra_image_items", new ArrayList(adapter.getData()));
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            intent.putExtra("extra_read_only", true);
            startActivityForResult(intent, 201);
        });
        // Three columns with 8dp gaps, converted to pixels for the device. Nested scrolling is
        // turned off for this list.
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photosAdapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra gives 0. That case counts as a bad argument: a toast is shown and the
        // screen finishes without loading anything.
        orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
        if (orderId == 0) {
            showToast("传参错误！");
            finish();
        } else {
            presenter.loadOrderDetail(orderId);
        }
    }

    /**
     * 获取布局ID
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_consultation_order;
    }

    /**
     * 初始化presenter
     *
     * @return
     */
    @Override
    protected QuestionConsultationOrderPresenter createPresenter() {
        return new QuestionConsultationOrderPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the pay screen counts here. The OK result is passed on to the
        // caller of this screen, and the order is reloaded so its status, icon and buttons
        // refresh.
        if (resultCode == RESULT_OK && requestCode == REQ_CODE_PAY) {
            setResult(RESULT_OK);
            //订单支付成功，重新加载订单信息
            presenter.loadOrderDetail(dataBean.getId());
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_top, R.id.btn_bottom, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_top:
            case R.id.btn_bottom:
                // Both action buttons share this path, and the action is chosen by the label, not
                // by which button was tapped. For example, in wait-for-pay the top button reads
                // 去支付 and leads to jumpToPay, while in wait-for-accept the same button reads 问题详情
                // and asks the presenter for the question detail. Any other label does nothing.
                String text = ((Button) view).getText().toString();
                switch (text) {
                    case "去支付":
                        jumpToPay();
                        break;
                    case "取消订单":
                        // Cancelling asks for confirmation first. Only the dialog's right button
                        // calls presenter.cancelOrder.
                        DialogConfirm.Builder builder = new DialogConfirm.Builder();
                        builder.content("是否取消订单？")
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
                    case "问题详情":
                        presenter.jumpToQuestionDetail();
                        break;
                    default:
                }
                break;
            // Retry reloads by orderId rather than by dataBean, because dataBean can still be null
            // after a failed first load.
            case R.id.btn_retry:
                presenter.loadOrderDetail(orderId);
                break;
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void setOrderData(ResAdvisoryPlatformOrderDetailBean.DataBean data) {
        // Brings back the content panel, which may have been hidden by showErrorView. The order is
        // stored before the fields are filled, for the pay and reload paths.
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        dataBean = data;
        tvOrderNumber.setText(data.getOrder_no());
        tvStatus.setText(data.getStatus_display());
        // An icon is set for three statuses only. For any other status, the image from an earlier
        // load or from the layout stays.
        if (data.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_PAY.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_payment);
        } else if (data.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_paid);
        } else if (data.getStatus() == Mapping.AdvisoryPlatOrderStatus.CANCELED.getCode()) {
            ivStatus.setImageResource(R.mipmap.icon_inquiryorder_cancelpayment);
        }
        tvOrderType.setText("问题咨询");
        tvOrderTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getCreate_time()));
        // The amount is shown as returned by the order, followed by a space and 元.
        tvOrderMoney.setText(data.getPayment() + " 元");
        // The payment-time row appears only when the time string is non-empty. For example, an
        // unpaid order with no payment time hides the row.
        if (!TextUtils.isEmpty(data.getPayment_time())) {
            rlPayTime.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(FormatTimeUtil.reFormatDispDateTime(data.getPayment_time()));
        } else {
            rlPayTime.setVisibility(View.GONE);
        }
        setPatientInfo(data.getPatient_info());
        tvDiseaseDescription.setText(data.getDescription());
        // Each picture path is wrapped in an ImageItem for the grid and the preview. With a null
        // or empty list, the photo section is hidden and replaceData is skipped, so the adapter
        // keeps its earlier items.
        List<String> paths = data.getPicture_list();
        if (paths != null && paths.size() > 0) {
            List<ImageItem> _photos = new ArrayList<>();
            for (String path : paths) {
                ImageItem item = new ImageItem();
                item.path = path;
                _photos.add(item);
            }
            photosAdapter.replaceData(_photos);
            llPhotots.setVisibility(View.VISIBLE);
        } else {
            llPhotots.setVisibility(View.GONE);
        }
        // Buttons are set last, from the same status as the icon.
        setButtonState(data);
    }

    /**
     * Leaves the patient fields as they were when the patient info is null. The gender text and
     * the age are joined with three spaces; for example, a gender text G with age 30 shows as "G
     * 30".
     */
    public void setPatientInfo(ResAdvisoryPlatformOrderDetailBean.DataBean.PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        tvPatientIdCardNo.setText(patientInfoBean.getPatient_id_card());
        tvPatientName.setText(patientInfoBean.getPatient_name());
        String patient_age_gender = patientInfoBean.getPatient_gender_display() + "   " + patientInfoBean.getPatient_age();
        tvPatientAgeGender.setText(patient_age_gender);
    }

    @Override
    public void showErrorView() {
        // Hides the order content and shows the error panel. Its retry button reloads by orderId.
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }
}
