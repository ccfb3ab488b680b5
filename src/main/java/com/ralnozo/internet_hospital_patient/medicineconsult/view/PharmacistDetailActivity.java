/*
 * Shows a pharmacist's profile page and lets the patient start a medicine consultation, read all
 * evaluations, or follow the pharmacist. initData reads the pharmacist and patient ids from the
 * launching intent and asks the presenter for details. setDoctorDetail is the View callback that
 * renders those details into the header, the consultation entry, the rating block and the comment
 * list. setDoctorDetail fills the list through commentAdapter, which initView creates. Clicks go
 * through onViewClicked. The follow request goes to the presenter, and its outcome returns through
 * showConcernResult or showCancelConcernResult, which both redraw the label with showConcernLabel.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogAlert;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistDetailContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.PharmacistDetailPresenter;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorEvaluationActivity;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.StatusBarUtil;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class PharmacistDetailActivity extends MVPActivityImpl<PharmacistDetailContract.Presenter> implements
    PharmacistDetailContract.View {
  /**
   * Filled by PharmacistDetailActivity_ViewBinding from the layout ids below; each stays null
   * until binding runs and returns to null after unbind.
   */
  @BindView(R.id.card_doctor_info) View cardDoctorInfo;
  @BindView(R.id.iv_head_icon) ImageView ivHeadIcon;
  @BindView(R.id.tv_doctor_online_status) TextView tvDoctorOnlineStatus;
  @BindView(R.id.tv_doctor_name) TextView tvDoctorName;
  @BindView(R.id.tv_doctor_title) TextView tvDoctorTitle;
  @BindView(R.id.tv_hospital_name) TextView tvHospitalName;
  @BindView(R.id.tv_language) TextView tvLanguage;
  @BindView(R.id.tv_doctor_desc) ExpandableTextView tvDoctorDesc;

  @BindView(R.id.tv_label_online_consult) TextView tvLabelOnlineConsult;
  @BindView(R.id.iv_medicine_consult) ImageView ivMedicineConsult;
  @BindView(R.id.tv_label_medicine_consult) TextView tvLabelMedicineConsult;
  @BindView(R.id.tv_medicine_consult_price) TextView tvMedicineConsultPrice;
  @BindView(R.id.ctl_medicine_consult) ConstraintLayout ctlMedicineConsult;

  @BindView(R.id.simpleRatingBar) BaseRatingBar simpleRatingBar;
  @BindView(R.id.tv_total_score) TextView tvTotalScore;
  @BindView(R.id.recyclerView) RecyclerView rvComments;
  @BindView(R.id.btn_view_all_eval) Button btnViewAllEval;

  @BindView(R.id.tv_doctor_concern) TextView tvDoctorConcern;
  @BindView(R.id.scrollView) NestedScrollView scrollView;
  @BindView(R.id.iv_audit) ImageView ivAudit;

  /**
   * onViewClicked passes the same literal key strings to MedicineConsultApplyActivity, so changing
   * a value here does not change what that screen receives.
   */
  public static final String EXTRA_PHARMACIST_ID = "extra_pharmacist_id";
  public static final String EXTRA_PATIENT_ID = "extra_patient_id";
  public static final String EXTRA_PHARMACIST_NAME = "extra_pharmacist_name";
  /**
   * Created in initView with no data and an empty-state view; setDoctorDetail later swaps in the
   * server's comment list via replaceData.
   */
  private BaseQuickAdapter<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean,
      BaseViewHolder> commentAdapter;
  /**
   * Both come from the launching intent with a default of 0 and are forwarded to the consultation
   * and evaluation screens.
   */
  private int pharmacistId;
  private int patientId;

  @Override protected int getLayoutId() {
    return R.layout.activity_pharmacist_detail;
  }

  @Override protected void initStatusBar() {
    StatusBarUtil.setStatusBarByPureColor(this, R.color.color_1EBEA0);
  }

  @Override protected void initView() {
    super.initView();
    // Scrolls the NestedScrollView back to the top on the first window focus change, then
    // unregisters itself so later focus changes, such as closing a dialog, do not jump the page
    // back up.
    cardDoctorInfo.getViewTreeObserver()
        .addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
          @Override public void onWindowFocusChanged(boolean hasFocus) {
            scrollView.scrollTo(0, 0);
            cardDoctorInfo.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
          }
        });
    rvComments.setLayoutManager(new LinearLayoutManager(this));
    // With nested scrolling off, the comment list moves with the outer NestedScrollView instead of
    // scrolling inside it.
    rvComments.setNestedScrollingEnabled(false);
    (commentAdapter = new BaseQuickAdapter<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean, BaseViewHolder>(
        R.layout.item_doctor_comment, null) {
      @Override protected void convert(BaseViewHolder helper,
          ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean item) {
        // Binds one comment row; the raw comment time is passed through FormatTimeUtil before
        // display.
        helper.setText(R.id.tv_name, item.getPatient_name())
            .setText(R.id.tv_comment, item.getContent())
            .setText(R.id.tv_comment_time, FormatTimeUtil.reFormatDispDateTime(item.getComment_time()))
            .setText(R.id.tv_service_type, item.getMarking_order_type_show());

        // Loads the commenter's avatar as a circle, falling back to the default patient picture
        // while loading and on error.
        Glide.with(PharmacistDetailActivity.this)
            .load(item.getAvatar_url())
            .placeholder(R.mipmap.pic_patient_man)
            .error(R.mipmap.pic_patient_man)
            .transform(new CircleImageTransformer(PharmacistDetailActivity.this))
            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));

        // The mark arrives as a string. Float.parseFloat throws on null or non-numeric text, and
        // the catch then sets the bar to 0 so a recycled row does not keep an older rating.
        String markScore = item.getMark();
        BaseRatingBar baseRatingBar = helper.itemView.findViewById(R.id.simpleRatingBar);
        // Keeps the per-row star bar from taking focus while it only displays a rating.
        baseRatingBar.setFocusable(false);
        try {
          float rate = Float.parseFloat(markScore);
          baseRatingBar.setRating(rate);
        } catch (Exception e) {
          baseRatingBar.setRating(0);
        }
      }
    }).setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_no_comment, null, false));
    rvComments.setAdapter(commentAdapter);
  }

  @Override protected void initData(Intent intent) {
    super.initData(intent);
    // A missing or non-positive pharmacist id toasts and closes the screen; the return stops the
    // detail request from running with a bad id. The patient id is not checked and a missing one
    // is passed on as 0.
    pharmacistId = intent.getIntExtra(EXTRA_PHARMACIST_ID, 0);
    patientId = intent.getIntExtra(EXTRA_PATIENT_ID, 0);
    if (pharmacistId <= 0) {
      showToast("参数错误！");
      finish();
      return;
    }
    String name = intent.getStringExtra(EXTRA_PHARMACIST_NAME);
    setToolbarTitle(name + "药师诊所");

    // Requests the pharmacist's details, which come back through setDoctorDetail.
    presenter.getDoctorDetailById(pharmacistId);
  }

  @Override protected PharmacistDetailContract.Presenter createPresenter() {
    return new PharmacistDetailPresenter();
  }

  /**
   * Only the consultation screen is started for a result, and the request code is not checked. Any
   * RESULT_OK from a child therefore passes RESULT_OK to this screen's caller and closes this
   * screen.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @OnClick({ R.id.iv_back, R.id.ctl_medicine_consult, R.id.btn_view_all_eval, R.id.tv_doctor_concern })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.ctl_medicine_consult:// 用药咨询
        // Request code 200 is only meaningful to onActivityResult, which reacts to the result code
        // alone.
        Intent intent1 = new Intent(PharmacistDetailActivity.this, MedicineConsultApplyActivity.class);
        intent1.putExtra("extra_pharmacist_id", pharmacistId);
        intent1.putExtra("extra_patient_id", patientId);
        startActivityForResult(intent1, 200);
        break;
      case R.id.btn_view_all_eval:// 查看全部点评
        // The evaluation screen receives the pharmacist id under its doctor-id key.
        Intent intent = new Intent(getActivity(), DoctorEvaluationActivity.class);
        intent.putExtra("extra_doctor_id", pharmacistId);
        intent.putExtra("extra_patient_id", patientId);
        startActivity(intent);
        break;
      case R.id.tv_doctor_concern:
        // The outcome comes back through showConcernResult or showCancelConcernResult.
        presenter.concern();
        break;
      default:
        break;
    }
  }

  @Override public void setDoctorDetail(ResDoctorDetailBean.DataBean doctorDetailBean) {
    Glide.with(getActivity())
        .load(doctorDetailBean.getPortrait())
        .placeholder(R.mipmap.pic_pharmacist)
        .error(R.mipmap.pic_pharmacist)
        .transform(new CircleImageTransformer(getActivity()))
        .into(ivHeadIcon);

    // The status is compared against three Mapping codes. Any other value leaves the status text
    // and colour as they were.
    if (Mapping.DoctorOnlineStatus.OFFLINE.getCode() == doctorDetailBean.getStatus()) {
      Mapping.DoctorOnlineStatus ds = Mapping.DoctorOnlineStatus.OFFLINE;
      tvDoctorOnlineStatus.setText("[" + ds.getName() + "]");
      tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
    } else if (Mapping.DoctorOnlineStatus.ONLINE.getCode() == doctorDetailBean.getStatus()) {
      Mapping.DoctorOnlineStatus ds = Mapping.DoctorOnlineStatus.ONLINE;
      tvDoctorOnlineStatus.setText("[" + ds.getName() + "]");
      tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_1EBEA0));
    } else if (Mapping.DoctorOnlineStatus.BUSY.getCode() == doctorDetailBean.getStatus()) {
      Mapping.DoctorOnlineStatus ds = Mapping.DoctorOnlineStatus.BUSY;
      tvDoctorOnlineStatus.setText("[" + ds.getName() + "]");
      tvDoctorOnlineStatus.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
    }
    tvDoctorName.setText(doctorDetailBean.getDoctor_name());
    // Empty values are replaced with "无", and hospital and department are joined by a space. For
    // example, hospital "A" with an empty department shows "A 无".
    tvHospitalName.setText(
        (TextUtils.isEmpty(doctorDetailBean.getHospital_name()) ? "无" : doctorDetailBean.getHospital_name()) + " "
            + (TextUtils.isEmpty(doctorDetailBean.getClinical_department_show()) ? "无"
            : doctorDetailBean.getClinical_department_show()));

    tvLanguage.setText(
        "语言：" + (TextUtils.isEmpty(doctorDetailBean.getLanguage()) ? "无" : doctorDetailBean.getLanguage()));
    tvDoctorTitle.setText(TextUtils.isEmpty(doctorDetailBean.getTitle_show()) ? "无" : doctorDetailBean.getTitle_show());
    tvDoctorDesc.setContent("【介绍】 "
        + (TextUtils.isEmpty(doctorDetailBean.getDescription()) ? "无" : doctorDetailBean.getDescription())
        + "\n【擅长】 " + (TextUtils.isEmpty(doctorDetailBean.getBe_adapt_at()) ? "无"
        : doctorDetailBean.getBe_adapt_at()));

    // Sets the initial follow label from the server's is_focus flag.
    showConcernLabel(doctorDetailBean.isIs_focus());

    // Takes the first service whose code equals MEDICINE_CONSULT. If none matches, the price text
    // is left unchanged.
    List<ResDoctorDetailBean.DataBean.ServicesBean> services = doctorDetailBean.getServices();
    ResDoctorDetailBean.DataBean.ServicesBean medicineConsultBean = null;

    if (services != null && services.size() > 0) {
      for (int i = 0; i < services.size(); i++) {
        ResDoctorDetailBean.DataBean.ServicesBean item = services.get(i);
        if (item.getService() == Mapping.ServiceType.MEDICINE_CONSULT.getCode()) {
          medicineConsultBean = item;
          break;
        }
      }
    }
    if (medicineConsultBean != null) {
      tvMedicineConsultPrice.setText("￥" + medicineConsultBean.getPrice());
    }

    // The entry is clickable only when the service exists, is switched on, and the pharmacist is
    // not offline. A busy pharmacist can still be consulted, and every other case greys the label
    // and price.
    if (medicineConsultBean != null && medicineConsultBean.isIs_on()
        && Mapping.DoctorOnlineStatus.OFFLINE.getCode() != doctorDetailBean.getStatus()) {
      ivMedicineConsult.setEnabled(true);
      ctlMedicineConsult.setEnabled(true);
      tvLabelMedicineConsult.setTextColor(ContextCompat.getColor(this, R.color.color_161616));
      tvMedicineConsultPrice.setTextColor(ContextCompat.getColor(this, R.color.color_FF736E));
    } else {
      ivMedicineConsult.setEnabled(false);
      ctlMedicineConsult.setEnabled(false);
      tvLabelMedicineConsult.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
      tvMedicineConsultPrice.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
    }

    ResDoctorDetailBean.DataBean.CommentDataBean commentDataBean = doctorDetailBean.getComment_data();
    // The average rating, score text, view-all button and divider appear only when at least one
    // comment exists. Otherwise they keep their layout visibility and the adapter shows its empty
    // view.
    if (commentDataBean != null) {
      List<ResDoctorDetailBean.DataBean.CommentDataBean.CommentListBean> commentListBeans =
          commentDataBean.getComment_list();
      if (commentListBeans != null && commentListBeans.size() > 0) {
        simpleRatingBar.setVisibility(View.VISIBLE);
        tvTotalScore.setVisibility(View.VISIBLE);
        simpleRatingBar.setRating((float) commentDataBean.getAva_score());
        // The average score is turned into text by concatenation, so 4.5 becomes "4.5" before
        // setScore styles it.
        setScore((commentDataBean.getAva_score() + ""));
        btnViewAllEval.setVisibility(View.VISIBLE);
        RecyclerViewVerticalDivider divider = new RecyclerViewVerticalDivider(PharmacistDetailActivity.this);
        divider.setDrawable(ContextCompat.getDrawable(PharmacistDetailActivity.this, R.drawable.shape_gray_divider));
        // A divider decoration is added on each call that has comments.
        rvComments.addItemDecoration(divider);

        commentAdapter.replaceData(commentListBeans);
      }
    }
    // Shows the certification badge only for certified pharmacists.
    ivAudit.setVisibility(doctorDetailBean.isIs_certification() ? View.VISIBLE : View.GONE);
  }

  /**
   * Builds the "<score> 分" text. The number is grey when its integer part is 0 (for example "0.8",
   * since (int) 0.8 is 0) and yellow otherwise (for example "4.5"). Text that cannot be parsed is
   * also yellow.
   */
  private void setScore(String score) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

    SpannableString ss = new SpannableString(score);
    try {
      float s = Float.parseFloat(score);
      if (((int) s) == 0) {
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, ss.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, ss.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    } catch (Exception e) {
      ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, ss.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    spannableStringBuilder.append(ss);

    // The suffix is two characters, a space and 分, so the span range 0 to 2 covers both; it is
    // drawn grey at 0.7 of the score's size.
    SpannableString scoreStr = new SpannableString(" 分");
    scoreStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, 2,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    scoreStr.setSpan(new RelativeSizeSpan(0.7f), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableStringBuilder.append(scoreStr);

    tvTotalScore.setText(spannableStringBuilder);
  }

  /**
   * Called after an unfollow succeeds; it resets the label to the follow style and confirms with a
   * toast.
   */
  @Override public void showCancelConcernResult() {
    showConcernLabel(false);
    showToast("取消关注成功");
  }

  /**
   * Called after a follow succeeds. The confirmation dialog closes only through its button,
   * because outside taps are disabled, and it is tagged with DialogAlert's simple class name.
   */
  @Override public void showConcernResult() {
    showConcernLabel(true);
    new DialogAlert.Builder().title("关注成功")
        .content("您可在“我的”-“关注医生”里查看已关注的医生")
        .confirmMenuText("我知道了")
        .outsideCancelable(false)
        .build()
        .show(getSupportFragmentManager(), DialogAlert.class.getSimpleName());
  }

  /**
   * Switches the follow button between the followed look (grey text, un-concern background) and
   * the follow look (white text, concern background).
   */
  private void showConcernLabel(boolean hasConcerned) {
    if (hasConcerned) {
      tvDoctorConcern.setText("已关注");
      tvDoctorConcern.setBackgroundResource(R.drawable.shape_btn_un_concern);
      tvDoctorConcern.setTextColor(ContextCompat.getColor(this, R.color.color_ABABAB));
    } else {
      tvDoctorConcern.setText("+关注");
      tvDoctorConcern.setBackgroundResource(R.drawable.shape_btn_concern);
      tvDoctorConcern.setTextColor(Color.WHITE);
    }
  }
}
