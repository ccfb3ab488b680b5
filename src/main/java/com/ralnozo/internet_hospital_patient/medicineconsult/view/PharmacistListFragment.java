/*
 * Shows pharmacists as a pull-to-refresh, paged list, while its hosting activity does all the
 * loading. onRefresh and onLoadMoreRequested cast the activity to DelegateParentView and ask it
 * for data. Results come back through setDoctorList, endRefresh, setLoadMoreFail and refreshFail.
 * Each row shows a portrait, names, online status and the medicine-consult price. Tapping a row
 * opens the detail screen, tapping the consult area opens the apply screen, and RESULT_OK from
 * either reloads the list. The adapter is built in onActivityCreated, so the public setters expect
 * that method to have run.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistListFragmentContract;
import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class PharmacistListFragment extends BaseCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pharmacist_list;
    }


    /**
     * Builds the adapter with no initial data; convert binds one pharmacist to one row each time a
     * row is shown.
     */
    private void pharmacistListAdapter() {

        adapter = new LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder>(R.layout.item_pharmacist_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResDoctorListBean.DataBean item) {
                Glide.with(getActivity())
                        .load(item.getPortrait())
                        .placeholder(R.mipmap.pic_pharmacist)
                        .error(R.mipmap.pic_pharmacist)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                // Title and hospital fall back to "无" and the expertise line always starts with
                // its label. The department is appended after the separator only when present; for
                // example, an empty title with department "Pharmacy" gives "无 丨 Pharmacy".
                helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
                        .setText(R.id.tv_doctor_title_department, (TextUtils.isEmpty(item.getTitle_show()) ? "无" : item.getTitle_show()) +
                                (TextUtils.isEmpty(item.getClinical_department_show()) ? "" : (" 丨 " + item.getClinical_department_show())))
                        .setText(R.id.tv_doctor_desc, "擅长：" + (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()))
                        .setText(R.id.tv_doctor_hospital, !TextUtils.isEmpty(item.getHospital_name()) ? item.getHospital_name() : "无");

                // Only the OFFLINE, ONLINE and BUSY codes set the status label and background; any
                // other code sets neither of them.
                Mapping.DoctorOnlineStatus onlineStatus = null;
                if (Mapping.DoctorOnlineStatus.OFFLINE.getCode() == item.getStatus()) {
                    onlineStatus = Mapping.DoctorOnlineStatus.OFFLINE;
                    helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
                            .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_offline_bg);
                } else if (Mapping.DoctorOnlineStatus.ONLINE.getCode() == item.getStatus()) {
                    onlineStatus = Mapping.DoctorOnlineStatus.ONLINE;
                    helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
                            .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_online_bg);
                } else if (Mapping.DoctorOnlineStatus.BUSY.getCode() == item.getStatus()) {
                    onlineStatus = Mapping.DoctorOnlineStatus.BUSY;
                    helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
                            .setBackgroundRes(R.id.tv_doctor_online_status, R.drawable.shape_doctor_busy_bg);
                }

                // Takes the first service whose code equals MEDICINE_CONSULT and ignores later
                // matches. A null or empty list leaves it null.
                ResDoctorListBean.DataBean.ServicesBean medicineConsultServicesBean = null;
                List<ResDoctorListBean.DataBean.ServicesBean> services = item.getServices();
                if (services != null && services.size() > 0) {
                    loop:
                    for (int i = 0; i < services.size(); i++) {
                        ResDoctorListBean.DataBean.ServicesBean servicesBean = services.get(i);
                        if (servicesBean.getService() == Mapping.ServiceType.MEDICINE_CONSULT.getCode()) {
                            medicineConsultServicesBean = servicesBean;
                            break loop;
                        }
                    }
                }

                // The price is shown only when the service exists and is switched on; otherwise
                // placeholder text replaces it.
                if (medicineConsultServicesBean != null && medicineConsultServicesBean.isIs_on()) {
                    helper.setText(R.id.tv_medicine_consult_price, "￥" + medicineConsultServicesBean.getPrice());
                } else {
                    helper.setText(R.id.tv_medicine_consult_price, "暂未开通");
                }

                // The consult area is enabled only when the service exists, is on and the
                // pharmacist is not OFFLINE, so a BUSY pharmacist with the service on stays
                // enabled. Only this enabled branch registers ll_medicine_consult as a child-click
                // target, which routes taps to openMedicineConsultApply.
                if (medicineConsultServicesBean == null ||
                        !medicineConsultServicesBean.isIs_on() ||
                        item.getStatus() == Mapping.DoctorOnlineStatus.OFFLINE.getCode()) {
                    helper.itemView.findViewById(R.id.iv_medicine_consult).setEnabled(false);
                    helper.itemView.findViewById(R.id.ll_medicine_consult).setEnabled(false);
                    helper.setTextColor(R.id.tv_label_medicine_consult, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setTextColor(R.id.tv_medicine_consult_price, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                } else {
                    helper.itemView.findViewById(R.id.iv_medicine_consult).setEnabled(true);
                    helper.itemView.findViewById(R.id.ll_medicine_consult).setEnabled(true);
                    helper.setTextColor(R.id.tv_label_medicine_consult, ContextCompat.getColor(getActivity(), R.color.color_161616));
                    helper.setTextColor(R.id.tv_medicine_consult_price, ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    helper.addOnClickListener(R.id.ll_medicine_consult);
                }
            }
        };
    }

    /**
     * Builds and wires the adapter before the closing onRefresh call, because the requested data
     * returns through setDoctorList, which uses the adapter and recyclerView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pharmacistListAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            openMedicineConsultApply(adapter, view, position);
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openPharmacistDetail(adapter, view, position);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);


        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.inset_15dp_gray_divider));
        recyclerView.addItemDecoration(itemDecoration);

        // The empty view appears when the data list is empty. The error view's retry button reuses
        // onRefresh, the same path as a pull-down.
        adapter.setLoadMoreView(new ListLoadMoreView());
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_doctor_data, null, false));
        View mErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        mErrorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(mErrorView);
        // No load-more listener is set here; setDoctorList attaches it only when the first page
        // reports more pages.
        refreshLayout.setOnRefreshListener(this);

        // Starting a drag on the list hides the keyboard left open by the activity's search box.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 隐藏键盘
                    ImeUtil.hideSoftKeyboard(getActivity(), recyclerView);
                }
            }
        });

        onRefresh(refreshLayout);

    }

    /**
     * Any request code reloads on RESULT_OK, so a return from either the detail screen or the
     * apply screen refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            onRefresh(null);
        }
    }

    /**
     * position indexes adapter.getData(), which holds only data rows. The id and name travel as
     * intent extras.
     */
    private void openPharmacistDetail(BaseQuickAdapter adapter, View view, int position) {
        ResDoctorListBean.DataBean item = (ResDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), PharmacistDetailActivity.class);
        intent.putExtra("extra_pharmacist_id", item.getId());
        intent.putExtra("extra_pharmacist_name", item.getDoctor_name());
        startActivityForResult(intent, 201);
    }

    private void openMedicineConsultApply(BaseQuickAdapter adapter, View view, int position) {
        ResDoctorListBean.DataBean item = (ResDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), MedicineConsultApplyActivity.class);
        intent.putExtra("extra_pharmacist_id", item.getId());
        startActivityForResult(intent, 200);
    }

    /**
     * Returns silently once detached; otherwise the host must implement DelegateParentView, or the
     * cast throws ClassCastException.
     */
    @Override
    public void onLoadMoreRequested() {
        if (getActivity() == null)
            return;
        ((PharmacistListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() == null)
            return;
        ((PharmacistListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListRefreshCurrent();
    }

    /**
     * Page 1 replaces the rows and scrolls to the top; later pages append. For example, with 3
     * pages: page 1 replaces, attaches load-more and calls loadMoreComplete; page 3 appends and
     * calls loadMoreEnd(false), which keeps the end-of-list footer. A single page calls
     * loadMoreEnd(true), which hides that footer. apiDataList must be non-null, since size() is
     * called on it.
     */
    public synchronized void setDoctorList(List<ResDoctorListBean.DataBean> apiDataList, int page, int pageCount) {
        if (getActivity() == null)
            return;

        // Stops the pull-down spinner for every page, because the result may answer either a
        // pull-to-refresh or a load-more request.
        refreshLayout.finishRefresh();

        if (page == 1) {
            adapter.replaceData(apiDataList);
            if (page < pageCount) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (apiDataList.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(apiDataList);
        }

        if (page < pageCount) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }

    }

    /**
     * Starts the layout's refresh, which reaches onRefresh through the listener set in
     * onActivityCreated.
     */
    public void autoRefresh() {
        if (getActivity() == null)
            return;

        refreshLayout.autoRefresh();
    }

    public void endRefresh() {
        if (getActivity() == null)
            return;

        refreshLayout.finishRefresh();
    }

    /**
     * Puts the load-more footer into its failed state so the next page can be requested again.
     */
    public void setLoadMoreFail() {
        if (getActivity() == null)
            return;

        adapter.loadMoreFail();
    }

    /**
     * Stops the spinner and switches the adapter to the error view set in onActivityCreated, whose
     * retry button calls onRefresh.
     */
    public void refreshFail() {
        if (getActivity() == null)
            return;

        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }
}
