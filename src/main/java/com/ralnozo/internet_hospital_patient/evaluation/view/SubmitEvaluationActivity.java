/*
 * Lets the patient rate a consultation with stars and a written text, then submit it for the
 * comment id passed in the intent. initData rejects a missing or non-positive id, then asks the
 * presenter for the order details. These come back through setData and fill the doctor, patient
 * and order fields. The submit button is enabled only while the rating is above zero and the text
 * is non-empty, and both listeners recompute this on every change. Submitting sends the comment
 * id, the rating truncated to an int and the text to the presenter.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.ralnozo.internet_hospital_patient.evaluation.contract.SubmitEvaluationContract;
import com.ralnozo.internet_hospital_patient.evaluation.presenter.SubmitEvaluationPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

public class SubmitEvaluationActivity extends MVPActivityImpl<SubmitEvaluationContract.Presenter> implements SubmitEvaluationContract.View {

    /**
     * Key for the int comment id; initData reads it with a default of 0, which counts as invalid.
     */
    public static final String EXTRA_COMMENT_ID = "extra_comment_id";

    @BindView(R.id.iv_doctor_head_icon)
    ImageView ivDoctorHeadIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_doctor_desc)
    TextView tvDoctorDesc;
    @BindView(R.id.tv_patient_id_card_no)
    TextView tvPatientIdCardNo;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_age_gender)
    TextView tvPatientAgeGender;
    @BindView(R.id.simpleRatingBar)
    BaseRatingBar simpleRatingBar;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.edt_evaluate_describe)
    EditText edtEvaluateDescribe;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_label_order_type)
    TextView tvLabelOrderType;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_label_complete_time)
    TextView tvLabelCompleteTime;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_label_evaluate)
    TextView tvLabelEvaluate;
    @BindView(R.id.divider_evaluate)
    View dividerEvaluate;

    private int commentId;

    /**
     * Builds the score label from the number followed by the unit. A score that parses to 0 gets
     * color_545454; any other parsed score, and any unparseable string, gets color_F5B902. For
     * example, "0.0" becomes 0 and gets the first colour, while "3.5" truncates to 3 and gets the
     * second.
     */
    private void setScore(String score) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString ss = new SpannableString(score);
        try {
            int score1 = (int) Float.parseFloat(score);
            if (score1 == 0) {
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_F5B902)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.append(ss);

        ss = new SpannableString("  分");
        // Both spans cover the whole unit text, the two spaces and the unit character.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_545454)), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The unit is drawn at 0.7 times the text size, smaller than the number.
        ss.setSpan(new RelativeSizeSpan(0.7f), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ss);

        tvTotalScore.setText(ssb);
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("评价");

        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // A zero rating always disables submit; any other rating also needs non-empty
                // text.
                if (rating == 0) {
                    btnSubmit.setEnabled(false);
                } else {
                    btnSubmit.setEnabled(!TextUtils.isEmpty(edtEvaluateDescribe.getText().toString()));
                }
                // rating + "" gives the float's text, for example 5.0, so the label shows the
                // decimal form.
                setScore(rating + "");
            }
        });

        edtEvaluateDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 200; for example, 12 characters show
                // 12/200.
                tvEvaluateCount.setText(edtEvaluateDescribe.getText().toString().length() + "/200");
                // Same rule as the rating listener, checked from the text side.
                btnSubmit.setEnabled(!TextUtils.isEmpty(edtEvaluateDescribe.getText().toString()) && simpleRatingBar.getRating() > 0);
            }
        });

        // Defaults the rating to the full star count, so by default only the text is missing
        // before submit is enabled.
        simpleRatingBar.setRating(simpleRatingBar.getNumStars());
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        commentId = intent.getIntExtra(EXTRA_COMMENT_ID, 0);
        // A missing extra yields 0, so both an absent id and a non-positive id close the screen
        // before any request.
        if (commentId <= 0) {
            showToast("参数错误");
            finish();
            return;
        }

        presenter.loadDetail(commentId);
    }

    @Override
    protected SubmitEvaluationContract.Presenter createPresenter() {
        return new SubmitEvaluationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_evaluation;
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_submit:
                String content = edtEvaluateDescribe.getText().toString();
                // The rating is truncated before sending; for example, 4.5 stars is sent as 4.
                presenter.submit(commentId, (int) simpleRatingBar.getRating(), content);
                break;
        }
    }

    @Override
    public void setData(ResEvaluationDetailBean.DataBean dataBean) {
        int resId = 0;
        // The profession picks the placeholder and error image, as in the list rows.
        if (dataBean.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
            resId = R.mipmap.pic_pharmacist;
        } else {
            resId = R.mipmap.pic_doctor;
        }

        Glide.with(this)
                .load(dataBean.getPortrait())
                .placeholder(resId)
                .error(resId)
                .transform(new CircleImageTransformer(this))
                .into(ivDoctorHeadIcon);

        tvDoctorName.setText(dataBean.getDoctor_name());
        tvDoctorTitle.setText(dataBean.getTitle());
        // Hospital and department share one line, separated by a space.
        tvDoctorDesc.setText(dataBean.getHospital_name() + " " + dataBean.getDepartment());

        ResEvaluationDetailBean.DataBean.PatientInfoBean patient_info = dataBean.getPatient_info();
        // The patient fields stay unchanged when the detail has no patient info.
        if (patient_info != null) {
            tvPatientIdCardNo.setText(patient_info.getPatient_id_card());
            tvPatientName.setText(patient_info.getPatient_name());
            tvPatientAgeGender.setText(patient_info.getGender() + "   " + patient_info.getAge());
        }

        tvOrderType.setText(dataBean.getMarking_order_type_show());
        tvCompleteTime.setText(FormatTimeUtil.reFormatDispDateTime(dataBean.getOrder_finish_time()));
    }
}
