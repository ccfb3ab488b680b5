/*
 * Shows a patient's prescriptions in a paged list with pull-to-refresh. initData reads the extras,
 * sets up the list, the empty and error views, then requests page one through the presenter. The
 * presenter answers through setData, setRefreshFail or setLoadMoreFail. Tapping a row opens the
 * prescription detail screen for a result; when that screen returns RESULT_OK, this activity
 * returns the adapter's selected prescription under RESULT_SELECTED_PRESCRIPTION and finishes.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.content.Intent;
import android.os.Parcelable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.adapter.PrescriptionListAdapter;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.PrescriptionListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.PrescriptionListPresenter;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

/**
 * @description: 处方列表显示界面
 */
public class PrescriptionListActivity
        extends MVPActivityImpl<PrescriptionListContract.Presenter>
        implements PrescriptionListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * extra_import_prescription 是否从外面调用此界面的
     */
    public static final String EXTRA_IMPORT_PRESCRIPTION = "extra_import_prescription";
    /**
     * extra_patient_id 患者id
     */
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";
    /**
     * 选中的处方数据-{@link ResPrescriptionListBean.DataBean}
     */
    public static final String RESULT_SELECTED_PRESCRIPTION = "result_selected_prescription";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PrescriptionListAdapter adapter;

    /**
     * 是否为从外部调用
     */
    private boolean isImport = false;
    /**
     * 患者id
     */
    private int patientId = -1;

    /**
     * Request code for the detail screen. onActivityResult ignores results under any other code.
     */
    private final int REQ_CODE_IMPORT_PRESCRIPTION = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_list;
    }

    @Override
    protected PrescriptionListContract.Presenter createPresenter() {
        return new PrescriptionListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的处方");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Absent extras keep the defaults, false and -1. A -1 patient id is passed to
        // presenter.refresh unchanged.
        isImport = intent.getBooleanExtra(EXTRA_IMPORT_PRESCRIPTION, isImport);
        patientId = intent.getIntExtra(EXTRA_PATIENT_ID, patientId);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Held as a DividerItemDecoration so setDrawable can replace its divider with the 15dp
        // shape.
        DividerItemDecoration itemDecoration = new RecyclerViewVerticalDivider(this);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new PrescriptionListAdapter();
        // Inflated without a parent because the adapter attaches it itself when the list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView ivIcon = emptyView.findViewById(R.id.iv_icon);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        ivIcon.setImageResource(R.mipmap.icon_prescription_nodata);
        tvDesc.setText("暂无处方");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 显示当前处方详情
                ResPrescriptionListBean.DataBean dataBean = (ResPrescriptionListBean.DataBean) adapter.getData().get(position);
                // Launched for a result so that a RESULT_OK from the detail screen can be turned
                // into a selection here. The import flag is forwarded with the prescription id and
                // category.
                Intent intent = new Intent(PrescriptionListActivity.this, PrescriptionDetailActivity.class);
                intent.putExtra("extra_read_only", false);
                intent.putExtra("extra_prescription_id", dataBean.getId());
                intent.putExtra(EXTRA_IMPORT_PRESCRIPTION, isImport);
                intent.putExtra("title", dataBean.getPrescription_category());
                startActivityForResult(intent, REQ_CODE_IMPORT_PRESCRIPTION);
            }
        });
        adapter.setEmptyView(emptyView);
        View errorView = LayoutInflater.from(getActivity())
                .inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the same first-page request as a pull-to-refresh.
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(errorView);
        adapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        // The first page is requested by calling the refresh listener directly, not by a user
        // pull.
        onRefresh(refreshLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_IMPORT_PRESCRIPTION) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_SELECTED_PRESCRIPTION,
                        (Parcelable) adapter.getData().get(adapter.getSelectedItemPosition()));
                this.setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No patient id is passed here, so the presenter must remember the id and page from the
        // last refresh.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        presenter.refresh(patientId);
    }

    /**
     * Worked example with totalPage 3: page 1 replaces the data, registers load-more and calls
     * loadMoreComplete; page 2 appends and completes; page 3 appends and calls loadMoreEnd(false),
     * which shows the end footer. With totalPage 1, load-more is never registered and
     * loadMoreEnd(true) hides the footer.
     */
    @Override
    public void setData(List<ResPrescriptionListBean.DataBean> list, int currentPage, int totalPage) {
        refreshLayout.finishRefresh();

        if (currentPage == 1) {
            adapter.replaceData(list);
            if (currentPage < totalPage) {
                // Load-more is registered only after a first page that has more pages after it.
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }

            if (list.size() > 0) {
                // After a refresh the list jumps back to the top. An empty list is skipped, so the
                // empty view shows instead.
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }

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
        refreshLayout.finishRefresh();
        // A failed refresh replaces the list with the error view, whose retry button calls
        // onRefresh again.
        adapter.showErrorView();
    }

}
