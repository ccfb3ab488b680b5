/*
 * Shows one doctor's profile page and lets the patient start a service with that doctor. initData
 * reads the doctor id, patient id, order source and doctor name from the launching Intent and asks
 * the presenter for the details. The presenter answers through setDoctorDetail, which caches the
 * bean and fills the header, the service counts, the four service entries (picture-text, video,
 * registration, chronic prescription) and the comment list. Clicks on the entries forward the ids
 * and order source to the next screen. The follow label goes through presenter.concern(), whose
 * answer returns through showConcernResult or showCancelConcernResult.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.ScheduleDoctorListActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicApplyActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogAlert;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorDetailContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.DoctorDetailPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

/**
 * 医生详情界面
 */
public class DoctorDetailActivity extends MVPActivityImpl<DoctorDetailContract.Presenter> implements DoctorDetailContract.View {
    /**
     * Intent extra keys. initData reads them, and the same keys are written onto the Intents this
     * screen starts, so the receiving screens share them.
     */
    public static final String EXTRA_DOCTOR_ID = "extra_doctor_id";
    public static final String EXTRA_ORDER_SOURCE = "extra_order_source";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";
    public static final String EXTRA_DOCTOR_NAME = "extra_doctor_name";
    /**
     * Read from the launching Intent with a default of 0; any value of 0 or below closes the
     * screen before a request is sent.
     */
    private int doctorId;
    private int patientId;
    /**
     * Defaults to the normal-clinic code when the extra is absent. The 24-hour electronic clinic
     * code hides the registration views, and the normal-clinic code, combined with an offline
     * doctor, disables video consultation.
     */
    private int orderSource;
    @BindView(R.id.card_doctor_info)
    View cardDoctorInfo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.divider_picture_count)
    View dividerPictureCount;
    @BindView(R.id.cv_service)
    CardView cvService;
    @BindView(R.id.divider_media_count)
    View dividerMediaCount;
    @BindView(R.id.divider_chronic_disease_count)
    View dividerChronicDiseaseCount;
    @BindView(R.id.recyclerView)
    RecyclerView rvComments;
    @BindView(R.id.btn_view_all_eval)
    Button btnViewAllEval;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_doctor_online_status)
    TextView tvDoctorOnlineStatus;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.iv_audit)
    ImageView ivAudit;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    ExpandableTextView tvDoctorDesc;
    @BindView(R.id.tv_doctor_concern)
    TextView tvDoctorConcern;

    @BindView(R.id.tv_picture_count)
    TextView tvPictureCount;
    @BindView(R.id.tv_label_picture_count)
    TextView tvLabelPictureCount;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.tv_label_picture)
    TextView tvLabelPicture;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_picture_price)
    TextView tvPicturePrice;
    @BindView(R.id.rl_picture_count)
    RelativeLayout rlPictureCount;

    @BindView(R.id.tv_media_count)
    TextView tvMediaCount;
    @BindView(R.id.tv_label_media_count)
    TextView tvLabelMediaCount;
    @BindView(R.id.iv_media)
    ImageView ivMedia;
    @BindView(R.id.tv_label_media)
    TextView tvLabelMedia;
    @BindView(R.id.rl_media)
    RelativeLayout rlMedia;
    @BindView(R.id.tv_media_price)
    TextView tvMediaPrice;
    @BindView(R.id.rl_media_count)
    RelativeLayout rlMediaCount;

    @BindView(R.id.tv_register_count)
    TextView tvRegisterCount;
    @BindView(R.id.tv_label_register_count)
    TextView tvLabelRegisterCount;
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    @BindView(R.id.tv_label_register)
    TextView tvLabelRegister;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    @BindView(R.id.tv_register_price)
    TextView tvRegisterPrice;
    @BindView(R.id.rl_register_count)
    RelativeLayout rlRegisterCount;

    @BindView(R.id.tv_chronic_disease_count)
    TextView tvChronicDiseaseCount;
    @BindView(R.id.tv_label_chronic_disease_count)
    TextView tvLabelChronicDiseaseCount;
    @BindView(R.id.iv_chronic_disease)
    ImageView ivChronicDisease;
    @BindView(R.id.tv_label_chronic_disease)
    TextView tvLabelChronicDisease;
    @BindView(R.id.rl_chronic_disease)
    RelativeLayout rlChronicDisease;
    @BindView(R.id.tv_chronic_disease_price)
    TextView tvChronicDiseasePrice;
    @BindView(R.id.rl_chronic_disease_count)
    RelativeLayout rlChronicDiseaseCount;
    @BindView(R.id.tv_label_online_consult)
    TextView tvLabelOnlineConsult;
    @BindView(R.id.tv_label_patient_eval)
    TextView tvLabelPatientEval;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.simpleRatingBar)
    BaseRatingBar simpleRatingBar;

    /**
     * Created in initView with no data; setComment later replaces its contents with the doctor's
     * comment list.
     */
    private BaseQuickAdapter<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean, BaseViewHolder> commentAdapter;
    /**
     * Last bean delivered by the presenter, null until the first callback; the picture and video
     * click cases return early while it is null because they need its name and department.
     */
    ResDoctorDetailBean.DataBean doctorDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1EBEA0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Kept hidden until setButtonState makes it visible, so the service entries never show
        // their layout defaults before the data arrives.
        cvService.setVisibility(View.GONE);
        // Fires on the first window-focus change, scrolls the page back to the top, then removes
        // itself, so later focus changes such as returning from another screen leave the scroll
        // position alone.
        cardDoctorInfo.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {

            @Override
            public void onWindowFocusChanged(boolean b) {
                scrollView.scrollTo(0, 0);
                cardDoctorInfo.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            }
        });
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the comment list scrolls together with the outer
        // NestedScrollView instead of on its own.
        rvComments.setNestedScrollingEnabled(false);
        // Passing null as the data starts the adapter empty, so the empty view set below is what
        // shows until replaceData is called.
        commentAdapter = new BaseQuickAdapter<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean, BaseViewHolder>(R.layout.item_doctor_comment, null) {
            @Override
            protected void convert(BaseViewHolder holder, ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean item) {
                holder
                        .setText(R.id.tv_name, item.getPatient_name())
                        .setText(R.id.tv_comment, item.getContent())
                        .setText(R.id.tv_comment_time, FormatTimeUtil.reFormatDispDateTime(item.getComment_time()))
                        .setText(R.id.tv_service_type, item.getMarking_order_type_show());
                // Each comment's avatar is cropped to a circle; unlike the header image, no
                // placeholder or error image is set here.
                Glide
                        .with(DoctorDetailActivity.this)
                        .load(item.getAvatar_url())
                        .transform(new CircleImageTransformer(DoctorDetailActivity.this))
                        .into((ImageView) holder.itemView.findViewById(R.id.iv_head_icon));
                String mark = item.getMark();
                BaseRatingBar simpleRatingBar = holder.itemView.findViewById(R.id.simpleRatingBar);
                // The row's rating bar is set non-focusable; it only shows the mark parsed below.
                simpleRatingBar.setFocusable(false);
                // A mark that is null or not a number throws here; the exception is swallowed, the
                // bar is cleared and the rest of the item is still bound.
                try {
                    simpleRatingBar.setRating(Float.parseFloat(mark));
                } catch (Exception e) {
                    e.printStackTrace();
                    simpleRatingBar.setRating(0);
                }
            }
        };
        // Inflated without a parent. The adapter shows it whenever it holds no items, which stays
        // the case when setComment returns early.
        commentAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_no_comment, null, false));
        rvComments.setAdapter(commentAdapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The order source is read and applied before the doctor id check, so the views are hidden
        // even on the path that ends in finish().
        orderSource = intent.getIntExtra(EXTRA_ORDER_SOURCE, Mapping.OrderSource.NORMAL_CLINIC.getCode());
        // For the 24-hour electronic clinic, the registration count row, the divider before the
        // chronic-disease count and the registration entry are hidden; nothing here makes them
        // visible again for other sources.
        if (orderSource == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode()) {
            rlRegisterCount.setVisibility(View.GONE);
            dividerChronicDiseaseCount.setVisibility(View.GONE);
            rlRegister.setVisibility(View.GONE);
        }
        doctorId = intent.getIntExtra(EXTRA_DOCTOR_ID, 0);
        patientId = intent.getIntExtra(EXTRA_PATIENT_ID, 0);
        // A missing doctor id reads as 0, so the user sees an error toast and the screen closes
        // without calling the presenter.
        if (doctorId <= 0) {
            showToast("参数错误！");
            finish();
            return;
        }
        String doctorName = intent.getStringExtra(EXTRA_DOCTOR_NAME);
        // The toolbar title is the passed doctor name followed by a fixed clinic suffix; the name
        // from the detail bean is not used here.
        setToolbarTitle(doctorName + "医生诊所");
        // The answer comes back asynchronously through setDoctorDetail, which is what makes the
        // service card and comments appear.
        presenter.getDoctorDetailById(doctorId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected DoctorDetailContract.Presenter createPresenter() {
        return new DoctorDetailPresenter();
    }


    /**
     * One handler serves every clickable id and dispatches on view.getId(). Entries that
     * setButtonState disabled deliver no clicks, so their cases do not run.
     */
    @OnClick({R.id.rl_picture, R.id.rl_media, R.id.rl_register, R.id.rl_chronic_disease, R.id.btn_view_all_eval, R.id.iv_back, R.id.tv_doctor_concern})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Picture-text consultation needs doctorDetail for the doctor name and department, so
            // a click before the detail arrives is ignored. The consult type and department keys
            // are literal strings, not the class constants.
            case R.id.rl_picture:
                if (doctorDetail == null) {
                    return;
                }
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type", Mapping.ConsultMethod.PICTURE.getCode());
                intent.putExtra(EXTRA_ORDER_SOURCE, orderSource);
                intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
                intent.putExtra(EXTRA_DOCTOR_NAME, doctorDetail.getDoctor_name());
                intent.putExtra("extra_doctor_department_name", doctorDetail.getClinical_department_show());
                intent.putExtra(EXTRA_PATIENT_ID, patientId);
                startActivity(intent);
                break;
            // Same as the picture case, but sends the MEDIA consult type code.
            case R.id.rl_media:
                if (doctorDetail == null) {
                    return;
                }
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type", Mapping.ConsultMethod.MEDIA.getCode());
                intent.putExtra(EXTRA_ORDER_SOURCE, orderSource);
                intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
                intent.putExtra(EXTRA_DOCTOR_NAME, doctorDetail.getDoctor_name());
                intent.putExtra("extra_doctor_department_name", doctorDetail.getClinical_department_show());
                intent.putExtra(EXTRA_PATIENT_ID, patientId);
                startActivity(intent);
                break;
            // Registration forwards only the doctor and patient ids: no order source, and no
            // doctorDetail check because nothing from the bean is sent.
            case R.id.rl_register:
                intent = new Intent(getActivity(), ScheduleDoctorListActivity.class);
                intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
                intent.putExtra(EXTRA_PATIENT_ID, patientId);
                startActivity(intent);
                break;
            // Chronic prescription forwards the order source as well as both ids; like
            // registration, it works before the detail has loaded.
            case R.id.rl_chronic_disease:
                intent = new Intent(getActivity(), ChronicApplyActivity.class);
                intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
                intent.putExtra(EXTRA_ORDER_SOURCE, orderSource);
                intent.putExtra(EXTRA_PATIENT_ID, patientId);
                startActivity(intent);
                break;
            // The presenter decides whether this follows or unfollows and reports through
            // showConcernResult or showCancelConcernResult, which update the label.
            case R.id.tv_doctor_concern:
                presenter.concern();
                break;
            // The evaluation list screen gets only the doctor and patient ids.
            case R.id.btn_view_all_eval:
                intent = new Intent(getActivity(), DoctorEvaluationActivity.class);
                intent.putExtra(EXTRA_DOCTOR_ID, doctorId);
                intent.putExtra(EXTRA_PATIENT_ID, patientId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setDoctorDetail(ResDoctorDetailBean.DataBean doctorDetail) {
        // The bean is cached first so the click handlers can read the name and department. The
        // four renderers then run in turn, and each returns early or falls back on its own when
        // its part of the bean is missing.
        this.doctorDetail = doctorDetail;
        setDoctorInfo(doctorDetail);
        setStatistic(doctorDetail);
        setButtonState(doctorDetail);
        setComment(doctorDetail);
    }

    /**
     * 设置评论
     */
    private void setComment(ResDoctorDetailBean.DataBean doctorDetail) {
        // When the comment data is null or the list is null or empty, the method returns and the
        // rating bar, total score and view-all button are left untouched; the adapter keeps
        // showing its empty view.
        ResDoctorDetailBean.DataBean.CommentDataBean comment_data = doctorDetail.getComment_data();
        if (comment_data == null) {
            return;
        }
        List<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean> comment_list = comment_data.getComment_list();
        if (comment_list == null || comment_list.size() <= 0) {
            return;
        }
        simpleRatingBar.setVisibility(View.VISIBLE);
        tvTotalScore.setVisibility(View.VISIBLE);
        // The average score drives both the bar and the text. For example, an average of 4.5 sets
        // the bar to 4.5 and passes "4.5" to setScore.
        simpleRatingBar.setRating((float) comment_data.getAva_score());
        setScore(comment_data.getAva_score() + "");
        btnViewAllEval.setVisibility(View.VISIBLE);
        // Adds a gray divider drawn between comment rows before the list is filled.
        RecyclerViewVerticalDivider dividerItemDecoration = new RecyclerViewVerticalDivider(this);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
        rvComments.addItemDecoration(dividerItemDecoration);
        commentAdapter.replaceData(comment_list);
    }

    /**
     * 设置医生信息
     */
    private void setDoctorInfo(ResDoctorDetailBean.DataBean doctorDetail) {
        // Header portrait shown as a circle, with the default doctor picture used both while
        // loading and when loading fails.
        Glide.with(getActivity())
                .load(doctorDetail.getPortrait())
                .placeholder(R.mipmap.pic_doctor)
                .error(R.mipmap.pic_doctor)
                .transform(new CircleImageTransformer(getActivity()))
                .into(ivHeadIcon);
        // Only the three known status codes map to a bracketed name and colour (grey offline,
        // green online, red busy); any other code leaves the label as it was.
        if (Mapping.DoctorOnlineStatus.OFFLINE.getCode() == doctorDetail.getStatus()) {
            tvDoctorOnlineStatus.setText("[" + Mapping.DoctorOnlineStatus.OFFLINE.getName() + "]");
            tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
        } else if (Mapping.DoctorOnlineStatus.ONLINE.getCode() == doctorDetail.getStatus()) {
            tvDoctorOnlineStatus.setText("[" + Mapping.DoctorOnlineStatus.ONLINE.getName() + "]");
            tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1EBEA0));
        } else if (Mapping.DoctorOnlineStatus.BUSY.getCode() == doctorDetail.getStatus()) {
            tvDoctorOnlineStatus.setText("[" + Mapping.DoctorOnlineStatus.BUSY.getName() + "]");
            tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
        }
        tvDoctorName.setText(doctorDetail.getDoctor_name());
        // Hospital and department are joined with a space, and each falls back to the placeholder
        // text when null or empty, since TextUtils.isEmpty treats null as empty.
        tvHospitalName.setText((TextUtils.isEmpty(doctorDetail.getHospital_name()) ? "无" : doctorDetail.getHospital_name()) + " " + (TextUtils.isEmpty(doctorDetail.getClinical_department_show()) ? "无" : doctorDetail.getClinical_department_show()));
        tvLanguage.setText("语言：" + (TextUtils.isEmpty(doctorDetail.getLanguage()) ? "无" : doctorDetail.getLanguage()));
        tvDoctorTitle.setText(TextUtils.isEmpty(doctorDetail.getTitle_show()) ? "无" : doctorDetail.getTitle_show());
        // Introduction and specialty share one expandable text, as two labelled lines separated by
        // a newline, each with the same empty fallback.
        tvDoctorDesc.setContent("【介绍】 " + (TextUtils.isEmpty(doctorDetail.getDescription()) ? "无" : doctorDetail.getDescription()) + "\n【擅长】 " + (TextUtils.isEmpty(doctorDetail.getBe_adapt_at()) ? "无" : doctorDetail.getBe_adapt_at()));
        showConcernLabel(doctorDetail.isIs_focus());
        ivAudit.setVisibility(doctorDetail.isIs_certification() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets text, background shape and text colour together for the followed or unfollowed state.
     * It is used both for the initial render and after each follow request returns.
     */
    private void showConcernLabel(boolean isFollowed) {
        if (isFollowed) {
            tvDoctorConcern.setText("已关注");
            tvDoctorConcern.setBackgroundResource(R.drawable.shape_btn_un_concern);
            tvDoctorConcern.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
        } else {
            tvDoctorConcern.setText("+关注");
            tvDoctorConcern.setBackgroundResource(R.drawable.shape_btn_concern);
            tvDoctorConcern.setTextColor(Color.WHITE);
        }
    }

    /**
     * 设置统计信息
     */
    private void setStatistic(ResDoctorDetailBean.DataBean doctorDetail) {
        // When statistics is missing, the four counts keep whatever text the layout had. Otherwise
        // each number is turned into a string by concatenation.
        ResDoctorDetailBean.DataBean.StatisticsBean statistics = doctorDetail.getStatistics();
        if (statistics == null) {
            return;
        }
        tvMediaCount.setText(statistics.getVideo_count() + "");
        tvPictureCount.setText(statistics.getText_count() + "");
        tvRegisterCount.setText(statistics.getRegistered_count() + "");
        tvChronicDiseaseCount.setText(statistics.getChronicrp_count() + "");
    }

    /**
     * 设置按钮状态
     */
    private void setButtonState(ResDoctorDetailBean.DataBean doctorDetail) {
        // For each service type, the matching entry is looked up. A missing entry or one whose
        // is_on flag is false gets the disabled look and disabled views, and each branch sets
        // colour, text, size, weight and top margin, so re-rendering overwrites the previous
        // state.
        cvService.setVisibility(View.VISIBLE);
        List<ResDoctorDetailBean.DataBean.ServicesBean> services = doctorDetail.getServices();
        //图文
        ResDoctorDetailBean.DataBean.ServicesBean serviceText = findService(services, Mapping.ServiceType.TEXT_DIAGNOSE);
        if (serviceText == null || !serviceText.isIs_on()) {
            ivPicture.setEnabled(false);
            rlPicture.setEnabled(false);
            tvLabelPicture.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvPicturePrice.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvPicturePrice.setText("暂未开通");
            // Disabled price text is 11sp normal weight with a 12dp top margin, while enabled
            // price text is 15sp bold with 10dp. The margin is converted to pixels through
            // DeviceUtil.dip2px.
            tvPicturePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvPicturePrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvPicturePrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 12));
            tvPicturePrice.setLayoutParams(lp);
        } else {
            ivPicture.setEnabled(true);
            rlPicture.setEnabled(true);
            tvLabelPicture.setTextColor(ContextCompat.getColor(this, R.color.color_161616));
            tvPicturePrice.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
            // Prefixes the price with the full-width yen sign U+FFE5, so a price of 30 shows as
            // that sign followed by 30.
            tvPicturePrice.setText("\uffe5" + serviceText.getPrice());
            tvPicturePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvPicturePrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvPicturePrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 10));
            tvPicturePrice.setLayoutParams(lp);
        }
        //视频
        ResDoctorDetailBean.DataBean.ServicesBean serviceVideo = findService(services, Mapping.ServiceType.VIDEO_DIAGNOSE);
        // Video price text is set apart from the enabled state, because enabling also depends on
        // the order source and the doctor's status.
        if (serviceVideo == null || !serviceVideo.isIs_on()) {
            tvMediaPrice.setText("暂未开通");
            tvMediaPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvMediaPrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMediaPrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 12));
            tvMediaPrice.setLayoutParams(lp);
        } else {
            tvMediaPrice.setText("\uffe5" + serviceVideo.getPrice());
            tvMediaPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMediaPrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMediaPrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 10));
            tvMediaPrice.setLayoutParams(lp);
        }
        // 普通门诊下医生离线时不可发起视频问诊
        if (serviceVideo == null || !serviceVideo.isIs_on() || (orderSource == Mapping.OrderSource.NORMAL_CLINIC.getCode() && doctorDetail.getStatus() == Mapping.DoctorOnlineStatus.OFFLINE.getCode())) {
            ivMedia.setEnabled(false);
            rlMedia.setEnabled(false);
            tvLabelMedia.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvMediaPrice.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
        } else {
            ivMedia.setEnabled(true);
            rlMedia.setEnabled(true);
            tvLabelMedia.setTextColor(ContextCompat.getColor(this, R.color.color_161616));
            tvMediaPrice.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
        }
        //预约挂号
        ResDoctorDetailBean.DataBean.ServicesBean serviceRegister = findService(services, Mapping.ServiceType.RESERVATION);
        // Registration shows a fixed label instead of a price and does not change text size,
        // weight or margin in either branch.
        if (serviceRegister == null || !serviceRegister.isIs_on()) {
            ivRegister.setEnabled(false);
            rlRegister.setEnabled(false);
            tvLabelRegister.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvRegisterPrice.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvRegisterPrice.setText("暂未开通");
        } else {
            ivRegister.setEnabled(true);
            rlRegister.setEnabled(true);
            tvLabelRegister.setTextColor(ContextCompat.getColor(this, R.color.color_161616));
            tvRegisterPrice.setText("门诊预约");
        }
        //慢病续方
        ResDoctorDetailBean.DataBean.ServicesBean serviceChronic = findService(services, Mapping.ServiceType.CHRONIC_PRESCRIPTION);
        // Chronic prescription follows the same disabled and enabled styling as picture-text,
        // including the size and margin changes.
        if (serviceChronic == null || !serviceChronic.isIs_on()) {
            ivChronicDisease.setEnabled(false);
            rlChronicDisease.setEnabled(false);
            tvLabelChronicDisease.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvChronicDiseasePrice.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
            tvChronicDiseasePrice.setText("暂未开通");
            tvChronicDiseasePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tvChronicDiseasePrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvChronicDiseasePrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 12));
            tvChronicDiseasePrice.setLayoutParams(lp);
        } else {
            ivChronicDisease.setEnabled(true);
            rlChronicDisease.setEnabled(true);
            tvLabelChronicDisease.setTextColor(ContextCompat.getColor(this, R.color.color_161616));
            tvChronicDiseasePrice.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
            tvChronicDiseasePrice.setText("\uffe5" + serviceChronic.getPrice());
            tvChronicDiseasePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvChronicDiseasePrice.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvChronicDiseasePrice.getLayoutParams();
            lp.topMargin = (DeviceUtil.dip2px(this, 10));
            tvChronicDiseasePrice.setLayoutParams(lp);
        }
    }

    /**
     * Linear search that returns the first service whose code equals the type's code. It returns
     * null for a null or empty list or when nothing matches, and if the same code appears twice,
     * the first one wins.
     */
    @Nullable
    private ResDoctorDetailBean.DataBean.ServicesBean findService(@Nullable List<ResDoctorDetailBean.DataBean.ServicesBean> services, @NonNull Mapping.ServiceType serviceType) {
        if (services == null || services.size() <= 0) {
            return null;
        }
        for (ResDoctorDetailBean.DataBean.ServicesBean service : services) {
            if (service.getService() == serviceType.getCode()) {
                return service;
            }
        }
        return null;
    }

    /**
     * Puts the label back to the unfollowed state and confirms with a toast.
     */
    @Override
    public void showCancelConcernResult() {
        showConcernLabel(false);
        showToast("取消关注成功");
    }

    /**
     * Switches the label to followed and shows a dialog with one confirm button that cannot be
     * dismissed by tapping outside; the dialog's class simple name is used as its fragment tag.
     */
    @Override
    public void showConcernResult() {
        showConcernLabel(true);
        new DialogAlert.Builder()
                .title("关注成功")
                .content("您可在“我的”-“关注医生”里查看已关注的医生")
                .confirmMenuText("我知道了")
                .outsideCancelable(false)
                .build().show(getSupportFragmentManager(), DialogAlert.class.getSimpleName());
    }

    /**
     * Builds the score followed by a small grey suffix. The score is cut to an int only to pick
     * its colour: "0.8" becomes 0 and turns grey, "3.6" becomes 3 and turns gold, and text that
     * cannot be parsed also turns gold.
     */
    private void setScore(String scoreStr) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        SpannableString mb = new SpannableString(scoreStr);
        try {
            int score = (int) Float.parseFloat(scoreStr);
            if (score == 0) {
                mb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, mb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
            } else {
                mb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, mb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
            }
        } catch (Exception e) {
            mb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, mb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
        }
        style.append(mb);
        mb = new SpannableString(" 分");
        // The two-character suffix, a space plus the unit, gets grey colour and 70% size over
        // indices 0 to 2.
        mb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置颜色
        mb.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置大小
        style.append(mb);
        tvTotalScore.setText(style);
    }

}
