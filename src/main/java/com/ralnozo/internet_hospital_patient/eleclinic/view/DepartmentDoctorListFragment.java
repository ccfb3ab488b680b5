/*
 * Shows a paged list of doctors where each row offers three services (picture consult, video
 * consult, chronic prescription), each either enabled with its price or greyed out. The fragment
 * never fetches data itself: refresh and load-more requests are cast to the host activity's
 * DoctorListFragmentContract.DelegateParentView and forwarded. The host answers by calling
 * setDoctorList, refreshFail or setLoadMoreFail. onActivityCreated sets up the RecyclerView and
 * then calls doctorListAdapter, which builds the adapter and asks for the first page. Tapping a
 * row opens the doctor detail screen, and tapping an enabled service opens that service's apply
 * screen.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.view;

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
import com.ralnozo.internet_hospital_patient.chronicdisease.view.ChronicApplyActivity;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.eleclinic.contract.DoctorListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.OnlineConsultApplyActivity;
import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

/**
 * Both listener interfaces only forward to the host activity, so any activity hosting this
 * fragment must implement DelegateParentView or the casts in onLoadMoreRequested and onRefresh
 * throw ClassCastException.
 */
public class DepartmentDoctorListFragment extends BaseCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Assigned only in doctorListAdapter, which runs from onActivityCreated. setDoctorList,
     * refreshFail and setLoadMoreFail all dereference it, so they depend on that having happened.
     */
    private LoadingAdapter<ResEClinicDoctorListBean.DataBean, BaseViewHolder> adapter;

    /**
     * Builds the adapter with no initial data and installs the footer, empty view, error view with
     * retry, click handlers, refresh listener and keyboard-hiding scroll listener. It then
     * requests the first page. The load-more listener is not registered here; setDoctorList
     * registers it when the first page arrives.
     */
    private void doctorListAdapter() {
        adapter = new LoadingAdapter<ResEClinicDoctorListBean.DataBean, BaseViewHolder>(R.layout.item_eclinic_consult_doctor_list,
                null) {
            @Override
            protected void convert(BaseViewHolder helper, ResEClinicDoctorListBean.DataBean item) {
                Glide.with(getActivity())
                        .load(item.getPortrait())
                        .placeholder(R.mipmap.pic_doctor)
                        .error(R.mipmap.pic_doctor)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                // The title falls back to the placeholder text, and the department is appended
                // with a separator only when it is non-empty. For example, an empty title with
                // department "Cardiology" gives "无 丨 Cardiology", and a title with an empty
                // department gives the title alone.
                helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
                        .setText(R.id.tv_doctor_title_department, (TextUtils.isEmpty(item.getTitle_show()) ? "无" : item.getTitle_show())
                                + (TextUtils.isEmpty(item.getClinical_department_show()) ? "" : " 丨 " + item.getClinical_department_show()))
                        .setText(R.id.tv_doctor_desc, "擅长：" + (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()))
                        .setText(R.id.tv_doctor_hospital, !TextUtils.isEmpty(item.getHospital_name()) ? item.getHospital_name() : "无");
                // The list may be null. findService then returns null for every type, so all three
                // services fall into their disabled branches.
                List<ResEClinicDoctorListBean.DataBean.ServicesBean> serviceBeans = item.getServices();
                ResEClinicDoctorListBean.DataBean.ServicesBean servicesBean = findService(serviceBeans,
                        Mapping.ServiceType.TEXT_DIAGNOSE);
                // A service counts as available only when it is present and switched on. Only then
                // is its container registered for child clicks, which is how
                // onServiceItemChildClick receives the tap. The price is shown with a yuan sign
                // prefix.
                if (servicesBean != null && servicesBean.isIs_on()) {
                    helper.itemView.findViewById(R.id.iv_picture).setEnabled(true);
                    helper.itemView.findViewById(R.id.ll_picture).setEnabled(true);
                    helper.addOnClickListener(R.id.ll_picture);
                    helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(getActivity(), R.color.color_161616));
                    helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    helper.setText(R.id.tv_picture_price, "￥" + servicesBean.getPrice());
                } else {
                    helper.itemView.findViewById(R.id.iv_picture).setEnabled(false);
                    helper.itemView.findViewById(R.id.ll_picture).setEnabled(false);
                    helper.setTextColor(R.id.tv_label_picture, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setTextColor(R.id.tv_picture_price, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setText(R.id.tv_picture_price, "暂未开通");
                }

                // Video consultation follows the same enable-or-grey pattern, keyed on
                // VIDEO_DIAGNOSE, with ll_media as the clickable container.
                ResEClinicDoctorListBean.DataBean.ServicesBean mediaServiceBean = findService(serviceBeans,
                        Mapping.ServiceType.VIDEO_DIAGNOSE);
                if (mediaServiceBean != null && mediaServiceBean.isIs_on()) {
                    helper.itemView.findViewById(R.id.iv_media).setEnabled(true);
                    helper.itemView.findViewById(R.id.ll_media).setEnabled(true);
                    helper.addOnClickListener(R.id.ll_media);
                    helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(getActivity(), R.color.color_161616));
                    helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    helper.setText(R.id.tv_media_price, "￥" + mediaServiceBean.getPrice());
                } else {
                    helper.itemView.findViewById(R.id.iv_media).setEnabled(false);
                    helper.itemView.findViewById(R.id.ll_media).setEnabled(false);
                    helper.setTextColor(R.id.tv_label_media, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setTextColor(R.id.tv_media_price, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setText(R.id.tv_media_price, "暂未开通");
                }

                // Chronic prescription follows the same pattern, keyed on CHRONIC_PRESCRIPTION,
                // with ll_chronic_disease as the clickable container.
                ResEClinicDoctorListBean.DataBean.ServicesBean servicesBean1 = findService(serviceBeans,
                        Mapping.ServiceType.CHRONIC_PRESCRIPTION);
                if (servicesBean1 != null && servicesBean1.isIs_on()) {
                    helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(true);
                    helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(true);
                    helper.addOnClickListener(R.id.ll_chronic_disease);
                    helper.setTextColor(R.id.tv_label_chronic_disease, ContextCompat.getColor(getActivity(), R.color.color_161616));
                    helper.setTextColor(R.id.tv_chronic_disease_price, ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    helper.setText(R.id.tv_chronic_disease_price, "￥" + servicesBean1.getPrice());
                } else {
                    helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(false);
                    helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(false);
                    helper.setTextColor(R.id.tv_label_chronic_disease, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setTextColor(R.id.tv_chronic_disease_price, ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                    helper.setText(R.id.tv_chronic_disease_price, "暂未开通");
                }

                // 显示额外数据
                helper.setText(R.id.tv_extra_number, "" + item.getRemaining_number_source());
            }
        };
        // Uses the custom footer for the loading, failed and end states driven by setDoctorList
        // and setLoadMoreFail.
        adapter.setLoadMoreView(new ListLoadMoreView());
        // The adapter shows this layout when its data list is empty, for example after a first
        // page with no doctors.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_doctor_data, null, false));
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null,
                false);
        // Retry goes through onRefresh, so it repeats the host's current query rather than
        // starting a new one.
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(refreshLayout);
            }
        });
        // refreshFail shows this error view.
        adapter.setErrorView(errorView);
        setListItemClicked();
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        // The search box lives in the host activity, so the keyboard is dismissed as soon as the
        // user starts dragging the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImeUtil.hideSoftKeyboard(getActivity(), recyclerView);
                }
            }
        });
        // Only sends the request to the host; rows appear later, when the host calls
        // setDoctorList.
        onRefresh(refreshLayout);
    }

    /**
     * 开启医生详情页面
     */
    private void openDoctorDetail(BaseQuickAdapter adapter, View view, int position) {
        ResEClinicDoctorListBean.DataBean item = (ResEClinicDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
        intent.putExtra("extra_doctor_id", item.getDoctor_id());
        intent.putExtra("extra_doctor_name", item.getDoctor_name());
        intent.putExtra("extra_order_source", Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
        startActivity(intent);
    }

    /**
     * 点击服务项
     */
    private void onServiceItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ResEClinicDoctorListBean.DataBean item = (ResEClinicDoctorListBean.DataBean) adapter.getData().get(position);
        Intent intent;
        int id = view.getId();
        switch (id) {
            case R.id.ll_picture:
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type",
                        Mapping.ConsultMethod.PICTURE.getCode());
                intent.putExtra("extra_order_source",
                        Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
                intent.putExtra("extra_doctor_department_name", item.getClinical_department_show());
                intent.putExtra("extra_doctor_id", item.getDoctor_id());
                intent.putExtra("extra_doctor_name", item.getDoctor_name());
                startActivity(intent);
                break;
            case R.id.ll_media:
                intent = new Intent(getActivity(), OnlineConsultApplyActivity.class);
                intent.putExtra("extra_consult_type",
                        Mapping.ConsultMethod.MEDIA.getCode());
                intent.putExtra("extra_order_source",
                        Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
                intent.putExtra("extra_doctor_department_name", item.getClinical_department_show());
                intent.putExtra("extra_doctor_id", item.getDoctor_id());
                intent.putExtra("extra_doctor_name", item.getDoctor_name());
                startActivity(intent);
                break;
            case R.id.ll_chronic_disease:
                intent = new Intent(getActivity(), ChronicApplyActivity.class);
                intent.putExtra("extra_doctor_id", item.getDoctor_id());
                intent.putExtra("extra_order_source", Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
                startActivity(intent);
                break;
        }
    }

    /**
     * Scans the list in order and returns the first entry whose service code equals the type's
     * code, so with duplicate codes the earliest entry wins. It returns null for a null list, an
     * empty list, or no match.
     */
    @Nullable
    private ResEClinicDoctorListBean.DataBean.ServicesBean findService(
            @Nullable List<ResEClinicDoctorListBean.DataBean.ServicesBean> beans,
            @NonNull Mapping.ServiceType serviceType) {
        if (beans != null && beans.size() > 0) {
            for (ResEClinicDoctorListBean.DataBean.ServicesBean bean : beans) {
                if (bean.getService() == serviceType.getCode()) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Row taps open the doctor detail screen. Child taps, which only come from containers
     * registered in convert, go to the service handler.
     */
    private void setListItemClicked() {
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->
                openDoctorDetail(adapter, view, position));
        adapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view,
                                             int position) -> {
            onServiceItemChildClick(adapter, view, position);
        });
    }

    /**
     * 自动刷新列表
     */
    public void autoRefresh() {
        if (getActivity() == null) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_department_doctor_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The layout manager and the 15dp-inset divider are set before doctorListAdapter attaches
        // the adapter and starts the first load.
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.inset_15dp_gray_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        doctorListAdapter();
    }

    /**
     * 加载下一页数据
     */
    @Override
    public void onLoadMoreRequested() {
        if (getActivity() == null) {
            return;
        }
        ((DoctorListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListLoadMore();
    }

    /**
     * 刷新医生列表
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() == null) {
            return;
        }
        ((DoctorListFragmentContract.DelegateParentView) getActivity()).delegateDoctorListRefreshCurrent();
    }

    /**
     * 刷新请求失败
     */
    public void refreshFail() {
        if (getActivity() == null) {
            return;
        }
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }

    /**
     * 获取医生列表成功后调用此方法将他给的数据展示住列表
     */
    public synchronized void setDoctorList(List<ResEClinicDoctorListBean.DataBean> dataBeans, int page,
                                           int pageSize) {
        if (getActivity() == null) {
            return;
        }
        // Ends the pull-to-refresh animation for both the first page and later pages.
        refreshLayout.finishRefresh();
        // Page 1 replaces all rows. While page is below pageSize it also registers and enables
        // load-more. It scrolls back to the top when there is at least one row.
        if (page == 1) {
            adapter.replaceData(dataBeans);
            if (page < pageSize) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (dataBeans.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(dataBeans);
        }
        // For example, page 1 with pageSize 10 calls loadMoreComplete so the next page can be
        // requested. Page 10 with pageSize 10 calls loadMoreEnd(false), and page 1 with pageSize 1
        // calls loadMoreEnd(true).
        if (page < pageSize) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }
    }

    /**
     * 加载更多数据失败时调用此方法显示加载失败
     */
    public void setLoadMoreFail() {
        if (getActivity() == null) {
            return;
        }
        adapter.loadMoreFail();
    }

}
