/*
 * Shows the account's patients in a list and sends each tap either back to the caller or to the
 * edit screen. The presenter's refresh drives it: a load ends in setData, which shows the list or
 * the empty layout, or in setLoadFail, which shows the error layout with its retry button.
 * initData reads the picker flag before the first refresh. onActivityResult reloads whenever a
 * started add or edit screen comes back with RESULT_OK. The three content views start hidden, so
 * none of them shows until a load answers.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.user.contract.PatientListContract;
import com.ralnozo.internet_hospital_patient.user.presenter.PatientListPresenter;

import java.util.List;

/**
 * Lists the patients of the account. Started with BUNDLE_TYPE true it is a picker: a tap returns
 * the patient under BUNDLE_DATA with RESULT_OK. Otherwise a tap opens the patient for editing.
 */
public class PatientListActivity extends MVPActivityImpl<PatientListContract.Presenter> implements PatientListContract.View {

    /**
     * Both codes are used only to start the screens. onActivityResult never looks at them, so a
     * RESULT_OK from either one reloads the list.
     */
    private static final int REQ_ADD_PATIENT = 200;
    private static final int REQ_EDIT_PATIENT = 201;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    View layoutEmpty;
    @BindView(R.id.layout_error)
    View layoutError;

    /**
     * Read once in initData from BUNDLE_TYPE. It stays false when the extra is absent, which gives
     * the edit behaviour.
     */
    private boolean isSelectMode = false;
    /**
     * Built in initView with no rows. setData replaces its list, and onPatientItemClick reads the
     * tapped row back from it, so both need initView to have run first.
     */
    private BaseQuickAdapter<ResPatientListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_list;
    }

    @Override
    protected PatientListContract.Presenter createPresenter() {
        return new PatientListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("就诊人管理");
        // All three panes start hidden; setData or setLoadFail later makes exactly one of them
        // visible.
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<ResPatientListBean.DataBean, BaseViewHolder>(R.layout.item_patient_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResPatientListBean.DataBean item) {
                // Stays empty if no Relations entry has the item's code. If several entries share
                // the code, the last one in declaration order wins, because the loop never breaks.
                String relation = "";
                for (Mapping.Relations relations : Mapping.Relations.values()) {
                    if (relations.getCode() == item.getRelation()) {
                        relation = relations.getName();
                    }
                }
                // Gender text and age are joined by three spaces; a gender text G with age 30
                // shows as "G   30".
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_relation, relation)
                        .setText(R.id.tv_gender_age, item.getGender_show() + "   " + item.getAge())
                        .setText(R.id.tv_phone, item.getPhone_num());
            }
        };
        // The click logic lives in onPatientItemClick, which looks the row up in the adapter's
        // current data.
        adapter.setOnItemClickListener(this::onPatientItemClick);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Set before refresh, so taps on the loaded rows already see the right mode.
        isSelectMode = intent.getBooleanExtra(Constants.BUNDLE_TYPE, false);
        presenter.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adding, editing and deleting all return RESULT_OK; the list is loaded again.
        if (resultCode == RESULT_OK) {
            presenter.refresh();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_add_patient, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_patient:
                // Started without a patient id, unlike the edit path in onPatientItemClick. A
                // RESULT_OK return reloads the list.
                startActivityForResult(new Intent(this, PatientInfoEditActivity.class), REQ_ADD_PATIENT);
                break;
            case R.id.btn_retry:
                // Retry runs the same load again; setData or setLoadFail then decides what
                // replaces the error layout.
                presenter.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(List<ResPatientListBean.DataBean> data) {
        // A successful load always clears any earlier error state first.
        layoutError.setVisibility(View.GONE);
        // Null and empty both count as having no patients.
        if (data == null || data.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter gets the new list in every case, including null or empty, not only when
        // there are rows.
        adapter.setNewData(data);
    }

    @Override
    public void setLoadFail() {
        // The adapter's rows stay as they were and only visibility changes, so a later setData
        // decides what shows.
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    private void onPatientItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which setData last replaced.
        ResPatientListBean.DataBean patient = (ResPatientListBean.DataBean) adapter.getData().get(position);
        if (isSelectMode) {
            Intent intent = new Intent();
            // The whole bean goes back to the caller; putExtra accepts it only because its type is
            // Serializable or Parcelable.
            intent.putExtra(Constants.BUNDLE_DATA, patient);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent(this, PatientInfoEditActivity.class);
            // Only the id is passed, not the bean. A RESULT_OK return from the edit screen makes
            // onActivityResult reload this list.
            intent.putExtra(PatientInfoEditActivity.EXTRA_PATIENT_ID, patient.getId());
            startActivityForResult(intent, REQ_EDIT_PATIENT);
        }
    }
}
