/*
 * Hosts the doctor list fragment beneath a search box and a DoctorFilterBar, and passes calls
 * between that fragment and the presenter. Keyword searches, city, hospital and department picks,
 * and the fragment's delegated refresh and load-more requests each become presenter calls. The
 * presenter's results come back through the View methods, which forward them straight to the
 * fragment. The show-type extra decides the title and fragment type; a target-department extra
 * opens the department filter first instead of loading the list.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DepartmentListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.DepartmentListPresenter;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class DepartmentListActivity extends MVPActivityImpl<DepartmentListContract.Presenter> implements DepartmentListContract.View, DoctorListFragmentContract.DelegateParentView, DoctorFilterBar.Callback {
    /**
     * Intent extras read in initData; a missing show type means SHOW_TYPE_NORMAL.
     */
    public static final String EXTRA_SHOW_TYPE = "extra_show_type";
    public static final String EXTRA_TARGET_DEPARTMENT_NAME = "extra_target_department_name";
    public static final int SHOW_TYPE_ONLINE_CONSULT = 1;
    public static final int SHOW_TYPE_NORMAL = 2;
    @BindView(R.id.edt_search_key)
    EditText edtSearchKey;
    @BindView(R.id.iv_icon_delete)
    ImageView ivIconDelete;
    @BindView(R.id.filterBar)
    DoctorFilterBar doctorFilterBar;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    /**
     * Created in initData and added to fl_container only when showDoctorList first runs; the
     * forwarding methods below assume initData has already run.
     */
    DepartmentDoctorListFragment doctorListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_list;
    }

    @Override
    protected void initView() {
        super.initView();
        doctorFilterBar.setCallback(this);
        // Filter panels are placed in the same fl_container that holds the list fragment, so the
        // search and filter paths call showDoctorList to bring the list back.
        doctorFilterBar.setContainerId(R.id.fl_container);
        edtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only shows or hides the clear icon; because of the trim, whitespace-only text
                // counts as empty. Typing alone never starts a search.
                if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
                    ivIconDelete.setVisibility(View.GONE);
                } else {
                    ivIconDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        edtSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action queries; returning true consumes it, and any
                // other action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doctorFilterBar.hideAllFilter();
                    showDoctorList();
                    presenter.doctorListRefreshByKeyword(edtSearchKey.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Any value other than SHOW_TYPE_NORMAL, including SHOW_TYPE_ONLINE_CONSULT, gives the
        // online-consult title and fragment.
        int showType = intent.getIntExtra(EXTRA_SHOW_TYPE, SHOW_TYPE_NORMAL);
        if (showType == SHOW_TYPE_NORMAL) {
            setToolbarTitle("科室");
            doctorListFragment = DepartmentDoctorListFragment.newInstance(DepartmentDoctorListFragment.TYPE_DEPARTMENT_LIST);
        } else {
            setToolbarTitle("在线问诊");
            doctorListFragment = DepartmentDoctorListFragment.newInstance(DepartmentDoctorListFragment.TYPE_ONLINE_CONSULT_LIST);
        }
        String targetDepartment = intent.getStringExtra(EXTRA_TARGET_DEPARTMENT_NAME);
        // With no target department the list is added and loaded at once. Otherwise the list
        // fragment is not added here, and the department filter opens with that department
        // preselected, so the first load waits for a filter callback.
        if (TextUtils.isEmpty(targetDepartment)) {
            showDoctorList();
            presenter.doctorListRefreshCurrent();
        } else {
            doctorFilterBar.setSelectedDepartment(targetDepartment);
            doctorFilterBar.openSelectDepartmentFilter();
        }
    }

    @Override
    protected DepartmentListContract.Presenter createPresenter() {
        return new DepartmentListPresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_icon_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_icon_delete:
                // Clears the field, then reloads through the presenter with null as the keyword.
                edtSearchKey.setText("");
                presenter.doctorListRefreshByKeyword(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void setDoctorList(List<ResDoctorListBean.DataBean> list, int currentPage, int lastPage) {
        // The fragment ignores these calls once it has no activity, and refreshFail and
        // setLoadMoreFail also reset its spinner or footer.
        doctorListFragment.setDoctorList(list, currentPage, lastPage);
    }

    @Override
    public void setDoctorListRefreshFail() {
        doctorListFragment.refreshFail();
    }

    @Override
    public void setDoctorListLoadMoreFail() {
        doctorListFragment.setLoadMoreFail();
    }

    @Override
    public void delegateDoctorListLoadMore() {
        presenter.doctorListLoadMore();
    }

    @Override
    public void delegateDoctorListRefreshCurrent() {
        presenter.doctorListRefreshCurrent();
    }

    /**
     * Unlike onDepartmentSelect, this path also closes all filters and makes sure the list is
     * showing before querying by department id together with the current search text.
     */
    @Override
    public void delegateDoctorListRefresh(Integer id) {
        doctorFilterBar.hideAllFilter();
        showDoctorList();
        presenter.doctorListRefreshByDepartment(id, edtSearchKey.getText().toString());
    }

    @Override
    public void onHideFilterBar(Fragment fragment) {
        // Focus is cleared and the keyboard hidden only when an EditText has focus; the list is
        // shown in every case.
        View focusView = getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            focusView.clearFocus();
            ImeUtil.hideSoftKeyboard(getActivity(), focusView);
        }
        showDoctorList();
    }

    @Override
    public void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX child) {
        // A new city clears the hospital filter first, then queries with the bar's province name,
        // the picked city's name and the current search text.
        presenter.resetHospitalFilter();
        presenter.doctorListRefreshByArea(doctorFilterBar.getProvinceName(), child.getName(), edtSearchKey.getText().toString());
    }

    @Override
    public void onHospitalSelect(ResHospitalListBean.DataBean dataBean) {
        presenter.doctorListRefreshByHospital(dataBean.getName(), edtSearchKey.getText().toString());
    }

    @Override
    public void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean childrenBean) {
        presenter.doctorListRefreshByDepartment(childrenBean.getId(), edtSearchKey.getText().toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Dropping the saved support-fragment state stops the FragmentManager from restoring the
        // old list fragment. Otherwise it would sit in fl_container beside the new instance
        // created in initData.
        outState.putParcelable("android:support:fragments", null);
    }

    private void showDoctorList() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first call adds the fragment, tagged with its simple class name; later calls only
        // show it again.
        if (!doctorListFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, doctorListFragment, doctorListFragment.getClass().getSimpleName());
        } else {
            fragmentTransaction.show(doctorListFragment);
        }
        fragmentTransaction.commit();
    }

}
