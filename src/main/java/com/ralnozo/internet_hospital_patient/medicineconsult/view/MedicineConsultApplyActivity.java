/*
 * Hosts the two-step medicine consultation form. It reads the pharmacist id, which is required,
 * and an optional patient id from the intent, puts both into one request bean, and creates the
 * basic-info and apply-info fragments from that bean. The basic-info fragment is shown first.
 * hostNextStep adds the apply fragment on the back stack over the hidden basic one, and
 * hostPreviousStep pops that entry. The system back key and the toolbar back icon both ask for
 * confirmation before finishing.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.MedicineConsultApplyContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.MedicineConsultApplyPresenter;
import com.evnonor.framework.base.BaseDialogFragment;

/**
 * 用药咨询申请单
 */

public class MedicineConsultApplyActivity extends MVPActivityImpl<MedicineConsultApplyContract.Presenter> implements MedicineConsultApplyContract.View {
    /**
     * Intent extra keys; the caller must supply a pharmacist id greater than 0, while the patient
     * id may be omitted.
     */
    public static final String EXTRA_PHARMACIST_ID = "extra_pharmacist_id";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";

    private MedConsultBasicInfoFragment mBasicInfoFragment;

    private MedConsultApplyInfoFragment mApplyInfoFragment;

    /**
     * 0 when no patient was passed, which leaves the basic-info fragment free to pick one.
     */
    private int patientId;
    private int pharmacistId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medicine_consult_apply;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("用药咨询");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        pharmacistId = intent.getIntExtra(EXTRA_PHARMACIST_ID, 0);
        patientId = intent.getIntExtra(EXTRA_PATIENT_ID, 0);

        // Missing or non-positive pharmacist ids end the activity before any fragment is created.
        if(pharmacistId <= 0){
            showToast("参数错误，药师ID不能为空");
            finish();
            return;
        }
        ReqMedicineConsultApplyBean entity = new ReqMedicineConsultApplyBean();
        entity.setDoctor_id(pharmacistId);
        entity.setPatient_id(patientId);
        // Both fragments are built from the same bean instance, each holding it in its own
        // arguments.
        mBasicInfoFragment = MedConsultBasicInfoFragment.newInstance(entity);
        mApplyInfoFragment = MedConsultApplyInfoFragment.newInstance(entity);
        showBasicFragment();
    }

    @Override
    protected MedicineConsultApplyContract.Presenter createPresenter() {
        return new MedicineConsultApplyPresenter();
    }

    /**
     * The first call adds the basic fragment. Later calls come from hostPreviousStep and pop the
     * back stack, which undoes the add of the apply fragment and the hide of the basic one.
     */
    private void showBasicFragment() {
        if (!mBasicInfoFragment.isAdded()){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_container, mBasicInfoFragment, mBasicInfoFragment.getClass().getSimpleName());
            ft.show(mBasicInfoFragment);
            if (mApplyInfoFragment.isAdded())
                ft.hide(mApplyInfoFragment);
            ft.commit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void showApplyInfoFragment() {
        // Does nothing while the apply fragment is already added; after a pop it is removed again,
        // so a later next step can add it anew.
        if (!mApplyInfoFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fl_container, mApplyInfoFragment, mApplyInfoFragment.getClass().getSimpleName());
            ft.hide(mBasicInfoFragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Putting this transaction on the back stack is what lets showBasicFragment return
            // with popBackStack.
            ft.addToBackStack(mApplyInfoFragment.getClass().getSimpleName());
            ft.commit();
            // Running the commit immediately makes isAdded reflect the new state before the next
            // call.
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the support library's saved fragment state stops a recreated activity from
        // restoring old fragment instances from the bundle.
        outState.putParcelable("android:support:fragments", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never pops the fragment stack directly; the activity
        // finishes only when the right-hand confirm button is pressed.
        new DialogConfirm.Builder()
                .content("是否退出申请单填写？")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        MedicineConsultApplyActivity.this.finish();
                    }
                })
                .build().show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void hostNextStep() {
        showApplyInfoFragment();
    }

    @Override
    public void hostPreviousStep() {
        showBasicFragment();
    }
}
