/*
 * Shows the evaluation of one finished consultation: order type, completion time, comment text,
 * score, rating stars, and doctor and patient details. initData reads the comment id from the
 * intent and closes the screen if the id is missing or not positive. Otherwise the presenter
 * fetches the detail and calls setData back on the main thread. initView shows a zero score first,
 * so the score area has content before the reply arrives. setScore renders the score as a coloured
 * number followed by a smaller grey unit suffix.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationDetailContract;
import com.ralnozo.internet_hospital_patient.evaluation.presenter.EvaluationDetailPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

public class EvaluationDetailActivity extends MVPActivityImpl<EvaluationDetailContract.Presenter> implements EvaluationDetailContract.View {
    /**
     * Intent extra key for the comment id; the value must be a positive int.
     */
    public static final String EXTRA_COMMENT_ID = "extra_comment_id";
    /**
     * Set once in initData and passed to the presenter; an absent extra also ends up as zero here.
     */
    private int commentId;
    /**
     * The views below are assigned by EvaluationDetailActivity_ViewBinding from the layout ids in
     * their annotations.
     */
    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.simpleRatingBar)
    BaseRatingBar simpleRatingBar;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_label_complete_time)
    TextView tvLabelCompleteTime;
    @BindView(R.id.tv_label_evaluate)
    TextView tvLabelEvaluate;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_patient_age_gender)
    TextView tvPatientAgeGender;
    @BindView(R.id.tv_patient_id_card_no)
    TextView tvPatientIdCardNo;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;

    // A score of zero is shown grey, any other (or unparsable) score in the highlight colour
    private void setScore(String score) {
        // Number and unit are built as separate spans and then joined, so each part keeps its own
        // colour and size.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString scoreText = new SpannableString(score);
        try {
            // The cast truncates, so "0.7" becomes 0 and is shown grey, while "1.0" becomes 1 and
            // is highlighted.
            if ((int) Float.parseFloat(score) == 0) {
                scoreText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0,
                        scoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                scoreText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0,
                        scoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            // A parse failure, such as non-numeric text, falls back to the highlight colour.
            scoreText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0,
                    scoreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(scoreText);
        // Both spans cover the whole unit text, the two spaces and the unit character.
        SpannableString unitText = new SpannableString("  \u5206");
        unitText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, unitText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0.7F draws the unit at seventy percent of the surrounding text size.
        unitText.setSpan(new RelativeSizeSpan(0.7F), 0, unitText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(unitText);
        tvTotalScore.setText(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("\u8bc4\u4ef7\u8be6\u60c5");
        // Placeholder score until setData replaces it with the server mark.
        setScore("0.0");
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        // A missing extra yields 0, which the check below rejects.
        commentId = data.getIntExtra(EXTRA_COMMENT_ID, 0);
        if (commentId <= 0) {
            showToast("\u53c2\u6570\u9519\u8bef");
            // Returns before loadDetail, so no request starts for an invalid id.
            finish();
            return;
        }
        presenter.loadDetail(commentId);
    }

    @Override
    protected EvaluationDetailContract.Presenter createPresenter() {
        return new EvaluationDetailPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The binding class routes only iv_back clicks here, through a debouncing listener.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void setData(ResEvaluationDetailBean.DataBean detailBean) {
        tvOrderType.setText(detailBean.getMarking_order_type_show());
        tvCompleteTime.setText(FormatTimeUtil.reFormatDispDateTime(detailBean.getOrder_finish_time()));
        tvEvaluate.setText(detailBean.getContent());
        // The same mark string drives both the coloured score text and the star rating.
        setScore(detailBean.getMark());
        try {
            // setScore handles an unparsable mark itself, so this parse is guarded separately.
            simpleRatingBar.setRating(Float.parseFloat(detailBean.getMark()));
        } catch (Exception e) {
            // an unparsable mark leaves the rating bar unchanged
        }
        int placeholderRes;
        // Pharmacists get their own placeholder portrait; every other profession code uses the
        // doctor image.
        if (detailBean.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
            placeholderRes = R.mipmap.pic_pharmacist;
        } else {
            placeholderRes = R.mipmap.pic_doctor;
        }
        // The placeholder also serves as the error image, and the loaded portrait is passed
        // through CircleImageTransformer before display.
        Glide.with(this).load(detailBean.getPortrait()).placeholder(placeholderRes).error(placeholderRes)
                .transform(new CircleImageTransformer(this)).into(ivDoctorHeadIcon);
        tvDoctorName.setText(detailBean.getDoctor_name());
        tvDoctorTitle.setText(detailBean.getTitle());
        // Hospital and department share one line, separated by a space.
        tvDoctorDesc.setText(detailBean.getHospital_name() + " " + detailBean.getDepartment());
        ResEvaluationDetailBean.DataBean.PatientInfoBean patientInfo = detailBean.getPatient_info();
        // Without patient info, the patient fields are left untouched.
        if (patientInfo != null) {
            tvPatientIdCardNo.setText(patientInfo.getPatient_id_card());
            tvPatientName.setText(patientInfo.getPatient_name());
            // Gender and age are joined with three spaces on one line.
            tvPatientAgeGender.setText(patientInfo.getGender() + "   " + patientInfo.getAge());
        }
    }
}
