/*
 * Lists consultation documents page by page in a pull-to-refresh RecyclerView, and opens
 * ConsultDocumentDetailActivity with the tapped item's id. initData sets up the adapter with
 * empty, error and load-more views, then asks the presenter for a refresh. The presenter answers
 * through setData, setLoadMoreFail and setRefreshFail. Paging state lives in the presenter; this
 * activity only receives currentPage and pageCount and uses them to replace rows, append rows or
 * end the load-more footer.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.view;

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
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultDocumentListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.ConsultDocumentListContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.presenter.ConsultDocumentListPresenter;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class ConsultDocumentListActivity extends MVPActivityImpl<ConsultDocumentListContract.Presenter> implements ConsultDocumentListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared by setData and the failure callbacks; it starts with null data and is filled by the
     * presenter's results.
     */
    private LoadingAdapter<ResConsultDocumentListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("咨询文书");
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        super.initData(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new RecyclerViewVerticalDivider(this);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new LoadingAdapter<ResConsultDocumentListBean.DataBean, BaseViewHolder>(R.layout.item_consult_document_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResConsultDocumentListBean.DataBean item) {
                StringBuilder builder = new StringBuilder();
                ResConsultDocumentListBean.DataBean.PatInfoBean patInfoBean = item.getPat_info();
                if (patInfoBean != null) {
                    builder.append(patInfoBean.getPatient_name())
                            .append(" | ")
                            .append(patInfoBean.getGender_show())
                            .append(" | ")
                            .append(patInfoBean.getAge());
                }
                helper.setText(R.id.tv_info, builder)
                        .setText(R.id.tv_diagnose_time, FormatTimeUtil.reFormatDispDateTime(item.getSign_time()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResConsultDocumentListBean.DataBean bean = (ResConsultDocumentListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(ConsultDocumentListActivity.this,ConsultDocumentDetailActivity.class);
                // Passes the item's id; the detail screen rejects ids that are not above 0.
                intent.putExtra(ConsultDocumentDetailActivity.EXTRA_DOCUMENT_ID,bean.getId());
                startToActivity(intent);
            }
        });
        // Shown by the adapter when it holds no rows.
        View view = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView emptyImg = (ImageView) view.findViewById(R.id.iv_icon);
        TextView textView = (TextView) view.findViewById(R.id.tv_desc);
        emptyImg.setImageResource(R.mipmap.icon_nodata_order);
        textView.setText("暂无数据");
        adapter.setEmptyView(view);
        // The retry button on the error view starts the same refresh as a pull-down.
        view = LayoutInflater.from(getActivity()).
                inflate(R.layout.common_network_error_layout, null, false);
        view.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(view);
        adapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // Starts the first load, which reaches setData as page 1.
        presenter.refresh();
    }

    @Override
    protected ConsultDocumentListContract.Presenter createPresenter() {
        return new ConsultDocumentListPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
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
    public void setData(List<ResConsultDocumentListBean.DataBean> newData, int currentPage, int pageCount) {
        // Called for every result, including load-more pages, so the refresh spinner always stops.
        refreshLayout.finishRefresh();
        if (currentPage == 1) {
            adapter.replaceData(newData);
            // The load-more listener is registered only when a second page exists.
            if (currentPage < pageCount) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // Returns to the top after a refresh, but only when there are rows to show.
            if (newData.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(newData);
        }
        if (currentPage < pageCount) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Shows the failed state in the load-more footer; the rows already shown stay.
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshFail() {
        // A failed refresh stops the spinner and replaces the list with the error view, whose
        // retry button refreshes again.
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_document_list;
    }
}
