/*
 * Shows one page-loaded list of media content items, either collected items or browsing history,
 * chosen by the showType read from the arguments. When the pager first shows the fragment, it asks
 * the presenter to refresh with showType and the sort order. The presenter answers through
 * setData, setRefreshFail and setLoadMoreFail. In the collections list the delete icon switches
 * the adapter into select mode and opens the operate bar. Each selection change updates the delete
 * and select-all labels, and the confirm dialog passes the selected ids to
 * presenter.deleteSelectedItems.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.user.adapter.CollectionsArticleAdapter;
import com.ralnozo.internet_hospital_patient.user.adapter.CollectionsBaseAdapter;
import com.ralnozo.internet_hospital_patient.user.contract.MediaCollectionFragmentContract;
import com.ralnozo.internet_hospital_patient.user.presenter.MediaCollectionsFragmentPresenter;
import com.evnonor.framework.base.BaseDialogFragment;

import java.util.List;

/**
 * 收藏列表/浏览列表
 */
public class MediaCollectionsFragment extends ViewPagerLazyLoadFragment<MediaCollectionFragmentContract.Presenter> implements MediaCollectionFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ctl_operate_bar)
    ConstraintLayout ctlOperateBar;
    @BindView(R.id.iv_delete)
    ImageButton ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * Values for showType: refreshData sends it to the presenter, and setData compares it with
     * SHOW_TYPE_COLLECTIONS to decide whether to show or hide the delete controls.
     */
    public static final int SHOW_TYPE_COLLECTIONS = 1;
    public static final int SHOW_TYPE_HISTORY = 2;

    private CollectionsBaseAdapter adapter;

    //显示类型：收藏列表or浏览列表
    private int showType = SHOW_TYPE_COLLECTIONS;

    /**
     * Sent to the presenter on every refresh; setOrderType only changes this field, so a caller
     * must call refreshData afterwards for the new order to take effect.
     */
    private boolean sortDesc = true;

    /**
     * showType goes into the arguments Bundle so it survives fragment re-creation. The key must
     * match the one read in initData.
     */
    public static MediaCollectionsFragment newInstance(int showType) {

        MediaCollectionsFragment fragment = new MediaCollectionsFragment();
        Bundle arg = new Bundle();
        arg.putInt("showType", showType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);

        // When the key is absent, the current field value (SHOW_TYPE_COLLECTIONS) is kept as the
        // default.
        showType = args.getInt("showType", showType);

    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();

        // The first load is deferred until the base class triggers lazyLoadData, and it always
        // requests page one.
        refreshData();
    }

    @Override
    protected MediaCollectionFragmentContract.Presenter createPresenter() {
        return new MediaCollectionsFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_collections;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both controls start hidden; setData reveals the delete icon once a non-empty first page
        // of collections has arrived.
        ivDelete.setVisibility(View.GONE);
        ctlOperateBar.setVisibility(View.GONE);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new CollectionsArticleAdapter(getActivity());
        // This call replaces the grid manager set above, so items lay out in a single vertical
        // column, which matches the vertical divider added below.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(itemDecoration);

        adapter.setLoadMoreView(new ListLoadMoreView());
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_knowledge_data, null, false);
        adapter.setEmptyView(emptyView);
        // The error view's retry button reruns the first-page request through refreshData, the
        // same path as the initial load.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        adapter.setErrorView(errorView);

        // The adapter starts in normal mode, which matches the hidden operate bar above.
        adapter.switchToNormalMode();
        adapter.setOnItemSelectListener(new CollectionsBaseAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(int selectedCount) {

                // For example, with 5 items loaded and 5 selected the button reads "删除(5)" and the
                // toggle reads "取消全选"; with 3 selected it reads "删除(3)" and "全选"; with 0 selected
                // the delete button is disabled.
                if (selectedCount > 0) {
                    tvDelete.setEnabled(true);
                    tvDelete.setText("删除(" + selectedCount + ")");
                    if (adapter.getData() != null && adapter.getData().size() == selectedCount) {
                        tvSelectAll.setText("取消全选");
                    } else {
                        tvSelectAll.setText("全选");
                    }
                } else {
                    tvDelete.setEnabled(false);
                    tvDelete.setText("删除");
                    tvSelectAll.setText("全选");
                }
            }
        });

    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel, R.id.tv_delete, R.id.tv_select_all})
    public void onClick(View view) {

        switch (view.getId()) {
            // Entering select mode swaps the delete icon for the operate bar; tv_cancel below
            // reverses both steps and returns the adapter to normal mode.
            case R.id.iv_delete:
                ivDelete.setVisibility(View.GONE);
                ctlOperateBar.setVisibility(View.VISIBLE);

                adapter.switchToSelectMode();
                break;
            case R.id.tv_cancel:
                ivDelete.setVisibility(View.VISIBLE);
                ctlOperateBar.setVisibility(View.GONE);

                adapter.switchToNormalMode();
                break;
            case R.id.tv_delete:

                // The ids are read when the button is pressed, and the same list is given to the
                // presenter if the user confirms; its size also fills the dialog's count.
                final List selectedIds = adapter.getSelectItemIds();

                DialogConfirm.Builder builder = new DialogConfirm.Builder()
                        .content("确认删除" + selectedIds.size() + "条收藏？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);

                                // Deletion runs only from the right (confirm) button; the negative
                                // button adds no action here.
                                presenter.deleteSelectedItems(selectedIds);
                            }
                        });
                builder.build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                break;
            case R.id.tv_select_all:
                adapter.selectAll();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // No page number is passed, so which page comes next is left to the presenter.
        presenter.loadMore();
    }

    /**
     * Returns silently when no presenter exists yet, so the retry button and outside callers do
     * nothing in that state.
     */
    public void refreshData() {
        if (presenter == null) {
            return;
        }
        presenter.refreshData(showType, sortDesc);
    }


    @Override
    public void setRefreshFail() {
        adapter.showErrorView();
    }

    @Override
    public void setData(List<ResMediaContentListBean.DataBean> dataBeans, int page, int totalPage) {
        // Page one replaces the whole list and resets the delete controls and scroll position; any
        // later page is appended.
        if (page == 1) {
            adapter.replaceData(dataBeans);

            if (dataBeans != null && dataBeans.size() > 0) {

                if (showType == SHOW_TYPE_COLLECTIONS) {
                    ivDelete.setVisibility(View.VISIBLE);
                    ctlOperateBar.setVisibility(View.GONE);
                }

            } else {

                if (showType == SHOW_TYPE_COLLECTIONS) {
                    ivDelete.setVisibility(View.GONE);
                    ctlOperateBar.setVisibility(View.GONE);
                }

            }

            // The load-more listener is attached only when more pages exist; for example, page 1
            // of 3 enables it, while page 1 of 1 leaves it unset.
            if (page < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }

            if (dataBeans.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(dataBeans);
        }
        // When more pages remain, the footer is reset for the next request; otherwise loading
        // ends. For example, page 3 of 3 calls loadMoreEnd(false), and page 1 of 1 calls
        // loadMoreEnd(true), which in BaseQuickAdapter hides the end-of-list footer.
        if (page < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    public boolean getOrderType() {

        return sortDesc;

    }

    public void setOrderType(boolean order_type) {

        sortDesc = order_type;

    }
}
