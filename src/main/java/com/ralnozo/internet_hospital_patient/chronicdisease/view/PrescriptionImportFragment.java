/*
 * Hosts the second step of a chronic-disease application form, where the patient imports a past
 * prescription, gives a reason for the repeat prescription and optionally a past medical history.
 * The request bean comes in through the fragment arguments and is filled in by checkAndSave. It is
 * then sent to the order confirmation screen. Picking a prescription and paying each run as a
 * separate activity, and their results come back through onActivityResult. The fragment keeps the
 * chosen prescription in a field that gates submission and feeds the detail screen. It relies on
 * the host activity to switch back to the basic-info step.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.PrescriptionImportContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.presenter.PrescriptionImportPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.ConfirmOrderActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.PrescriptionListActivity;

public class PrescriptionImportFragment extends MVPCompatFragmentImpl<PrescriptionImportContract.Presenter>
        implements PrescriptionImportContract.View {
    @BindView(R.id.tv_label_import_prescription)
    RemindTextView tvLabelImportPrescription;
    @BindView(R.id.tv_import_prescription)
    TextView tvImportPrescription;
    @BindView(R.id.divider_1)
    View divider1;
    @BindView(R.id.tv_label_please_import)
    TextView tvLabelPleaseImport;
    @BindView(R.id.tv_label_diagnose)
    TextView tvLabelDiagnose;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    @BindView(R.id.tv_label_diagnose_time)
    TextView tvLabelDiagnoseTime;
    @BindView(R.id.tv_diagnose_time)
    TextView tvDiagnoseTime;
    @BindView(R.id.ctl_prescription_info)
    ConstraintLayout ctlPrescriptionInfo;
    @BindView(R.id.edt_history_disease)
    EditText edtHistoryDisease;
    @BindView(R.id.tv_history_disease_count)
    TextView tvHistoryDiseaseCount;
    @BindView(R.id.edt_disease_describe)
    EditText edtDiseaseDescribe;
    @BindView(R.id.tv_disease_describe_count)
    TextView tvDiseaseDescribeCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_previous)
    Button btnPrevious;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Application request taken from the "entity" argument; checkAndSave writes the reason,
     * history and prescription id into this same object before passing it on.
     */
    private ReqChronicApplyBean mEntity;

    /**
     * Request code that onActivityResult uses to tell a returned prescription selection apart from
     * a returned payment result.
     */
    private final int REQ_IMPORT_PRESCRIPTION = 201;

    private final int REQ_CODE_PAY = 202;

    /**
     * Stays null until onImportPrescription stores a selection; checkAndSave will not go on while
     * it is null.
     */
    private ResPrescriptionListBean.DataBean currentPrescriptionBean;


    @Override
    protected int getLayoutId() {
        return R.layout.chronic_fragment_prescription_import;
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // Requires arguments holding "entity", as newInstance sets up; without them args or
        // mEntity is null and a later click that reads mEntity fails.
        mEntity = args.getParcelable("entity");
        edtDiseaseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the counter from the whole field after every edit, so typing "abc"
                // shows "3/200"; this code only displays the count and does not cap the input.
                tvDiseaseDescribeCount.setText(edtDiseaseDescribe.getText().toString().length() + "/200");
            }
        });

        edtHistoryDisease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter scheme as the description field, with 300 as the displayed limit.
                tvHistoryDiseaseCount.setText(edtHistoryDisease.getText().toString().length() + "/300");
            }
        });
    }


    @Override
    protected PrescriptionImportContract.Presenter createPresenter() {
        return new PrescriptionImportPresenter();
    }


    @OnClick({R.id.tv_import_prescription, R.id.ctl_prescription_info, R.id.btn_submit, R.id.btn_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_import_prescription:
                Intent intentList = new Intent(getActivity(), PrescriptionListActivity.class);
                // Opens the list in import mode for this patient, and the chosen item comes back
                // under REQ_IMPORT_PRESCRIPTION.
                intentList.putExtra("extra_import_prescription", true);
                intentList.putExtra("extra_patient_id", mEntity.getPatient_id());
                startActivityForResult(intentList, REQ_IMPORT_PRESCRIPTION);
                break;
            case R.id.ctl_prescription_info:
                Intent intent = new Intent(getActivity(), PrescriptionDetailActivity.class);
                // Reads currentPrescriptionBean directly; onImportPrescription sets that field in
                // the same step that makes this block visible.
                intent.putExtra("extra_prescription_id", currentPrescriptionBean.getId());
                intent.putExtra("title", "处方详情");
                startActivity(intent);
                break;
            case R.id.btn_submit:
                checkAndSave();
                break;
            case R.id.btn_previous:
                ((ChronicApplyContract.View) getActivity()).showBasicInfoFragment();
                break;
        }
    }

    /**
     * Validates in order: first a prescription must be imported, then the reason must be
     * non-empty. Each failure shows a toast, moves the scroll to the offending part and stops
     * before mEntity is touched.
     */
    private void checkAndSave() {
        if (currentPrescriptionBean == null) {
            showToast("请导入处方");
            scrollView.scrollTo(0, 0);
            return;
        }
        String continueReason = edtDiseaseDescribe.getText().toString();
        // TextUtils.isEmpty only rejects null or zero-length text, so a reason made only of spaces
        // still passes.
        if (TextUtils.isEmpty(continueReason)) {
            showToast("续方原因不能为空");
            scrollToView(edtDiseaseDescribe);
            edtDiseaseDescribe.requestFocus();
            return;
        }
        //续方原因
        mEntity.setContinue_prescription_reason(continueReason);
        //既往病史
        String history = edtHistoryDisease.getText().toString();
        // An empty history field is stored as null rather than "", so a blank field never reaches
        // the request as an empty string.
        if(!TextUtils.isEmpty(history)){
            mEntity.setPast_history(history);
        }else{
            mEntity.setPast_history(null);
        }
        //处方id
        mEntity.setPrescription_id(currentPrescriptionBean.getId());

        // Hands the filled request to order confirmation as a chronic repeat-prescription inquiry;
        // its OK result arrives as REQ_CODE_PAY.
        Intent intent_confirm = new Intent(getActivity(), ConfirmOrderActivity.class);
        intent_confirm.putExtra("extra_inquiry_type", Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode());
        intent_confirm.putExtra("extra_order_entity", mEntity);
        startActivityForResult(intent_confirm, REQ_CODE_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the list keeps any
        // prescription imported earlier.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_IMPORT_PRESCRIPTION:
                    if (data != null) {
                        ResPrescriptionListBean.DataBean dataBean = data.getParcelableExtra("result_selected_prescription");
                        if (dataBean != null)
                            onImportPrescription(dataBean);
                    }
                    break;

                case REQ_CODE_PAY:
                    // A successful payment closes the whole host activity, ending the application
                    // flow rather than just this step.
                    getActivity().finish();
                    break;

            }
        }
    }


    private void scrollToView(View view) {
        // getTop is measured from the view's direct parent, so the scroll lands on the field only
        // when that parent starts at the top of the scroll content.
        scrollView.scrollTo(0, view.getTop());

    }


    private void onImportPrescription(ResPrescriptionListBean.DataBean data) {
        // Stores the selection first so that submitting and the detail click can see it, then
        // swaps the placeholder label for the info block and relabels the import button.
        this.currentPrescriptionBean = data;
        tvLabelPleaseImport.setVisibility(View.GONE);
        ctlPrescriptionInfo.setVisibility(View.VISIBLE);
        tvImportPrescription.setText("更换");
        tvDiagnose.setText(data.getClinical_diagnosis());
        tvDiagnoseTime.setText(data.getCreate_time());
    }

    private void clearPrescription() {
        currentPrescriptionBean = null;
        ctlPrescriptionInfo.setVisibility(View.GONE);
        tvLabelPleaseImport.setVisibility(View.VISIBLE);
        tvImportPrescription.setText("导入");
    }

    /**
     * Packs the request into the arguments under "entity", the key initData reads back.
     */
    public static PrescriptionImportFragment newInstance(ReqChronicApplyBean entity) {
        PrescriptionImportFragment fragment = new PrescriptionImportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        //从后方进入，前方移出
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                // An X start of 1.0 relative to self means the view begins one full width to the
                // right and ends at 0, its normal place.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }

            //从前方进入，后方移出
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        }

        // Any other transit gets a zero-distance translation, so a non-null 300 ms animation is
        // always returned.
        if (animation == null) {
            animation = new TranslateAnimation(0f, 0f, 0f, 0f);
        }
        animation.setDuration(300);
        return animation;
    }


}
