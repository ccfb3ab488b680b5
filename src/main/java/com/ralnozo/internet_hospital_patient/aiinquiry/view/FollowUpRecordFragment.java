/*
 * Shows one tab's paged list of follow-up records, filtered by an optional status that newInstance
 * stores in the arguments and initData reads back. lazyLoadData, pull-to-refresh, the error view's
 * retry button and a return from the follow-up web form all call presenter.refresh with that
 * status, while the adapter's load-more footer calls presenter.loadMore. The presenter answers
 * through setData, which replaces the rows on page one and appends later pages, or through
 * setRefreshFail and setLoadMoreFail. Tapping a row opens either the follow-up web form or the
 * detail screen, depending on the row's status.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FollowUpRecordListContract;
import com.ralnozo.internet_hospital_patient.aiinquiry.presenter.FollowUpRecordListPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResFollowUpRecordListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class FollowUpRecordFragment extends ViewPagerLazyLoadFragment<FollowUpRecordListContract.Presenter> implements FollowUpRecordListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingAdapter<ResFollowUpRecordListBean.DataBean, BaseViewHolder> adapter;

    /**
     * A null condition means no status filter. In that case no key is written, and initData
     * reads the missing key back as null.
     */
    public static FollowUpRecordFragment newInstance(Integer condition){
        Bundle bundle = new Bundle();
        if (condition != null){
            bundle.putInt("bundle_type", condition);
        }
        FollowUpRecordFragment fragment = new FollowUpRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Status filter passed to every refresh; null means all records.
     */
    private Integer currentStatus;

    /**
     * Request code for FollowUpWebActivity; onActivityResult refreshes the list whenever this code
     * comes back, whatever the result code.
     */
    private final int REQ_CODE_FOLLOW_UP = 202;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_followup_record;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // -1 is the default for a missing key, so an explicit status of -1 is also read back as no
        // filter.
        int type = bundle.getInt("bundle_type", -1);
        currentStatus = type == -1 ? null : type;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The first load fetches page one with this tab's filter.
        presenter.refresh(currentStatus);
    }

    @Override
    protected FollowUpRecordListContract.Presenter createPresenter() {
        return new FollowUpRecordListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created without data until setData fills it; each row is bound from the
        // record's patient_info, diagnosis, send time and status.
        adapter = new LoadingAdapter<ResFollowUpRecordListBean.DataBean, BaseViewHolder>(R.layout.item_follow_up_record, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResFollowUpRecordListBean.DataBean item) {
            // Patient avatar, name, gender and age come from patient_info, and are reset when it is absent.
            if (item.getPatient_info()!=null){
                Glide.with(getActivity()).load(item.getPatient_info().getPatient_portrait())
                        .placeholder(R.mipmap.ic_patient_default)
                        .error(R.mipmap.ic_patient_default)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                helper.setText(R.id.tv_patient_name,item.getPatient_info().getPatient_name())
                        .setText(R.id.tv_patient_sex,item.getPatient_info().getPatient_gender_display())
                        .setText(R.id.tv_patient_age,item.getPatient_info().getPatient_age());
                } else {
                    Glide.with(getActivity()).load((String) null)
                            .placeholder(R.mipmap.ic_patient_default)
                            .error(R.mipmap.ic_patient_default)
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                    helper.setText(R.id.tv_patient_name,"")
                            .setText(R.id.tv_patient_sex,"")
                            .setText(R.id.tv_patient_age,"");
                }
                // TextUtils.isEmpty treats both null and empty as missing, so such a diagnosis
                // shows the fallback word after the label instead of a blank; the send time is
                // reformatted by FormatTimeUtil.
                helper.setText(R.id.tv_desc,"诊断：" + (TextUtils.isEmpty(item.getDiagnose())?"无":item.getDiagnose()))
                        .setText(R.id.tv_time, FormatTimeUtil.reFormatDispDateTime(item.getSend_time()));

                helper.setText(R.id.tv_label_opt, item.getStatus_display());

                RoundCornerTextView textView = helper.itemView.findViewById(R.id.tv_label_opt);
                // Status 1, the value the list activity's second tab filters on, gets one badge
                // colour; every other status gets the other.
                if (item.getStatus() == 1) {
                    textView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_96D787));
                } else {
                    textView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_507D78));
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes the adapter's own data list.
                ResFollowUpRecordListBean.DataBean dataBean = (ResFollowUpRecordListBean.DataBean) adapter.getData().get(position);
                String directUrl = dataBean.getDirect_url();

                // A status-1 record opens its direct_url in the follow-up web form for a result,
                // so the list refreshes on return; any other record opens the detail screen by
                // flow_id.
                if (dataBean.getStatus() == 1) {
                    Intent intent = new Intent(getActivity(), FollowUpWebActivity.class);
                    intent.putExtra("url", directUrl);
                    startActivityForResult(intent, REQ_CODE_FOLLOW_UP);
                } else {
                    FollowUpDetailWebActivity.start(getActivity(),dataBean.getFlow_id());
                }
            }
        });

        adapter.setLoadMoreView(new ListLoadMoreView());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerViewVerticalDivider(getActivity());
        ((RecyclerViewVerticalDivider) itemDecoration).setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));

        // setRefreshFail shows the error view set below, and its retry button runs the same
        // refresh as pull-to-refresh; the empty view shows when a refresh returns no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView imageView = emptyView.findViewById(R.id.iv_icon);
        TextView textView = emptyView.findViewById(R.id.tv_desc);
        imageView.setImageResource(R.mipmap.icon_nodata_order);
        textView.setText("暂无数据");
        adapter.setEmptyView(emptyView);

        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the layout field only to satisfy the listener signature; onRefresh just
                // re-requests page one with currentStatus.
                FollowUpRecordFragment.this.onRefresh(refreshLayout);

            }
        });
        adapter.setErrorView(errorView);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(List<ResFollowUpRecordListBean.DataBean> data, int pageNumber, int totalPage) {
        // Page one comes from a refresh: it stops the pull spinner, replaces all rows and
        // registers load more only when more pages exist.
        if (pageNumber == 1) {
            refreshLayout.finishRefresh();
            adapter.replaceData(data);
            if (pageNumber < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // Jumps back to the first row after a refresh that returned rows.
            if (data.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(data);
        }
        // With totalPage 3, pages 1 and 2 call loadMoreComplete so the footer can fetch again, and
        // page 3 calls loadMoreEnd(false), which shows the end footer; with totalPage 1 or 0, page
        // one calls loadMoreEnd(true).
        if (pageNumber < totalPage) {
            adapter.loadMoreComplete();
        } else {
            // 只有一页时不显示加载完毕提示
            adapter.loadMoreEnd(pageNumber == 1 ? true : false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_FOLLOW_UP) {
            presenter.refresh(currentStatus);
        }
    }

    @Override
    public void setRefreshFail() {
        refreshLayout.finishRefresh();
        // After a failed refresh the rows give way to the error view, whose retry button refreshes
        // again.
        adapter.showErrorView();
    }

    @Override
    public void setLoadMoreFail() {
        // Only the footer reports the failure; rows already loaded stay.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called when the footer is reached; unlike refresh it passes no status.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(currentStatus);
    }
}
