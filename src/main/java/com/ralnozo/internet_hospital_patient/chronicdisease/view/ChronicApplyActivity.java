/*
 * Hosts the chronic-renewal application form as one activity that swaps three fragments inside
 * fl_container. initData builds a single ReqChronicApplyBean from the intent extras and hands it
 * to all three fragments, so each page fills in the same request. The basic-info page is added
 * first. The import-prescription and local-upload pages are added on top of it with back-stack
 * entries, and showBasicInfoFragment returns to the first page by popping that stack.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.ChronicApplyContract;
import com.ralnozo.internet_hospital_patient.chronicdisease.presenter.ChronicApplyPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.evnonor.framework.base.BaseDialogFragment;

public class ChronicApplyActivity extends MVPActivityImpl<ChronicApplyContract.Presenter> implements ChronicApplyContract.View {
    //上个页面传入的当前医生医生
    public static final String EXTRA_DOCTOR_ID = "extra_doctor_id";
    /**
     * Extras read in initData: the doctor and patient ids default to 0 when absent, and the order
     * source defaults to the NORMAL_CLINIC code.
     */
    public static final String EXTRA_ORDER_SOURCE = "extra_order_source";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";

    /**
     * Request under construction; it is created only in initData and passed to every page fragment
     * through newInstance.
     */
    private ReqChronicApplyBean mEntity;

    /**
     * Each page fragment is created once per initData and then reused; the show methods check
     * isAdded so an instance is not added twice.
     */
    private ChronicApplyBasicInfoFragment mBasicInfoFragment;
    private PrescriptionImportFragment mPrescriptionImportFragment;
    private LocalUploadFragment mLocalUploadFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.chronic_activity_apply;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        setToolbarTitle("慢病续方");

        int docId = getIntent().getIntExtra(EXTRA_DOCTOR_ID, 0);
        int order_source = getIntent().getIntExtra(EXTRA_ORDER_SOURCE, Mapping.OrderSource.NORMAL_CLINIC.getCode());
        // A patient id of 0 means none was passed, and the basic-info page then lets the user pick
        // one; a non-zero id locks the name field there.
        int patient_id = getIntent().getIntExtra(EXTRA_PATIENT_ID, 0);
        mEntity = new ReqChronicApplyBean();
        mEntity.setDoctor_id(docId);
        mEntity.setOrder_source(order_source);
        mEntity.setPatient_id(patient_id);

        mBasicInfoFragment = ChronicApplyBasicInfoFragment.newInstance(mEntity);
        mPrescriptionImportFragment = PrescriptionImportFragment.newInstance(mEntity);
        mLocalUploadFragment = LocalUploadFragment.newInstance(mEntity);

        showBasicInfoFragment();
    }

    @Override
    protected ChronicApplyContract.Presenter createPresenter() {
        return new ChronicApplyPresenter();
    }

    /**
     * Back never reaches super, so the key does not pop the fragment back stack. It always asks
     * for confirmation, and the right-hand (confirm) button finishes the whole activity,
     * discarding the form.
     */
    @Override
    public void onBackPressed() {
        new DialogConfirm.Builder().content("是否退出申请单填写？").negativeMenuText("取消").positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback() {

                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        ChronicApplyActivity.this.finish();
                    }
                }).build()
                .show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears the saved fragment state under the support library's key, so a recreated activity
        // does not restore old fragments next to the fresh instances that initData creates.
        outState.putParcelable("android:support:fragments", null);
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
    public void showBasicInfoFragment() {
        // The first call adds the page and hides whichever sub-page is visible. Once this page is
        // added, the only way to leave it is through a sub-page, so popping the top back-stack
        // entry undoes that sub-page's add-and-hide and shows this page again.
        if (!mBasicInfoFragment.isAdded()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fl_container, mBasicInfoFragment, mBasicInfoFragment.getClass().getSimpleName());
            transaction.show(mBasicInfoFragment);

            if (mLocalUploadFragment.isAdded() && !mLocalUploadFragment.isHidden()) {
                transaction.hide(mLocalUploadFragment);
            }
            if (mPrescriptionImportFragment.isAdded() && !mPrescriptionImportFragment.isHidden()) {
                transaction.hide(mPrescriptionImportFragment);
            }
            transaction.commit();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void showImportPrescriptionFragment() {
        // Adds the import page over the hidden basic-info page and records it on the back stack
        // under its class name, which lets showBasicInfoFragment return by popping.
        if (!mPrescriptionImportFragment.isAdded()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            String tag = mPrescriptionImportFragment.getClass().getSimpleName();
            transaction.add(R.id.fl_container, mPrescriptionImportFragment, tag);
            transaction.hide(mBasicInfoFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(tag);
            transaction.commit();
            // Runs the commit now so isAdded becomes true at once; without this, a second tap
            // before the queued transaction ran would add the fragment again.
            manager.executePendingTransactions();
        }
    }

    @Override
    public void showLocalUploadFragment() {
        // Same flow as showImportPrescriptionFragment, for the local-upload page.
        if (!mLocalUploadFragment.isAdded()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            String tag = mLocalUploadFragment.getClass().getSimpleName();
            transaction.add(R.id.fl_container, mLocalUploadFragment, tag);
            transaction.hide(mBasicInfoFragment);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.addToBackStack(tag);
            transaction.commit();
            manager.executePendingTransactions();
        }
    }
}
