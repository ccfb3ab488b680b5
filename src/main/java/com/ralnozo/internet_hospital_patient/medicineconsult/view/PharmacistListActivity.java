/*
 * Hosts a searchable, filterable pharmacist list made of a search box, a DoctorFilterBar and one
 * PharmacistListFragment placed in fl_container. User actions become presenter refresh calls: the
 * search action, the delete icon, and a city or hospital choice each pass the current search text
 * along. The fragment's pull-to-refresh and load-more requests come back here through the
 * DelegateParentView methods, and the presenter's results arrive through the View methods, which
 * pass them straight to the fragment. The filter bar is given the same container, so
 * showDoctorList runs again after a search or when a filter closes, to bring the list back into
 * view.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistListContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistListFragmentContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.PharmacistListPresenter;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class PharmacistListActivity extends MVPActivityImpl<PharmacistListContract.Presenter>
        implements PharmacistListContract.View, DoctorFilterBar.Callback, PharmacistListFragmentContract.DelegateParentView {

    @BindView(R.id.edt_search_key)
    EditText edtSearchKey;
    @BindView(R.id.iv_icon_delete)
    ImageView ivIconDelete;
    @BindView(R.id.filterBar)
    DoctorFilterBar doctorFilterBar;
    private PharmacistListFragment pharmacistListFragment;

    /**
     * Receives clicks from both bound views. The delete icon empties the box, and the text watcher
     * then hides the icon again. The presenter receives null as the keyword here, not the empty
     * text.
     */
    @OnClick({R.id.iv_back, R.id.iv_icon_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_icon_delete:
                edtSearchKey.setText("");
                presenter.refreshByKeyword(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected PharmacistListContract.Presenter createPresenter() {
        return new PharmacistListPresenter();
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pharmacist_list;
    }
    
    /**
     * Wires the filter bar to this activity and to fl_container, prepares the fragment, attaches
     * the search listeners and finally shows the list as the starting content.
     */
    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("用药咨询");

        doctorFilterBar.setCallback(this);
        doctorFilterBar.setContainerId(R.id.fl_container);
        // Restored from the fragment manager when present, else created once and reused.
        // showDoctorList and every forwarding method below use this field, so it must exist
        // before any presenter result arrives.
        pharmacistListFragment = (PharmacistListFragment) getSupportFragmentManager()
                .findFragmentByTag(PharmacistListFragment.class.getSimpleName());
        if (pharmacistListFragment == null) {
            pharmacistListFragment = new PharmacistListFragment();
        }

        // Only afterTextChanged acts. The delete icon is visible only while the trimmed text is
        // non-empty, so a box holding just spaces hides it.
        edtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = edtSearchKey.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ivIconDelete.setVisibility(View.GONE);
                } else {
                    ivIconDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Consumes only IME_ACTION_SEARCH by returning true, and returns false for other actions
        // so their default handling runs. It closes any open filter, shows the list, then searches
        // with the raw, untrimmed text.
        edtSearchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索功能
                doctorFilterBar.hideAllFilter();
                showDoctorList();
                presenter.refreshByKeyword(edtSearchKey.getText().toString());
                return true;
            }
            return false;
        });

        showDoctorList();
    }

    /**
     * 展示专家列表
     */
    private void showDoctorList() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (!pharmacistListFragment.isAdded()) {
            transaction.add(R.id.fl_container,
                    pharmacistListFragment,
                    pharmacistListFragment.getClass().getSimpleName());
        } else {
            transaction.show(pharmacistListFragment);
        }
        transaction.commit();
    }

    /**
     * Clears the hospital filter before refreshing by area, because a hospital chosen under a
     * previous city would no longer apply. The first argument is null, the city name goes second
     * and the current search text third.
     */
    @Override
    public void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX area) {
        presenter.resetHospitalFilter();
        presenter.refreshByArea(null, area.getName(), edtSearchKey.getText().toString());
    }

    @Override
    public void onHospitalSelect(ResHospitalListBean.DataBean hospital) {
        presenter.refreshByHospital(hospital.getName(), edtSearchKey.getText().toString());
    }

    @Override
    public void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean department) {

    }

    /**
     * Clears focus and hides the keyboard only when the focused view is an EditText, then restores
     * the list in the shared container.
     */
    @Override
    public void onHideFilterBar(Fragment fragment) {
        View view = this.getCurrentFocus();
        if (view != null && (view instanceof EditText)) {
            view.clearFocus();
            // 隐藏键盘
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        // 显示专家列表
        showDoctorList();
    }

    /**
     * Called by the fragment through its cast of getActivity(). The presenter decides which page
     * to fetch.
     */
    @Override
    public void delegateDoctorListLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void delegateDoctorListRefreshCurrent() {
        presenter.refresh();
    }

    /**
     * Passes page and totalPage unchanged; the fragment uses them to choose between replacing and
     * appending rows.
     */
    @Override
    public void setDoctorList(List<ResDoctorListBean.DataBean> records, int page, int totalPage) {
        pharmacistListFragment.setDoctorList(records, page, totalPage);
    }

    @Override
    public void setLoadMoreFail() {
        pharmacistListFragment.setLoadMoreFail();
    }

    /**
     * Maps to the fragment's refreshFail, which stops the spinner and shows its error view.
     */
    @Override
    public void setRefreshFail() {
        pharmacistListFragment.refreshFail();
    }

    @Override
    public void endRefresh() {
        pharmacistListFragment.endRefresh();
    }
}
