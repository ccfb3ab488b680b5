/*
 * Collects the first page of the renewal request: which patient it is for, plus height and weight,
 * all written into the shared ReqChronicApplyBean. initData asks the presenter to load the patient
 * list, and setBasicData then builds a patient picker, preselects a patient and shows that
 * patient's details. Choosing or adding a patient updates the bean's patient id. The next button
 * validates the page, lets the user choose an import type, and asks the host activity, which must
 * implement ChronicApplyContract.View, to show the matching next page.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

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
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyBasicInfoContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.presenter.ChronicApplyBasicInfoPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.widget.EditTextUtils;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPatientPicker;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogPrescriptionImportType;
import com.ralnozo.internet_hospital_patient.user.view.PatientInfoEditActivity;
import com.evnonor.framework.base.BaseDialogFragment;

import java.util.List;

public class ChronicApplyBasicInfoFragment extends MVPCompatFragmentImpl<ChronicApplyBasicInfoContract.Presenter> implements ChronicApplyBasicInfoContract.View {
    /**
     * Request code for PatientInfoEditActivity, used both when no patients exist and from the
     * picker's add entry; onActivityResult reloads the list around the new patient.
     */
    private static final int REQ_CODE_ADD_PATIENT = 300;
    @BindView(R.id.tv_label_patient_name)
    TextView tvLabelPatientName;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_label_gender)
    TextView tvLabelGender;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.divider_gender)
    View dividerGender;
    @BindView(R.id.tv_label_age)
    TextView tvLabelAge;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.divider_age)
    View dividerAge;
    @BindView(R.id.tv_label_phone)
    TextView tvLabelPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.divider_phone)
    View dividerPhone;
    @BindView(R.id.tv_label_height)
    TextView tvLabelHeight;
    @BindView(R.id.edt_height)
    EditText edtHeight;
    @BindView(R.id.tv_label_cm)
    TextView tvLabelCm;
    @BindView(R.id.tv_label_weight)
    TextView tvLabelWeight;
    @BindView(R.id.edt_weight)
    EditText edtWeight;
    @BindView(R.id.tv_label_kg)
    TextView tvLabelKg;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Request bean read from the arguments; a patient_id above 0 marks a chosen patient, which
     * checkAndNext requires.
     */
    private ReqChronicApplyBean mEntity;
    /**
     * Null until setBasicData runs, and replaced on each list load.
     */
    private DialogPatientPicker dialogPatientPicker;

    @OnClick({R.id.tv_patient_name, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_patient_name:
                // With no picker yet or an empty list there is nothing to pick from, so the tap
                // goes straight to adding a patient.
                if (dialogPatientPicker == null || dialogPatientPicker.getPatientList() == null || dialogPatientPicker.getPatientList().size() <= 0) {
                    startActivityForResult(new Intent(getActivity(), PatientInfoEditActivity.class), REQ_CODE_ADD_PATIENT);
                } else {
                    dialogPatientPicker.show(getFragmentManager(), DialogPatientPicker.class.getSimpleName());
                }
                break;
            case R.id.btn_next:
                checkAndNext();
                break;
        }
    }

    /**
     * Checks run in the order patient, height, weight and stop at the first failure, scrolling to
     * and focusing the empty field. The bean is written only once all checks pass. Only emptiness
     * is tested here; the input filters set in initView govern what can be typed.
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
        mEntity.setWeight(weight);
        mEntity.setHeight(height);

        DialogPrescriptionImportType dialogPrescriptionImportType = new DialogPrescriptionImportType();
        // The type the user picks in the dialog is forwarded to showNextFragment.
        dialogPrescriptionImportType.setCallBack(type -> showNextFragment(type));
        dialogPrescriptionImportType.show(getFragmentManager(), DialogPrescriptionImportType.class.getSimpleName());
    }

    /**
     * The cast requires the host activity to implement ChronicApplyContract.View. For example,
     * type 1 adds the local-upload page, while type 2, or any other value, adds the import page.
     */
    private void showNextFragment(int type) {
        //1-本地上传，其他-导入处方
        if (type == 1) {
            ((ChronicApplyContract.View) getActivity()).showLocalUploadFragment();
        } else {
            ((ChronicApplyContract.View) getActivity()).showImportPrescriptionFragment();
        }
    }

    /**
     * false hides the age, gender and phone rows with their dividers, and true shows them; they
     * stay hidden until onSelectPatient fills them.
     */
    private void hideUserBaseInfo(boolean isShow) {
        if (!isShow) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.chronic_fragment_apply_basic_info;
    }

    /**
     * The bean travels under the key entity, which initData reads back.
     */
    public static ChronicApplyBasicInfoFragment newInstance(ReqChronicApplyBean reqChronicApplyBean) {
        ChronicApplyBasicInfoFragment fragment = new ChronicApplyBasicInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entity", reqChronicApplyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        mEntity = bundle.getParcelable("entity");
        hideUserBaseInfo(false);
        // Passes -1 when no patient id was supplied, so setBasicData falls back to the self entry;
        // a supplied id is preselected instead.
        presenter.loadPatientList((mEntity == null || mEntity.getPatient_id() == 0) ? -1 : mEntity.getPatient_id());
        //从外面携带过来的有效ID,就不要给修改了
        tvPatientName.setEnabled(mEntity.getPatient_id() == 0);
    }

    @Override
    protected ChronicApplyBasicInfoContract.Presenter createPresenter() {
        return new ChronicApplyBasicInfoPresenter();
    }

    @Override
    protected void initView() {
        edtHeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
        edtWeight.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter()});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加患者
        if (requestCode == REQ_CODE_ADD_PATIENT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The new patient's id is passed so the reloaded list preselects that patient.
                    ResPatientListBean.DataBean bean = data.getParcelableExtra("result_patient");
                    presenter.loadPatientList(bean.getId());
                }
            }
        }
    }

    @Override
    public void setBasicData(List<ResPatientListBean.DataBean> list, int position) {
        // A fresh picker replaces any earlier one on every load.
        dialogPatientPicker = new DialogPatientPicker();
        dialogPatientPicker.setPatientList(list);
        dialogPatientPicker.setOnItemSelectedListener(new DialogPatientPicker.OnItemSelectedListener() {
            @Override
            public void onClickAddPatient(View view) {
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                startActivityForResult(intent, REQ_CODE_ADD_PATIENT);
            }

            @Override
            public void onSelected(List<ResPatientListBean.DataBean> list, int position) {
                onSelectPatient(list.get(position));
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
        //默认选中第一个，优先选中指定患者或本人
        if (list != null && list.size() > 0) {
            ResPatientListBean.DataBean dataBean = list.get(0);
            int showPosition = 0;
            for (int i = 0; i < list.size(); i++) {
                ResPatientListBean.DataBean item = list.get(i);
                //是本人数据
                if (position <= 0) {
                    if (item.getRelation() == Mapping.Relations.SELF.getCode()) {
                        showPosition = i;
                        dataBean = item;
                        break;
                    }
                    continue;
                }
                //选择了其中一个
                if (item.getId() == position) {
                    showPosition = i;
                    dataBean = item;
                    break;
                }
            }
            // Sets the picker's size and selection to match, then fills the page as if the user
            // had chosen dataBean.
            dialogPatientPicker.setDefaultShowSize(list.size());
            dialogPatientPicker.setSelectedItem(showPosition);
            onSelectPatient(dataBean);
        }
    }

    /**
     * Shows the detail rows, fills them, and records the id in the bean; the patient check in
     * checkAndNext reads that id.
     */
    private void onSelectPatient(ResPatientListBean.DataBean bean) {
        hideUserBaseInfo(true);
        tvAge.setText(bean.getAge());
        tvGender.setText(bean.getGender_show());
        tvPhone.setText(bean.getPhone_num());
        tvPatientName.setText(bean.getName());

        mEntity.setPatient_id(bean.getId());
    }

    private void scrollToView(View view) {
        // Uses the view's top offset within its parent as the scroll position.
        scrollView.scrollTo(0, view.getTop());
    }
}
