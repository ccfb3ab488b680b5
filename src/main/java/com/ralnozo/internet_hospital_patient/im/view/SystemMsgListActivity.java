/*
 * Shows the paged system message list in a RecyclerView under a pull-to-refresh layout and serves
 * as the presenter's view. initView marks system messages read and sets up the list layout and
 * dividers, and initData builds the adapter and starts the first refresh. Pulling calls
 * presenter.refresh, and reaching the end of the list calls presenter.loadMore. The presenter
 * answers through setData, setLoadMoreFail or setRefreshDone.
 */
package com.ralnozo.internet_hospital_patient.im.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.im.SysMsgCacheManager;
import com.ralnozo.internet_hospital_patient.im.adapter.SysMsgListAdapter;
import com.ralnozo.internet_hospital_patient.im.contract.SystemMsgListContract;
import com.ralnozo.internet_hospital_patient.im.presenter.SystemMsgListPresenter;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class SystemMsgListActivity extends MVPActivityImpl<SystemMsgListContract.Presenter> implements SystemMsgListContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    SysMsgListAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_msg_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("系统通知");
        //标记系统消息已读
        SysMsgCacheManager.get().onSystemMsgRead();


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewVerticalDivider recyclerViewVerticalDivider = new RecyclerViewVerticalDivider(this);
        //分割线
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9);
        recyclerViewVerticalDivider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(recyclerViewVerticalDivider);


        // Pull gestures come back through onRefresh, which restarts from page 1.
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);

        // The adapter is built before presenter.refresh runs at the end of this method, because
        // setData and setLoadMoreFail use it once results arrive.
        adapter = new SysMsgListAdapter(this);
        adapter.setLoadMoreView(new ListLoadMoreView());
        // Shown by the adapter while it holds no items, such as when the first page comes back
        // empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);

        presenter.refresh();
    }

    @Override
    protected SystemMsgListContract.Presenter createPresenter() {
        return new SystemMsgListPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                SystemMsgListActivity.this.onBackPressed();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void setData(List<ResSystemMsgListBean.DataBean> systemMsgList, int currentPage, int totalPage) {


        // Reached for every page that has data, so the refresh indicator is cleared whichever
        // request produced it.
        refreshLayout.finishRefresh();

        if (currentPage == 1) {
            //下拉刷新
            adapter.replaceData(systemMsgList);
            // The load-more listener is attached only here, so reaching the end of the list asks
            // for more only after page 1 has reported more than one page.
            if (currentPage < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (systemMsgList.size() > 0) {
                recyclerView.scrollToPosition(0);
            }

        } else {
            //加载更多
            adapter.addData(systemMsgList);
        }

        // Example: with totalPage 3, pages 1 and 2 end with loadMoreComplete and page 3 with
        // loadMoreEnd(false); with totalPage 1, loadMoreEnd(true) hides the end footer because
        // everything fit on page one.
        if (currentPage < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }

    }

    @Override
    public void setLoadMoreFail() {
        // Lets the adapter show its failed load-more state; the presenter has kept its page, so
        // the next load-more asks for the same page again.
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshDone() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

}
