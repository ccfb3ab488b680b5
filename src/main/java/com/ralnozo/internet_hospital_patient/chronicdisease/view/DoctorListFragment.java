/*
 * Shows a pageable, pull-to-refresh list of doctors for its host activity, which must implement
 * DoctorListContract.DelegateParentView, because refresh and load-more requests are cast to it and
 * forwarded there. The host returns results through setDoctorList, refreshFail and
 * setLoadMoreFail. These stop the refresh spinner and update the adapter's data, error view or
 * load-more footer. Each row shows doctor details, an online status and the chronic prescription
 * price. Tapping a row opens the doctor detail screen, and tapping an enabled chronic-service area
 * opens the application screen.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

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
import com.ralnozo.internet_hospital_patient.chronicdisease.contract.DoctorListContract;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.evnonor.framework.base.BaseCompatFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.util.ImeUtil;

import java.util.List;

public class DoctorListFragment extends BaseCompatFragment implements
    BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  /**
   * Created in onActivityCreated. refreshFail, setDoctorList and setLoadMoreFail reach it only
   * while an activity is attached.
   */
  private LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder> adapter;

  private void onDoctorItemClick(BaseQuickAdapter adapter, View view, int position) {
    ResDoctorListBean.DataBean _data = ((ResDoctorListBean.DataBean) adapter.getData().get(
        position));
    Intent _intent = new Intent(getActivity(), DoctorDetailActivity.class);
    _intent.putExtra("extra_doctor_id", _data.getId());
    _intent.putExtra("extra_doctor_name", _data.getDoctor_name());
    _intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
    startActivity(_intent);
  }

  /**
   * Only clicks on ll_chronic_disease do anything. convert registers that view as a child click
   * source only when the service is on, and disables it otherwise.
   */
  private void onDoctorItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ResDoctorListBean.DataBean _data = ((ResDoctorListBean.DataBean) adapter.getData().get(
        position));
    switch (view.getId()) {
      case R.id.ll_chronic_disease: {
        Intent _intent = new Intent(getActivity(), ChronicApplyActivity.class);
        _intent.putExtra("extra_doctor_id", _data.getId());
        _intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
        startActivity(_intent);
        break;
      }
      default:
        break;
    }
  }

  @Nullable
  private ResDoctorListBean.DataBean.ServicesBean findService(@Nullable List<ResDoctorListBean.DataBean.ServicesBean> services,
      @NonNull Mapping.ServiceType type) {
    if (services != null && services.size() > 0) {
      for (ResDoctorListBean.DataBean.ServicesBean service : services) {
        if (service.getService() == type.getCode()) {
          return service;
        }
      }
    }
    return null;
  }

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
    super.onActivityCreated(savedInstanceState);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
        DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(getActivity(), R.drawable.inset_15dp_gray_divider));
    recyclerView.addItemDecoration(dividerItemDecoration);
    (adapter = new LoadingAdapter<ResDoctorListBean.DataBean, BaseViewHolder>(
        R.layout.chronic_item_doctor_list, null) {
      // Runs for each shown row. The title falls back to "无", and the department is added after "
      // | " only when present. For example, title A with department B gives "A | B", and no title
      // with no department gives "无".
      @Override
      protected void convert(BaseViewHolder helper, ResDoctorListBean.DataBean item) {
        // 医生头像
        Glide.with(getActivity())
            .load(item.getPortrait()).placeholder(R.mipmap.pic_doctor)
            .error(R.mipmap.pic_doctor)
            .transform(new CircleImageTransformer(getActivity()))
            .into(((ImageView) helper.itemView.findViewById(R.id.iv_head_icon)));
        // 医生姓名
        helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
            // 医生职称 科室
            .setText(R.id.tv_doctor_title_department,
                (TextUtils.isEmpty(item.getTitle_show()) ? "无" : item.getTitle_show()) + (
                    TextUtils.isEmpty(item.getClinical_department_show()) ? "" :
                        " | " + item.getClinical_department_show()))
            // 医生擅长
            .setText(R.id.tv_doctor_desc, "擅长：" +
                (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()))
            // 医院信息
            .setText(R.id.tv_doctor_hospital,
                !TextUtils.isEmpty(item.getHospital_name()) ? item.getHospital_name() : "无");
        // 医生在线状态
        Mapping.DoctorOnlineStatus onlineStatus = Mapping.DoctorOnlineStatus.OFFLINE;
        // onlineStatus is reassigned inside each condition (OFFLINE, then ONLINE, then BUSY), so
        // each branch uses the name of the status that matched. A code matching none of them
        // leaves the label and background as a reused row last had them.
        if (onlineStatus.getCode() == item.getStatus()) {
          helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
              .setBackgroundRes(R.id.tv_doctor_online_status,
                  R.drawable.shape_doctor_offline_bg);
        } else if ((onlineStatus = Mapping.DoctorOnlineStatus.ONLINE).getCode() == item.getStatus()) {
          helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
              .setBackgroundRes(R.id.tv_doctor_online_status,
                  R.drawable.shape_doctor_online_bg);
        } else if ((onlineStatus = Mapping.DoctorOnlineStatus.BUSY).getCode() == item.getStatus()) {
          helper.setText(R.id.tv_doctor_online_status, onlineStatus.getName())
              .setBackgroundRes(R.id.tv_doctor_online_status,
                  R.drawable.shape_doctor_busy_bg);
        }
        // 慢病续方
        ResDoctorListBean.DataBean.ServicesBean service = findService(item.getServices(),
            Mapping.ServiceType.CHRONIC_PRESCRIPTION);
        // Both branches set every affected view, because rows are reused and a row without the
        // service must not keep a previous doctor's enabled state or colours. An enabled price
        // shows as "￥" followed by the price.
        if (service != null && service.isIs_on()) {
          helper.setText(R.id.tv_chronic_disease_price, "￥" + service.getPrice());
          helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(true);
          helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(true);
          helper.addOnClickListener(R.id.ll_chronic_disease);
          helper.setTextColor(R.id.tv_label_chronic_disease,
              ContextCompat.getColor(getActivity(), R.color.color_161616));
          helper.setTextColor(R.id.tv_chronic_disease_price,
              ContextCompat.getColor(getActivity(), R.color.color_FF736E));
        } else {
          helper.setText(R.id.tv_chronic_disease_price, "暂未开通");
          helper.itemView.findViewById(R.id.iv_chronic_disease).setEnabled(false);
          helper.itemView.findViewById(R.id.ll_chronic_disease).setEnabled(false);
          helper.setTextColor(R.id.tv_label_chronic_disease,
              ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
          helper.setTextColor(R.id.tv_chronic_disease_price,
              ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
        }

      }
    }).setLoadMoreView(new ListLoadMoreView());
    adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_doctor_data, null,
        false));
    View errorView = LayoutInflater.from(getActivity())
        .inflate(R.layout.common_network_error_layout, null, false);
    // Retry runs the same onRefresh path as a pull gesture, which sends a refresh of the current
    // query to the host.
    errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onRefresh(refreshLayout);
      }
    });
    adapter.setErrorView(errorView);
    adapter.setOnItemClickListener(
        (adapter, view, position) -> onDoctorItemClick(adapter, view, position));
    adapter.setOnItemChildClickListener(
        (adapter, view, position) -> onDoctorItemChildClick(adapter, view, position));
    refreshLayout.setOnRefreshListener(this);
    recyclerView.setAdapter(adapter);
    // The first load is requested right after setup, through delegateDoctorListRefreshCurrent.
    // Results arrive later through setDoctorList or refreshFail.
    onRefresh(refreshLayout);

    // 列表滚动时关闭键盘
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The keyboard is hidden only when a drag starts, not while settling or idle.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          ImeUtil.hideSoftKeyboard(getActivity(), recyclerView);
        }
      }
    });
  }

  @Override
  public void onLoadMoreRequested() {
    if (getActivity() == null) {
      return;
    }
    ((DoctorListContract.DelegateParentView) getActivity()).delegateDoctorListLoadMore();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    if (getActivity() == null) {
      return;
    }
    ((DoctorListContract.DelegateParentView) getActivity()).delegateDoctorListRefreshCurrent();
  }

  public void refreshFail() {
    if (getActivity() == null) {
      return;
    }
    refreshLayout.finishRefresh();
    // The refresh spinner stops and the adapter switches to its error view, whose retry button
    // calls onRefresh again.
    adapter.showErrorView();
  }

  public synchronized void setDoctorList(List<ResDoctorListBean.DataBean> doctorList,
      int pageIndex, int pageTotal) {
    if (getActivity() == null) {
      return;
    }
    refreshLayout.finishRefresh();
    // Page 1 replaces the data, adds the load-more listener only when more pages exist, and
    // scrolls to the top only when the list is non-empty. Later pages are appended.
    if (pageIndex == 1) {
      adapter.replaceData(doctorList);
      if (pageIndex < pageTotal) {
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEnableLoadMore(true);
      }
      if (doctorList.size() > 0) {
        recyclerView.scrollToPosition(0);
      }
    } else {
      adapter.addData(doctorList);
    }
    // For example, page 1 of 3 gets loadMoreComplete, so more loads stay possible. Page 3 of 3
    // gets loadMoreEnd(false). Page 1 of 1 gets loadMoreEnd(true).
    if (pageIndex < pageTotal) {
      adapter.loadMoreComplete();
    } else {
      adapter.loadMoreEnd(pageIndex == 1);
    }
  }

  public void setLoadMoreFail() {
    if (getActivity() == null) {
      return;
    }
    // Only the load-more footer state changes. The refresh spinner and the loaded rows stay as
    // they are.
    adapter.loadMoreFail();
  }
}
