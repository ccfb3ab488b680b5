/*
 * Lists medical records in a paged list with pull-to-refresh, and opens a detail screen for the
 * tapped record. initData builds the adapter with its empty, error and load-more views, then calls
 * presenter.refresh. Pull-down and the retry button reach the same call through onRefresh, and
 * scrolling to the end calls presenter.loadMore. The presenter answers with setData,
 * setLoadMoreFail or setRefreshFail, and each of these updates the refresh header or the adapter's
 * loading state.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicalRecordListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.global.MedicalRecordDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.MedicalRecordListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.MedicalRecordListPresenter;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class MedicalRecordListActivity extends MVPActivityImpl<MedicalRecordListContract.Presenter> implements MedicalRecordListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoadingAdapter<ResMedicalRecordListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的病历");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new RecyclerViewVerticalDivider(this);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new LoadingAdapter<ResMedicalRecordListBean.DataBean, BaseViewHolder>(R.layout.item_medical_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResMedicalRecordListBean.DataBean item) {

                // The 24-hour clinic label is shown only when the record's order source code
                // equals that of ELECTRIC_CLINIC_24_HOUR. It is set on every bind, so a recycled
                // row never keeps the previous row's visibility.
                helper.setVisible(R.id.tv_label_24_hour_clinic, item.getOrder_source() == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());

                helper.setText(R.id.tv_diagnose, item.getClinical_diagnosis());
                helper.setText(R.id.tv_diagnose_time, FormatTimeUtil.reFormatDispDateTime(item.getClinical_time()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the record id and a fixed title are passed on; the detail screen gets
                // nothing else from this list.
                ResMedicalRecordListBean.DataBean data = (ResMedicalRecordListBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(MedicalRecordListActivity.this, MedicalRecordDetailActivity.class);
                intent.putExtra("extra_medical_record_id", data.getId());
                intent.putExtra("title", "病历详情");
                startActivity(intent);
            }
        });

        // The adapter shows this view when the list is empty, with a no-data icon and message.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView ivIcon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        TextView tvDesc = (TextView) emptyView.findViewById(R.id.tv_desc);
        ivIcon.setImageResource(R.mipmap.icon_reporter_nodata);
        tvDesc.setText("暂无数据");
        adapter.setEmptyView(emptyView);

        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        // Retry reuses onRefresh, so it takes the same path as a pull-down refresh.
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(errorView);

        adapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        // The initial load goes straight to the presenter without opening the refresh header; its
        // result arrives through setData or setRefreshFail like any refresh.
        presenter.refresh();
    }

    @Override
    protected MedicalRecordListContract.Presenter createPresenter() {
        return new MedicalRecordListPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void setData(List<ResMedicalRecordListBean.DataBean> list, int currentPage, int totalPage) {
        // finishRefresh runs for every result, load-more pages included, so a pull-down header
        // never stays open once data arrives.
        refreshLayout.finishRefresh();
        // Page 1 replaces all rows, and only then is the load-more listener attached, if more
        // pages exist; later pages are appended.
        if (currentPage == 1) {
            adapter.replaceData(list);

            if (currentPage < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (list.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }

        // With page 2 of 5 the footer is reset to wait for the next scroll. With page 5 of 5,
        // loadMoreEnd is called, passing true only when page 1 was also the last, which hides the
        // end footer for a single-page list.
        if (currentPage < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshFail() {
        // Stops the header and calls showErrorView on the adapter, which was given the retry
        // layout in initData.
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medical_record_list;
    }
}
