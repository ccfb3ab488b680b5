/*
 * Runs a two-step consultation request form. One request bean is filled from the intent extras and
 * passed to both a basic-info fragment and an apply-info fragment, which share fl_container.
 * hostNextStep adds the second fragment over the first with a back-stack entry, and
 * hostPreviousStep pops that entry. The system back key and the toolbar back button both ask for
 * confirmation before finishing. Saved fragment state is discarded, so a recreated activity starts
 * again from the first step.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.OnlineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.OnlineConsultApplyPresenter;
import com.evnonor.framework.base.BaseDialogFragment;

public class OnlineConsultApplyActivity extends MVPActivityImpl<OnlineConsultApplyContract.Presenter> implements OnlineConsultApplyContract.View {
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";
    public static final String EXTRA_DOCTOR_ID = "extra_doctor_id";
    public static final String EXTRA_CONSULT_TYPE = "extra_consult_type";
    public static final String EXTRA_ORDER_SOURCE = "extra_order_source";
    public static final String EXTRA_DOCTOR_DEPARTMENT_NAME = "extra_doctor_department_name";
    public static final String EXTRA_DOCTOR_NAME = "extra_doctor_name";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private int consultType = Mapping.ConsultMethod.PICTURE.getCode();
    private int orderSource = Mapping.OrderSource.NORMAL_CLINIC.getCode();
    private int patientId;
    private int doctorId;
    private String doctorDepartmentName;
    private String doctorName;

    private OnlineConsultBasicInfoFragment mBasicInfoFragment;
    private OnlineConsultApplyInfoFragment mApplyInfoFragment;
    private ReqConsultApplyBean mEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_consult_apply;
    }

    @Override
    protected void initView() {
        super.initView();

        // Missing extras keep the defaults: picture consultation, normal clinic, and 0 for both
        // the patient id and the doctor id. Any consult type other than picture gets the other
        // title.
        consultType = getIntent().getIntExtra(EXTRA_CONSULT_TYPE, consultType);
        orderSource = getIntent().getIntExtra(EXTRA_ORDER_SOURCE, orderSource);
        patientId = getIntent().getIntExtra(EXTRA_PATIENT_ID, patientId);
        doctorId = getIntent().getIntExtra(EXTRA_DOCTOR_ID, 0);
        doctorDepartmentName = getIntent().getStringExtra(EXTRA_DOCTOR_DEPARTMENT_NAME);
        doctorName = getIntent().getStringExtra(EXTRA_DOCTOR_NAME);

        if (consultType == Mapping.ConsultMethod.PICTURE.getCode()) {
            setToolbarTitle("图文问诊");
        } else {
            setToolbarTitle("视语问诊");
        }

        // The same bean instance goes to both fragments; the doctor's department and name are
        // stored in its local data rather than as request fields.
        mEntity = new ReqConsultApplyBean();
        mEntity.setInquiry_type(consultType);
        mEntity.setDoctor_id(doctorId);
        mEntity.setOrder_source(orderSource);
        mEntity.setPatient_id(patientId);
        mEntity.getLocalData().setDoctorDepartmentName(doctorDepartmentName);
        mEntity.getLocalData().setDoctorName(doctorName);

        mBasicInfoFragment = OnlineConsultBasicInfoFragment.newInstance(mEntity);
        mApplyInfoFragment = OnlineConsultApplyInfoFragment.newInstance(mEntity);

        showBasicFragment();
    }

    @Override
    protected OnlineConsultApplyContract.Presenter createPresenter() {
        return new OnlineConsultApplyPresenter();
    }

    private void showApplyInfoFragment() {
        if (!mApplyInfoFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            final String tag = mApplyInfoFragment.getClass().getSimpleName();
            transaction.add(R.id.fl_container, mApplyInfoFragment, tag);
            transaction.hide(mBasicInfoFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(tag);
            transaction.commit();

            // Runs the commit at once so isAdded is true straight afterwards, which keeps a quick
            // second hostNextStep from adding the fragment twice.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    private void showBasicFragment() {
        // On first show, the basic fragment is added and shown. Once it is added, this pops the
        // top back-stack entry instead, which undoes the apply-info fragment's add and hide and so
        // shows the basic fragment again; with nothing on the back stack, the pop has no effect.
        if (!mBasicInfoFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, mBasicInfoFragment, mBasicInfoFragment.getClass().getSimpleName());
            transaction.show(mBasicInfoFragment);
            if (mApplyInfoFragment.isAdded()) {
                transaction.hide(mApplyInfoFragment);
            }
            transaction.commit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void hostNextStep() {
        showApplyInfoFragment();
    }

    @Override
    public void hostPreviousStep() {
        showBasicFragment();
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment back stack; it always asks whether to quit, and only the
        // right-hand button finishes the activity, so going from step two back to step one happens
        // only through hostPreviousStep.
        new DialogConfirm.Builder()
                .content("是否退出申请单填写？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        OnlineConsultApplyActivity.this.finish();
                    }
                })
                .build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Without this, the fragment manager would restore the old fragments into fl_container
        // while initView adds fresh, not-yet-added instances, leaving both in the container.
        super.onSaveInstanceState(outState);
        // 清除已保存的 Fragment 状态，避免重建时自动恢复
        outState.putParcelable("android:support:fragments", null);
    }
}
