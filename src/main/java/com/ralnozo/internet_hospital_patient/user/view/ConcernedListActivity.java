/*
 * Shows a paged, pull-to-refresh list of followed doctors and pharmacists. initView builds a
 * LoadingAdapter that renders each DataBean, opens the doctor or pharmacist detail screen on tap
 * according to profession, sets the empty and error views, and triggers the first
 * presenter.refresh. The presenter answers through setData, setLoadFail or setLoadMoreFail.
 * setData replaces the rows on page 1, appends them on later pages, and attaches load-more only
 * when more pages remain. Pull-to-refresh and the retry button both call presenter.refresh, and
 * reaching the list end calls presenter.loadMore.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResConcernedListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.ralnozo.internet_hospital_patient.user.contract.ConcernedListContract;
import com.ralnozo.internet_hospital_patient.user.presenter.ConcernedListPresenter;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class ConcernedListActivity extends MVPActivityImpl<ConcernedListContract.Presenter> implements ConcernedListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initView with no data; rows arrive only through setData.
     */
    LoadingAdapter<ResConcernedListBean.DataBean, BaseViewHolder> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_concerned_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("关注医生");
        listAdapter = new LoadingAdapter<ResConcernedListBean.DataBean, BaseViewHolder>(R.layout.item_concerned_doctor_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResConcernedListBean.DataBean item) {
                int errorRes;
                // Any profession code other than pharmacist falls back to the doctor picture, used
                // both while loading and when the portrait fails.
                if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
                    errorRes = R.mipmap.pic_pharmacist;
                } else {
                    errorRes = R.mipmap.pic_doctor;
                }
                Glide.with(ConcernedListActivity.this)
                        .load(item.getPortrait())
                        .placeholder(errorRes)
                        .error(errorRes)
                        .transform(new CircleImageTransformer(ConcernedListActivity.this))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));

                helper.setText(R.id.tv_doctor_name, item.getDoctor_name());

                helper.setText(R.id.tv_department, item.getDepartment())
                        .setText(R.id.tv_hospital_name, item.getHospital_name())
                        .setText(R.id.tv_doctor_title, item.getTitle());
            }
        };

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read back from the adapter's data by position.
                ResConcernedListBean.DataBean dataBean = (ResConcernedListBean.DataBean) adapter.getData().get(position);
                // Only the doctor code opens DoctorDetailActivity with the normal-clinic order
                // source; every other profession opens PharmacistDetailActivity, which receives
                // the same doctor_id as its pharmacist id.
                if (dataBean.getProfession() == Mapping.Profession.DOCTOR.getCode()) {
                    Intent intent = new Intent(ConcernedListActivity.this, DoctorDetailActivity.class);
                    intent.putExtra("extra_doctor_id", dataBean.getDoctor_id());
                    intent.putExtra("extra_doctor_name", dataBean.getDoctor_name());
                    intent.putExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ConcernedListActivity.this, PharmacistDetailActivity.class);
                    intent.putExtra("extra_pharmacist_id", dataBean.getDoctor_id());
                    intent.putExtra("extra_pharmacist_name", dataBean.getDoctor_name());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        RecyclerViewVerticalDivider recyclerViewVerticalDivider = new RecyclerViewVerticalDivider(getActivity());
        recyclerViewVerticalDivider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(recyclerViewVerticalDivider);

        listAdapter.setLoadMoreView(new ListLoadMoreView());

        // The adapter shows this view when it holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView ivIcon = emptyView.findViewById(R.id.iv_icon);
        TextView tvDesc = emptyView.findViewById(R.id.tv_desc);
        ivIcon.setImageResource(R.mipmap.icon_reporter_nodata);
        tvDesc.setText("暂无关注");
        listAdapter.setEmptyView(emptyView);

        // Retry calls refresh, which restarts the list from page 1.
        View loadError = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        loadError.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.refresh();
            }
        });
        listAdapter.setErrorView(loadError);

        refreshLayout.setOnRefreshListener(this);
        // The first load starts only after the adapter, listeners and empty and error views are in
        // place, so the first setData finds them ready.
        presenter.refresh();
    }

    @Override
    protected ConcernedListContract.Presenter createPresenter() {
        return new ConcernedListPresenter();
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void setData(List<ResConcernedListBean.DataBean> data, int currentPage, int totalPage) {

        // Ends the pull-to-refresh animation whether the load came from a pull or from initView.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        if (currentPage == 1) {
            listAdapter.replaceData(data);
            // The load-more listener is attached only when page 1 is not the last; with totalPage
            // 1 it is never attached.
            if (currentPage < totalPage) {
                listAdapter.setOnLoadMoreListener(this, recyclerView);
                listAdapter.setEnableLoadMore(true);
            }
            // Scrolls to the top only when the refreshed list has rows.
            if (data.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            listAdapter.addData(data);
        }
        // Page 2 of 3 calls loadMoreComplete; page 3 of 3 calls loadMoreEnd(false); page 1 of 1
        // calls loadMoreEnd(true), whose flag hides the end footer for a single-page list.
        if (currentPage < totalPage) {
            listAdapter.loadMoreComplete();
        } else {
            listAdapter.loadMoreEnd(currentPage == 1);
        }
    }

    @Override
    public void setLoadFail() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        listAdapter.showErrorView();
    }

    @Override
    public void setLoadMoreFail() {
        listAdapter.loadMoreFail();
    }
}
