/*
 * Collects a patient's basic details for an online consultation request, as a step inside a host
 * activity that must implement OnlineConsultApplyContract.View. The request bean comes in through
 * the fragment arguments and is edited in place as the single shared record. The presenter loads
 * the patient list and answers through setBasicData, which picks a default patient and fills the
 * form via onSelectPatient. The user enters height, weight and optional details of an earlier
 * offline visit, with the visit time from a dialog and the hospital from a separate activity
 * returned through onActivityResult. The Next button runs checkAndNext, which validates the form,
 * copies values into the bean and asks the host to advance; pre-consult and order-confirmation
 * screens are reached through further activity results.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.view.ReadyMedicalWebActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.util.ThirdPartyUtil;
import com.ralnozo.internet_hospital_patient.common.widget.EditTextUtils;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogOptionPicker;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultBasicInfoContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.OnlineConsultBasicInfoPresenter;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.evnonor.framework.base.BaseDialogFragment;

import java.util.Arrays;
import java.util.List;

public class OnlineConsultBasicInfoFragment extends MVPCompatFragmentImpl<OnlineConsultBasicInfoContract.Presenter> implements OnlineConsultBasicInfoContract.View {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_label_patient_name)
    RemindTextView tvLabelPatientName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_label_age)
    RemindTextView tvLabelAge;
    @BindView(R.id.divider_age)
    View dividerAge;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_label_gender)
    RemindTextView tvLabelGender;
    @BindView(R.id.divider_gender)
    View dividerGender;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_label_phone)
    RemindTextView tvLabelPhone;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.tv_label_height)
    RemindTextView tvLabelHeight;
    @BindView(R.id.tv_label_cm)
    TextView tvLabelCm;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.tv_label_weight)
    RemindTextView tvLabelWeight;
    @BindView(R.id.tv_label_kg)
    TextView tvLabelKg;

    @BindView(R.id.tv_label_first_time)
    TextView tvLabelFirstTime;
    @BindView(R.id.rg_visit_offline_hospital)
    RadioGroup rgVisitOfflineHospital;
    @BindView(R.id.rb_visit_yes)
    RadioButton rbVisitYes;
    @BindView(R.id.rb_visit_no)
    RadioButton rbVisitNo;
    @BindView(R.id.tv_label_last_visit_time)
    RemindTextView tvLabelLastVisitTime;
    @BindView(R.id.tv_last_visit_time)
    TextView tvLastVisitTime;
    @BindView(R.id.tv_label_visit_hospital)
    TextView tvLabelVisitHospital;
    @BindView(R.id.edt_visit_hospital)
    TextView edtVisitHospital;
    @BindView(R.id.tv_label_visit_department)
    TextView tvLabelVisitDepartment;
    @BindView(R.id.edt_visit_department)
    EditText edtVisitDepartment;
    @BindView(R.id.tv_label_visit_confirm_disease)
    RemindTextView tvLabelVisitConfirmDisease;
    @BindView(R.id.edt_visit_confirm_disease)
    EditText edtVisitConfirmDisease;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_last_visit_result)
    LinearLayout llLastVisitResult;



    /**
     * 一周内,两周内,一个月内,三个月内,半年内,一年及以上
     */
    private final List<CharSequence> timeList = Arrays.asList("一周内","两周内","一个月内","三个月内","半年内","一年及以上");

    /**
     * Built only once the presenter delivers the patient list, so it stays null until then;
     * onClick checks for this before showing it.
     */
    private DialogPatientPicker dialogPatientPicker;
    /**
     * Its selected index is the only record of whether a last-visit time was chosen; checkAndNext
     * reads it, and a negative value means nothing was picked.
     */
    private DialogOptionPicker dialogLastVisitTimePicker;
    /**
     * Request code for adding a patient, used both from the picker's add button and when there are
     * no patients to pick from.
     */
    private static final int KEY_ADD_PATIENT = 300;
    private static final int REQUEST_CODE_SELECT_HOSPITAL = 1;
    private final boolean isNeedToPreConsult = false;

    /**
     * The patient last chosen, kept so a pre-consult URL retry can pass it back to the presenter.
     */
    ResPatientListBean.DataBean selectedPatient;
    /**
     * The request bean from the arguments; every step of the flow writes into this one object, and
     * it is handed on to later screens.
     */
    private ReqConsultApplyBean mEntity;

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // The bean must be stored under the "data" key, as newInstance does.
        mEntity = getArguments().getParcelable("data");
        // A patient id of 0 counts as "none chosen" and is sent to the presenter as -1, so
        // setBasicData falls back to the patient whose relation is SELF.
        presenter.loadPatientList(mEntity == null || mEntity.getPatient_id() == 0 ? -1 : mEntity.getPatient_id());
        // The patient name can be tapped to change the patient only when the request did not
        // arrive with a patient already fixed.
        tvPatientName.setEnabled(mEntity.getPatient_id() == 0);
    }

    @Override
    protected void initView() {
        super.initView();

        // Age, gender and phone rows stay hidden until a patient is chosen; onSelectPatient shows
        // them again.
        hideUserBaseInfo(false);

        // The listener is registered before the check below, so checking "yes" runs it and shows
        // the last-visit section from the start.
        rgVisitOfflineHospital.setOnCheckedChangeListener((group, checkedId) -> {
            onVisitOfflineHospitalChecked(group, checkedId);
        });
        rgVisitOfflineHospital.check(rbVisitYes.getId());

        dialogLastVisitTimePicker = new DialogOptionPicker();
        dialogLastVisitTimePicker.setData(timeList);
        dialogLastVisitTimePicker.setTitle("选择时间");
        dialogLastVisitTimePicker.setDefaultShowSize(timeList.size());
        dialogLastVisitTimePicker.setOnItemSelectedListener(new DialogOptionPicker.OnItemSelectedListener() {
            @Override
            public void onNothingSelected() {
                dialogLastVisitTimePicker.dismiss();
            }

            @Override
            public void onSelected(List<CharSequence> data, int position) {
                tvLastVisitTime.setText(data.get(position));
            }
        });

        // Height and weight accept only input that passes the numeric range filter.
        edtHeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
        edtWeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
    }

    /**
     * Checks the required fields in a fixed order and stops at the first failure with a toast, a
     * scroll and focus on that field. Nothing is written to mEntity until every check passes. For
     * example, with a height given and the weight empty, it stops at the weight check and the bean
     * is left unchanged.
     */
    private void checkAndNext() {
        if (mEntity.getPatient_id() <= 0) {
            showToast("请先选择患者");
            return;
        }

        String height = edtHeight.getText().toString();
        if (TextUtils.isEmpty(height)) {
            showToast("身高不能为空");
            scrollToView(edtHeight);
            edtHeight.requestFocus();
            return;
        }

        String weight = edtWeight.getText().toString();
        if (TextUtils.isEmpty(weight)) {
            showToast("体重不能为空");
            scrollToView(edtWeight);
            edtWeight.requestFocus();
            return;
        }


        // The last-visit time, hospital and confirmed disease are required only when the user says
        // they visited an offline hospital; the department is always optional.
        if (rbVisitYes.isChecked()) {
            if (dialogLastVisitTimePicker.getSelectedItem() < 0) {
                showToast("请选择上次就诊时间");
                scrollToView(rbVisitYes);
                rgVisitOfflineHospital.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(edtVisitHospital.getText().toString())) {
                showToast("请选择就诊医院");
                scrollToView(edtVisitHospital);
                edtVisitHospital.requestFocus();
                return;
            }

            if (TextUtils.isEmpty(edtVisitConfirmDisease.getText().toString())) {
                showToast("确诊疾病不能为空");
                scrollToView(edtVisitConfirmDisease);
                edtVisitConfirmDisease.requestFocus();
                return;
            }
        }

        mEntity.setWeight(weight);
        mEntity.setHeight(height);

        mEntity.setIs_treat(rbVisitYes.isChecked());

        // When "no" is chosen, the hospital and visit fields of the bean are not touched, so any
        // values already in it stay as they were.
        if (rbVisitYes.isChecked()) {
            String visitHospital = edtVisitHospital.getText().toString();
            mEntity.setHospital_name(TextUtils.isEmpty(visitHospital) ? null : visitHospital);
            // The tag holds the hospital id stored by onActivityResult when a hospital is picked;
            // if no hospital was picked from the list, it stays null.
            Integer tag = edtVisitHospital.getTag() == null ? null : (Integer) edtVisitHospital.getTag();
            mEntity.setHospital_id(tag);
            String visitDepartment = edtVisitDepartment.getText().toString();
            mEntity.setClinical_department(TextUtils.isEmpty(visitDepartment) ? null : visitDepartment);
            mEntity.setDiagnose(edtVisitConfirmDisease.getText().toString());

            mEntity.setLast_treatment(tvLastVisitTime.getText().toString());
        }

        ((OnlineConsultApplyContract.View) getActivity()).hostNextStep();
    }

    /**
     * Opens the pre-consult web page with the current bean. Its result comes back under
     * REQ_CODE_PRE_CONSULT.
     */
    @Override
    public void openPreConsult(String url) {
        Intent intent = new Intent(getActivity(), ReadyMedicalWebActivity.class);
        intent.putExtra("extra_entity", mEntity);
        intent.putExtra("extra_url", url);
        startActivityForResult(intent, REQ_CODE_PRE_CONSULT);
    }

    /**
     * 跳转确认订单页面
     */
    private void jumpToConfirmOrder() {
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        mEntity.setFlow_id(mEntity.getLocalData().getFlowId());
        intent.putExtra("extra_order_entity", mEntity);
        intent.putExtra("extra_inquiry_type", mEntity.getInquiry_type());
        startActivityForResult(intent, REQ_CODE_PAY);
        getActivity().finish();
    }

    public final int REQ_CODE_PRE_CONSULT = 202;

    /**
     * Shows the last-visit details only while "yes" is checked.
     */
    private void onVisitOfflineHospitalChecked(RadioGroup group, int checkedId) {
        if (checkedId == rbVisitYes.getId()) {
            llLastVisitResult.setVisibility(View.VISIBLE);
        } else {
            llLastVisitResult.setVisibility(View.GONE);
        }
    }

    /**
     * Despite the name, false hides the age, gender and phone rows with their dividers, and true
     * shows them.
     */
    private void hideUserBaseInfo(boolean bool) {
        if (!bool) {
            rlAge.setVisibility(View.GONE);
            rlGender.setVisibility(View.GONE);
            rlPhone.setVisibility(View.GONE);
            dividerAge.setVisibility(View.GONE);
            dividerGender.setVisibility(View.GONE);
            dividerPhone.setVisibility(View.GONE);
        } else {
            rlAge.setVisibility(View.VISIBLE);
            rlGender.setVisibility(View.VISIBLE);
            rlPhone.setVisibility(View.VISIBLE);
            dividerAge.setVisibility(View.VISIBLE);
            dividerGender.setVisibility(View.VISIBLE);
            dividerPhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The bean is put under the same "data" key that initData reads.
     */
    public static OnlineConsultBasicInfoFragment newInstance(ReqConsultApplyBean param) {
        OnlineConsultBasicInfoFragment fragment = new OnlineConsultBasicInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setBasicData(List<ResPatientListBean.DataBean> patientList, int patientId) {
        dialogPatientPicker = new DialogPatientPicker();
        dialogPatientPicker.setPatientList(patientList);
        dialogPatientPicker.setOnItemSelectedListener(new DialogPatientPicker.OnItemSelectedListener() {
            @Override
            public void onClickAddPatient(View view) {
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                startActivityForResult(intent, KEY_ADD_PATIENT);
            }

            @Override
            public void onSelected(List<ResPatientListBean.DataBean> data, int position) {
                ResPatientListBean.DataBean patient = data.get(position);
                onSelectPatient(patient);
            }
        });
        dialogPatientPicker.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                reset();
                dialogPatientPicker.dismiss();
            }
        });

        // For an empty or missing list the picker is still set, but nothing is selected; tapping
        // the name then opens the add-patient screen instead.
        if (patientList == null || patientList.size() <= 0) {
            return;
        }

        int index1 = 0;
        ResPatientListBean.DataBean selectedPatient = patientList.get(0);

        for (int i = 0; i < patientList.size(); i++) {
            ResPatientListBean.DataBean patient = patientList.get(i);
            if (patientId <= 0) {
                if (patient.getRelation() == Mapping.Relations.SELF.getCode()) {
                    index1 = i;
                    selectedPatient = patient;
                    break;
                }
            } else {
                if (patient.getId() == patientId) {
                    index1 = i;
                    selectedPatient = patient;
                    break;
                }
            }
        }

        dialogPatientPicker.setDefaultShowSize(patientList.size());
        dialogPatientPicker.setSelectedItem(index1);
        onSelectPatient(selectedPatient);
    }

    private final int REQ_CODE_PAY = 400;


    /**
     * Fills the form from the chosen patient and writes its id into the bean. The height and
     * weight fields are overwritten with the patient's stored values, so earlier edits are lost
     * when the patient changes. Each selection also creates a new flow id from the current IM
     * account.
     */
    private void onSelectPatient(ResPatientListBean.DataBean value) {
        selectedPatient = value;
        hideUserBaseInfo(true);

        tvAge.setText(value.getAge());
        tvGender.setText(value.getGender_show());
        tvPhone.setText(value.getPhone_num());
        tvPatientName.setText(value.getName());

        edtHeight.setText(String.valueOf(value.getHeight()));
        edtWeight.setText(String.valueOf(value.getWeight()));
        mEntity.getLocalData().setFlowId(ThirdPartyUtil.newFlowId(UserManager.get().getIMAccount()));
        mEntity.setPatient_id(value.getId());
    }

    /**
     * Scrolls using the view's top offset inside its own parent.
     */
    private void scrollToView(View view) {
        scrollView.scrollTo(0, view.getTop());
    }

    @Override
    public void showGetConsultUrlError() {
        new DialogConfirm.Builder()
                .content("加载失败")
                .negativeMenuText("重新加载")
                .positiveMenuText("继续问诊")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonLeft(View v) {
                        super.buttonLeft(v);
                        presenter.getPreConsultUrl(mEntity, selectedPatient);
                    }

                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        ((OnlineConsultApplyContract.View) getActivity()).hostNextStep();
                    }
                })
                .build()
                .show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    private void toSelectHospital() {
        Intent intent = new Intent(getActivity(), SelectHospitalActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT_HOSPITAL);
    }

    @Override
    protected OnlineConsultBasicInfoContract.Presenter createPresenter() {
        return new OnlineConsultBasicInfoPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == KEY_ADD_PATIENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                ResPatientListBean.DataBean patient = data.getParcelableExtra("result_patient");
                presenter.loadPatientList(patient.getId());
            }
        } else if (requestCode == REQUEST_CODE_SELECT_HOSPITAL) {
            if (resultCode == Activity.RESULT_OK) {
                ResSelectHospitalBean.DataBean value = data.getParcelableExtra("key_bundle_data");
                edtVisitHospital.setText(value.getName());
                edtVisitHospital.setTag(value.getId());
            }
        } else if (requestCode == REQ_CODE_PRE_CONSULT) {
            if (resultCode == Activity.RESULT_OK) {
                jumpToConfirmOrder();
            } else if (resultCode == 500) {
                ((OnlineConsultApplyContract.View) getActivity()).hostNextStep();
            }
        } else if (requestCode == REQ_CODE_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }

    }

    /**
     * Routes taps on the patient name, the last-visit time, the hospital field and the Next
     * button.
     */
    @OnClick({R.id.tv_patient_name, R.id.tv_last_visit_time, R.id.edt_visit_hospital, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_name:
                // The picker is shown only when it exists and has patients; otherwise the user
                // goes straight to adding a patient.
                if (dialogPatientPicker != null && dialogPatientPicker.getPatientList() != null && dialogPatientPicker.getPatientList().size() > 0) {
                    dialogPatientPicker.show(getFragmentManager(), DialogPatientPicker.class.getSimpleName());
                } else {
                    Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                    startActivityForResult(intent, KEY_ADD_PATIENT);
                }
                break;
            case R.id.tv_last_visit_time:
                dialogLastVisitTimePicker.show(getFragmentManager(), DialogPatientPicker.class.getSimpleName());
                break;
            case R.id.edt_visit_hospital:
                toSelectHospital();
                break;
            case R.id.btn_next:
                checkAndNext();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_consult_basic_info;
    }
}
