/*
 * First step of the consultation form: it lets the user pick a patient and enter height and
 * weight, writes them into the request bean passed in as arguments, and then asks the host
 * activity to move on. initData hides the age, gender and phone rows and asks the presenter to
 * load the patient list. The presenter calls back into setBasicData, which builds the picker
 * dialog and auto-selects a patient through onSelectPatient. That selection shows the rows again
 * and records the patient id. Adding a patient through PatientInfoEditActivity reloads the list
 * with the new patient preselected, and the next button validates the entries before calling
 * hostNextStep on the host.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.EditTextUtils;
import com.ralnozo.internet_hospital_patient.common.widget.RemindTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedConsultBasicInfoContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedicineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.MedConsultBasicInfoPresenter;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.evnonor.framework.base.BaseDialogFragment;

import java.util.List;

public class MedConsultBasicInfoFragment
        extends MVPCompatFragmentImpl<MedConsultBasicInfoContract.Presenter>
        implements MedConsultBasicInfoContract.View {

    /**
     * Request code for launching PatientInfoEditActivity; onActivityResult only handles results
     * that carry this code.
     */
    private static final int KEY_ADD_PATIENT = 300;
    @BindView(R.id.tv_label_patient_name)
    RemindTextView tvLabelPatientName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_label_gender)
    RemindTextView tvLabelGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.divider_gender)
    View dividerGender;
    @BindView(R.id.tv_label_age)
    RemindTextView tvLabelAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.divider_age)
    View dividerAge;
    @BindView(R.id.tv_label_phone)
    RemindTextView tvLabelPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.tv_label_height)
    RemindTextView tvLabelHeight;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.tv_label_cm)
    TextView tvLabelCm;
    @BindView(R.id.tv_label_weight)
    RemindTextView tvLabelWeight;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.tv_label_kg)
    TextView tvLabelKg;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Request bean read from the "data" argument; this fragment writes patient id, height and
     * weight into it.
     */
    private ReqMedicineConsultApplyBean mEntity;
    /**
     * Stays null until the presenter calls setBasicData; onClick treats null or an empty list as
     * "no patients yet".
     */
    private DialogPatientPicker dialogPatientPicker;

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // Parcelable stored by newInstance under the same key.
        mEntity = getArguments().getParcelable("data");

        // Age, gender and phone rows stay hidden until a patient is actually selected.
        hideUserBaseInfo(false);
        // Passing -1 instead of 0 tells setBasicData to fall back to the patient whose relation is
        // SELF, because it only matches by id when the id is greater than 0.
        presenter.loadPatientList(mEntity != null && mEntity.getPatient_id() != 0 ? mEntity.getPatient_id() : -1);

        // When the activity preset a patient id, the name view is disabled so the chosen patient
        // cannot be changed here.
        tvPatientName.setEnabled(mEntity.getPatient_id() == 0);
    }

    @Override
    protected MedConsultBasicInfoContract.Presenter createPresenter() {
        return new MedConsultBasicInfoPresenter();
    }

    @Override
    protected void initView() {
        // Height and weight get the same range filter, so any limit on typed values comes from it
        // rather than from checkAndNext.
        edtHeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
        edtWeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_med_consult_basic_info;
    }

    @OnClick({R.id.tv_patient_name, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_name:
                // The picker opens only when a list with at least one patient has been loaded;
                // otherwise the user is sent to add a patient.
                if (dialogPatientPicker != null && dialogPatientPicker.getPatientList() != null && dialogPatientPicker.getPatientList().size() > 0) {
                    dialogPatientPicker.show(getFragmentManager(), DialogPatientPicker.class.getSimpleName());
                } else {
                    startActivityForResult(new Intent(getActivity(), PatientInfoEditActivity.class), KEY_ADD_PATIENT);
                }
                break;
            case R.id.btn_next:
                checkAndNext();
                break;
        }
    }

    private void checkAndNext() {
        // patient_id stays 0 until onSelectPatient sets it, so this blocks the step when loading
        // found no patient.
        if (mEntity.getPatient_id() <= 0) {
            showToast("请先选择患者");
            return;
        }
        // Only emptiness is checked here, and the failing field is scrolled into view and focused
        // so the user sees which one is missing.
        String heightStr = edtHeight.getText().toString();
        if (TextUtils.isEmpty(heightStr)) {
            showToast("身高不能为空");
            scrollToView(edtHeight);
            edtHeight.requestFocus();
            return;
        }
        String weightStr = edtWeight.getText().toString();
        if (TextUtils.isEmpty(weightStr)) {
            showToast("体重不能为空");
            scrollToView(edtWeight);
            edtWeight.requestFocus();
            return;
        }
        // Values are stored as the typed strings before the host switches to the next step.
        mEntity.setWeight(weightStr);
        mEntity.setHeight(heightStr);
        ((MedicineConsultApplyContract.View) getActivity()).hostNextStep();
    }

    private void scrollToView(final View view) {
        // getTop is measured within the view's parent, so the scroll lands exactly on the field
        // only when that parent starts at the top of the scroll content.
        scrollView.scrollTo(0, view.getTop());
    }

    /**
     * Wraps the request bean in arguments so initData can read it back after the fragment is
     * created.
     */
    public static MedConsultBasicInfoFragment newInstance(ReqMedicineConsultApplyBean entity) {
        MedConsultBasicInfoFragment fragment = new MedConsultBasicInfoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("data", entity);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * needShow false hides the three info rows and their dividers, and true shows them again;
     * onSelectPatient always passes true.
     */
    private void hideUserBaseInfo(boolean needShow){
        if (!needShow) {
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
     * Fills the visible rows from the chosen patient and stores its id in the request bean, which
     * is what checkAndNext later tests.
     */
    private void onSelectPatient(ResPatientListBean.DataBean patient){
        hideUserBaseInfo(true);

        tvAge.setText(patient.getAge());
        tvGender.setText(patient.getGender_show());
        tvPhone.setText(patient.getPhone_num());
        tvPatientName.setText(patient.getName());

        mEntity.setPatient_id(patient.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-patient result that carries data is handled; cancelled or other
        // results are ignored.
        if (requestCode == KEY_ADD_PATIENT && resultCode == Activity.RESULT_OK
                && data != null) {
            ResPatientListBean.DataBean info = data.getParcelableExtra("result_patient");
            // Reloading with the new patient's id makes setBasicData select that patient, for
            // example id 57 matches the entry whose getId is 57.
            presenter.loadPatientList(info.getId());
        }
    }

    @Override
    public void setBasicData(List<ResPatientListBean.DataBean> patients, int selectedPatientId) {
        // A new picker is built on each load and replaces the previous one, so the dialog always
        // holds the latest list.
        dialogPatientPicker = new DialogPatientPicker();
        dialogPatientPicker.setPatientList(patients);
        // Both the "add patient" entry and a normal pick are routed through the same request code
        // and onSelectPatient paths as the rest of the fragment.
        dialogPatientPicker.setOnItemSelectedListener(new DialogPatientPicker.OnItemSelectedListener() {
            @Override
            public void onClickAddPatient(View view) {
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                startActivityForResult(intent, KEY_ADD_PATIENT);
            }

            @Override
            public void onSelected(List<ResPatientListBean.DataBean> patients, int position) {
                onSelectPatient(patients.get(position));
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

        // With a null or empty list nothing is auto-selected, the info rows stay hidden and
        // patient_id keeps its previous value.
        if (patients != null && patients.size() > 0) {
            int index = 0;
            // Falls back to the first patient when no entry matches.
            ResPatientListBean.DataBean selectedPatient = patients.get(index); // 设置默认
            for (int i= 0; i < patients.size(); i++) {
                ResPatientListBean.DataBean patient = patients.get(i);
                // With selectedPatientId 57, the first patient whose id is 57 wins. With -1, the
                // first patient whose relation code equals SELF wins. If neither matches, index 0
                // is kept.
                if (selectedPatientId > 0 ? patient.getId() == selectedPatientId : patient.getRelation() == Mapping.Relations.SELF.getCode()){
                    index = i;
                    selectedPatient = patient;
                    break;
                }
            }
            // The picker is told to show every loaded patient and starts on the same index that is
            // auto-selected here.
            dialogPatientPicker.setDefaultShowSize(patients.size());
            dialogPatientPicker.setSelectedItem(index);
            onSelectPatient(selectedPatient);
        }
    }
}
