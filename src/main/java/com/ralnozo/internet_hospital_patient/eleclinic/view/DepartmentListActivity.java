/*
 * Hosts a search box, a DoctorFilterBar and the doctor list fragment, which share the fl_container
 * area. Every query goes to the presenter: the search key, the clear icon, and city, department or
 * hospital picks. The presenter answers through setDoctorList and the two failure methods, which
 * forward to the fragment. In the other direction, the fragment's refresh and load-more requests
 * reach the presenter through the delegate methods. Queries that carry a keyword read it from the
 * search box at call time.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.DoctorFilterBar;
import com.ralnozo.internet_hospital_patient.eleclinic.contract.DepartmentListContract;
import com.ralnozo.internet_hospital_patient.eleclinic.contract.DoctorListFragmentContract;
import com.ralnozo.internet_hospital_patient.eleclinic.presenter.DepartmentListPresenter;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

/**
 * 24小时电子门诊 - 搜索医生 - 选择科室
 */
public class DepartmentListActivity extends MVPActivityImpl<DepartmentListContract.Presenter>
        implements DepartmentListContract.View, DoctorListFragmentContract.DelegateParentView,
        DoctorFilterBar.Callback {

    @BindView(R.id.edt_search_key)
    EditText edtSearchKey;
    @BindView(R.id.iv_icon_delete)
    ImageView ivIconDelete;
    @BindView(R.id.filterBar)
    DoctorFilterBar doctorFilterBar;

    /**
     * Created together with the activity and reused for its whole life. showDoctorList adds it
     * only once.
     */
    DepartmentDoctorListFragment doctorListFragment = new DepartmentDoctorListFragment();

    /**
     * On the first call the fragment is added with its class's simple name as tag. Later calls
     * only show it, which is needed when it has been hidden. commit is asynchronous, so the
     * fragment is not attached when this method returns.
     */
    private void showDoctorList() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!doctorListFragment.isAdded()) {
            ft.add(R.id.fl_container, doctorListFragment, doctorListFragment.getClass().getSimpleName());
        } else {
            ft.show(doctorListFragment);
        }
        ft.commit();
    }

    @Override
    public void autoDoctorListRefresh() {
        doctorListFragment.autoRefresh();
    }

    @Override
    public void delegateDoctorListLoadMore() {
        presenter.doctorListLoadMore();
    }

    /**
     * Closes any open filter and brings the list forward before refreshing by department with the
     * current search text.
     */
    @Override
    public void delegateDoctorListRefresh(Integer departmentId) {
        doctorFilterBar.hideAllFilter();
        showDoctorList();
        presenter.doctorListRefreshByDepartment(departmentId, edtSearchKey.getText().toString());
    }

    @Override
    public void delegateDoctorListRefreshCurrent() {
        presenter.doctorListRefreshCurrent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department_list;
    }

    /**
     * Links the filter bar to this activity and to the shared container. It also wires the delete
     * icon's visibility and the keyboard's search action.
     */
    @Override
    protected void initView() {
        super.initView();
        doctorFilterBar.setCallback(this);
        doctorFilterBar.setContainerId(R.id.fl_container);
        edtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only input counts as empty and hides the
                // delete icon.
                if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
                    ivIconDelete.setVisibility(View.GONE);
                } else {
                    ivIconDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        edtSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a keyword query. Returning true
                // consumes it, while other actions return false for default handling.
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
        setToolbarTitle("e诊室");
        // The first showDoctorList adds the fragment. The fragment's onActivityCreated then
        // requests the first page through delegateDoctorListRefreshCurrent.
        showDoctorList();
    }

    @Override
    protected DepartmentListContract.Presenter createPresenter() {
        return new DepartmentListPresenter();
    }

    @Override
    public void onCitySelect(ResCityListBean.DataBean.ChildrenBeanX childrenBean) {
        // 重置医院过滤条件
        presenter.resetHospitalFilter();
        presenter.doctorListRefreshByArea(doctorFilterBar.getProvinceName(),
                childrenBean.getName(), edtSearchKey.getText().toString());
    }

    @Override
    public void onDepartmentSelect(ResDepartmentListBean.DataBean.ChildrenBean dataBean) {
        presenter.doctorListRefreshByDepartment(dataBean.getId(),
                edtSearchKey.getText().toString());
    }

    @Override
    public void onHideFilterBar(Fragment fragment) {
        // Clears focus and hides the keyboard only when an EditText holds focus, then returns to
        // the list.
        View focusView = getCurrentFocus();
        if (focusView != null && focusView instanceof EditText) {
            focusView.clearFocus();
            ImeUtil.hideSoftKeyboard(getActivity(), focusView);
        }
        showDoctorList();
    }

    @Override
    public void onHospitalSelect(ResHospitalListBean.DataBean dataBean) {
        presenter.doctorListRefreshByHospital(dataBean.getName(),
                edtSearchKey.getText().toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 不保存 Fragment 状态
        outState.putParcelable("android:support:fragments", null);
    }

    @OnClick({R.id.iv_back, R.id.iv_icon_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Clearing the text also hides the delete icon through the text watcher. The refresh
            // passes null as the keyword.
            case R.id.iv_icon_delete:
                edtSearchKey.setText("");
                presenter.doctorListRefreshByKeyword(null);
                break;
        }
    }

    /**
     * This and the two failure callbacks below hand presenter results straight to the fragment.
     */
    @Override
    public void setDoctorList(List<ResEClinicDoctorListBean.DataBean> dataBeans, int page,
                              int pageSize) {
        doctorListFragment.setDoctorList(dataBeans, page, pageSize);
    }

    @Override
    public void setDoctorListLoadMoreFail() {
        doctorListFragment.setLoadMoreFail();
    }

    @Override
    public void setDoctorListRefreshFail() {
        doctorListFragment.refreshFail();
    }
}
