/*
 * Shows a paged list of media content, filtered by two rows of tabs. The first row is fixed and
 * maps to a genre; the second row is built from the column list the presenter sends. Selecting any
 * tab calls refreshLayout.autoRefresh(), which reaches onRefresh, then refresh(), then
 * presenter.filterData with both selected positions. The presenter answers through setColumnData,
 * setListData, endRefresh and setLoadMoreFail. The more button opens a column picker for a result,
 * and onActivityResult selects the tab matching the returned id, which starts the same refresh
 * chain.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.util.TabLayoutUtils;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.view.EducationTotalColumnsActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.view.SearchResultArticlesActivity;
import com.ralnozo.internet_hospital_patient.home.adapter.KnowledgeMultiListAdapter;
import com.ralnozo.internet_hospital_patient.home.contract.KnowledgeContract;
import com.ralnozo.internet_hospital_patient.home.presenter.KnowledgePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view and also receives pull-to-refresh and the adapter's load-more
 * requests.
 */
public class KnowledgeFragment extends MVPCompatFragmentImpl<KnowledgeContract.Presenter> implements KnowledgeContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tabFirstLayout)
    TabLayout tabFirstLayout;
    @BindView(R.id.tabSecondLayout)
    TabLayout tabSecondLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private KnowledgeMultiListAdapter adapter;
    /**
     * tabFirstList and tabGenreList are parallel arrays. The first-row tab at index i sends the
     * genre at index i, so index 0 sends null and index 1 sends the video type. Both arrays must
     * stay the same length.
     */
    private final String[] tabFirstList = {"推荐", "视频", "文章"};
    private final Integer[] tabGenreList = {null, Mapping.MediaType.TYPE_VIDEO.getType(), Mapping.MediaType.TYPE_PICTURE.getType()};

    /**
     * Request code that tells onActivityResult the result came from the column picker started in
     * onViewClicked.
     */
    private final int REQ_CODE_COLUMN = 203;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Example: first row index 2 and second row index 3 calls filterData(3, TYPE_PICTURE's type).
     * With no tab selected in a row, TabLayout reports -1.
     */
    private void refresh() {
        presenter.filterData(tabSecondLayout.getSelectedTabPosition(), tabGenreList[tabFirstLayout.getSelectedTabPosition()]);
    }

    @Override
    protected KnowledgeContract.Presenter createPresenter() {
        return new KnowledgePresenter();
    }

    /**
     * Called by the presenter when a load finishes, to close the refresh header that autoRefresh
     * or a pull opened.
     */
    @Override
    public void endRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initView() {
        super.initView();

        /*
         * 初始化 tab1，tab2
         */
        for (String tabName : tabFirstList) {
            TabLayout.Tab tab = tabFirstLayout.newTab();
            tab.setText(tabName);
            tabFirstLayout.addTab(tab);
        }
        TabLayoutUtils.setTabWidth(tabFirstLayout, 50);

        /*
         * 初始化 recyclerview
         */
        adapter = new KnowledgeMultiListAdapter(getActivity());
        // The adapter shows this view in place of rows while its data is empty.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        adapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(decoration);

        // When scrolling stops and item 0 is fully visible, the app bar is expanded with
        // animation, so the header comes back once the list returns to its top. The cast holds
        // because a LinearLayoutManager is set above.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    if (((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition()==0) {
                        appBarLayout.setExpanded(true,true);
                    }
                }
            }
        });

        /*
         * 初始化 refresh layout
         */
        refreshLayout.setOnRefreshListener(this);

        /**
         * 初始化 监听器
         */
        tabFirstLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Scrollable because the number of second-row tabs depends on the column list the
        // presenter delivers.
        tabSecondLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabSecondLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the tapped item in ArticleWebViewActivity. The item is cast to
        // ResMediaContentListBean.DataBean, so the adapter's data must hold that type. The whole
        // bean also goes in as an extra beside its url and title.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResMediaContentListBean.DataBean bean = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
                intent.putExtra("url", bean.getH5_url());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("extra_article_entity", bean);
                startToActivity(intent);
            }
        });
    }

    /**
     * Null until setColumnData runs, and both onActivityResult and the more button skip their work
     * while it is null. Its index order matches the second-row tabs.
     */
    ArrayList<ResMediaColumnListBean.DataBean> columnList = null;

    /**
     * Only an OK result for REQ_CODE_COLUMN is handled. A missing id reads as 0, and an id
     * matching no column selects nothing. Selecting the found tab goes through the tab listener
     * and refreshes, unless that tab is already selected, in which case it counts as a reselect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQ_CODE_COLUMN:
                    if (data != null) {
                        int columnId = data.getIntExtra("result_selected_column_id", 0);
                        if (columnList != null)
                            for (int i = 0; i < columnList.size(); i++) {
                                if (columnId == columnList.get(i).getId()) {
                                    tabSecondLayout.getTabAt(i).select();
                                    break;
                                }
                            }
                    }
                    break;
            }
        }
    }

    /**
     * Each time the fragment becomes visible again, the presenter is asked to check its column
     * data. Any new data comes back through setColumnData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden())
            presenter.checkColumnData();
    }

    /**
     * Registered in setListData only when the first page reports more pages.
     */
    @Override
    public void onLoadMoreRequested() {
        presenter.filterLoadMore();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * The more button sends the full column list and the id of the column selected in the second
     * row, and waits for a result under REQ_CODE_COLUMN. The search button simply opens the search
     * screen.
     */
    @OnClick({R.id.iv_more, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                if (columnList != null) {
                    Intent intent = new Intent(getActivity(), EducationTotalColumnsActivity.class);
                    intent.putExtra("extra_column_list", columnList);
                    intent.putExtra("extra_column_id", columnList.get(tabSecondLayout.getSelectedTabPosition()).getId());
                    startActivityForResult(intent, REQ_CODE_COLUMN);
                }
                break;
            case R.id.iv_search:
                startToActivity(new Intent(getActivity(), SearchResultArticlesActivity.class));
                break;
        }
    }

    /**
     * The cast means the presenter must pass an ArrayList. The second row is rebuilt from scratch
     * in list order, which keeps columnList indexes equal to tab positions, and then the list is
     * reloaded for the current selection.
     */
    @Override
    public void setColumnData(List<ResMediaColumnListBean.DataBean> list) {
        this.columnList = (ArrayList) list;

        tabSecondLayout.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            ResMediaColumnListBean.DataBean bean = list.get(i);
            TabLayout.Tab tab = tabSecondLayout.newTab();
            tab.setText(bean.getName_cn());
            tabSecondLayout.addTab(tab);
        }
        refresh();
    }

    /**
     * Page 1 replaces the data, enables load-more only when more pages exist, and scrolls to the
     * top if the list is not empty. Later pages are appended. Example with pageCount 3: pages 1
     * and 2 end with loadMoreComplete, and page 3 calls loadMoreEnd(false), which keeps the end
     * footer. With pageCount 1, loadMoreEnd(true) hides the footer instead.
     */
    @Override
    public synchronized void setListData(List<ResMediaContentListBean.DataBean> list, int pageNo, int pageCount) {
        if (pageNo == 1) {
            adapter.replaceData(list);
            if (pageNo < pageCount) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (list.size() > 0)
                recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(list);
        }

        if (pageNo < pageCount)
            adapter.loadMoreComplete();
        else
            adapter.loadMoreEnd(pageNo == 1);
    }

    /**
     * Puts the adapter's load-more footer into its failed state after a page request fails.
     */
    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowledge;
    }
}
