/*
 * Shows a pageable, pull-to-refresh list of doctors but fetches nothing itself: refresh and
 * load-more requests are cast to DoctorListFragmentContract.DelegateParentView on the host
 * activity, which must implement it. The host pushes results back through setDoctorList,
 * refreshFail and setLoadMoreFail. The "type" argument set in newInstance picks which adapter
 * draws the rows. Tapping a row opens the doctor detail screen, and tapping a child view inside a
 * row opens a chronic-disease, consultation or schedule screen, each carrying the tapped doctor's
 * id. Every public entry point returns early once the fragment has no activity.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.view.ScheduleDoctorListActivity;
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicApplyActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.DepartmentDoctorListAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.OnlineConsultDoctorListAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DoctorListFragmentContract;
import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class DepartmentDoctorListFragment extends BaseCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Created in onActivityCreated, so setDoctorList, refreshFail and setLoadMoreFail must not run
     * before then; it also owns the load-more, empty and error views set up there.
     */
    private LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Values for the "type" argument; onActivityCreated treats any value other than
     * TYPE_DEPARTMENT_LIST as the online-consult list.
     */
    public static final int TYPE_DEPARTMENT_LIST = 1;
    public static final int TYPE_ONLINE_CONSULT_LIST = 2;

    /**
     * Keeps the type in the arguments Bundle rather than a field, so onActivityCreated can read it
     * back even when the system recreates the fragment.
     */
    public static final DepartmentDoctorListFragment newInstance(int type) {
        DepartmentDoctorListFragment instance = new DepartmentDoctorListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_doctor_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments at all the fragment falls back to the department list.
        int type = bundle != null ? bundle.getInt("type") : DepartmentDoctorListFragment.TYPE_DEPARTMENT_LIST;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.inset_15dp_gray_divider));
        recyclerView.addItemDecoration(divider);
        if (type == TYPE_DEPARTMENT_LIST) {
            adapter = new DepartmentDoctorListAdapter(getActivity());
        } else {
            adapter = new OnlineConsultDoctorListAdapter(getActivity());
        }
        adapter.setLoadMoreView(new ListLoadMoreView());
        // Inflated with a null parent and handed to the adapter, which shows it when the data list
        // is empty, such as after an empty first page.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_doctor_data, null, false));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openDoctorDetail(adapter, view, position);
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onDoctorChildClick(adapter, view, position);
        });
        // The retry button goes through onRefresh, so it asks the host to reload the current query
        // exactly as a pull-down would.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(errorView);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The keyboard is hidden as soon as the user starts dragging the list, not on
                // every scroll event.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImeUtil.hideSoftKeyboard(getActivity(), recyclerView);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The cast assumes the host implements DelegateParentView; any other host would throw
        // ClassCastException here.
        if (getActivity() == null) return;
        ((DoctorListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() == null) return;
        ((DoctorListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListRefreshCurrent();
    }

    public void refreshFail() {
        if (getActivity() == null) return;
        // Stops the pull-down spinner before replacing the list with the error view wired up in
        // onActivityCreated.
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }

    /**
     * Page 1 replaces the data and scrolls to the top; later pages are appended. Example with
     * lastPage 3: page 1 attaches the load-more listener and marks loading complete, page 2 marks
     * it complete again, and page 3 calls loadMoreEnd(false), which stops paging. With lastPage 1,
     * page 1 skips the listener and calls loadMoreEnd(true), which hides the end footer.
     */
    public synchronized void setDoctorList(List<ResDoctorListBean.DataBean> list, int currentPage, int lastPage) {
        if (getActivity() == null) return;
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            adapter.replaceData(list);
            if (currentPage < lastPage) {
                // The listener is attached only when a first page reports more pages, so a
                // single-page result never triggers onLoadMoreRequested.
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // Scrolling is skipped for an empty page, where the empty view is showing.
            if (list.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }
        // Runs for every page, so the load-more footer leaves its loading state after each
        // response.
        if (currentPage < lastPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }
    }

    public void setLoadMoreFail() {
        if (getActivity() == null) return;
        adapter.loadMoreFail();
    }

    private void openDoctorDetail(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, whose items are
        // ResDoctorListBean.DataBean.
        ResDoctorListBean.DataBean dataBean = (ResDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
        intent.putExtra("extra_doctor_id", dataBean.getId());
        intent.putExtra("extra_doctor_name", dataBean.getDoctor_name());
        // Every screen opened from this list uses the NORMAL_CLINIC order source.
        intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
        startActivity(intent);
    }

    private void onDoctorChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResDoctorListBean.DataBean dataBean = (ResDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent;
        // Branches on the id of the tapped child view. The media and picture branches differ only
        // in the consult-type code, and any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_chronic_disease:
                intent = new Intent(getActivity(), ChronicApplyActivity.class);
                intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
                intent.putExtra("extra_doctor_id", dataBean.getId());
                startActivity(intent);
                break;
            case R.id.ll_media:
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type", Mapping.ConsultMethod.MEDIA.getCode());
                intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
                intent.putExtra("extra_doctor_department_name", dataBean.getClinical_department_show());
                intent.putExtra("extra_doctor_id", dataBean.getId());
                intent.putExtra("extra_doctor_name", dataBean.getDoctor_name());
                startActivity(intent);
                break;
            case R.id.ll_picture:
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type", Mapping.ConsultMethod.PICTURE.getCode());
                intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
                intent.putExtra("extra_doctor_department_name", dataBean.getClinical_department_show());
                intent.putExtra("extra_doctor_id", dataBean.getId());
                intent.putExtra("extra_doctor_name", dataBean.getDoctor_name());
                startActivity(intent);
                break;
            case R.id.ll_register:
                intent = new Intent(getActivity(), ScheduleDoctorListActivity.class);
                intent.putExtra("extra_doctor_id", dataBean.getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Nullable
    private ResDoctorListBean.DataBean.ServicesBean findService(@Nullable List<ResDoctorListBean.DataBean.ServicesBean> servicesBeans, @NonNull Mapping.ServiceType serviceType) {
        if (servicesBeans != null && servicesBeans.size() > 0) {
            for (ResDoctorListBean.DataBean.ServicesBean servicesBean : servicesBeans) {
                if (servicesBean.getService() == serviceType.getCode()) {
                    return servicesBean;
                }
            }
        }
        return null;
    }
}
