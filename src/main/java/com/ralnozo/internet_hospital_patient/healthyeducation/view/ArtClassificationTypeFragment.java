/*
 * Shows one tab of search results for a single content type: articles in a vertical list with
 * dividers, or media in a two-column grid, with pull-to-refresh and paged load-more. newInstance
 * stores the type in the arguments, and initData reads it back and builds only the matching
 * adapter, which getCurrentAdapter returns from then on. A refresh asks the presenter for page 1,
 * using the keyword and hot-search flag read from the host activity, so the host must implement
 * SearchResultArticleContract.DelegateView. A load-more request leaves paging to the presenter.
 * Results come back through setData, which replaces or appends rows and sets the load-more state,
 * while stopRefresh and loadMoreFail only close the indicators.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchByTypeResultBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtClassificationTypeContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.SearchResultArticleContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.presenter.ArtClassificationTypePresenter;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class ArtClassificationTypeFragment extends ViewPagerLazyLoadFragment<ArtClassificationTypeContract.Presenter>
        implements OnRefreshListener, ArtClassificationTypeContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read from the "type" argument in initData. It decides which layout manager and adapter are
     * built, and it is sent with every search request.
     */
    private int type;
    /**
     * Only one of these two adapters is created, depending on type. The other stays null, so
     * callers reach the live one through getCurrentAdapter.
     */
    private BaseQuickAdapter<ResSearchByTypeResultBean.DataBean, BaseViewHolder> mediaAdapter;
    private BaseQuickAdapter<ResSearchByTypeResultBean.DataBean, BaseViewHolder> articleAdapter;

    /**
     * newInstance expects one of these two values. initData treats any value other than
     * TYPE_ARTICLE as media.
     */
    public static final int TYPE_MEDIA = Mapping.MediaType.TYPE_VIDEO.getType();/*多媒体类型*/
    public static final int TYPE_ARTICLE = Mapping.MediaType.TYPE_PICTURE.getType(); /*文章类型*/

    public ArtClassificationTypeFragment() {
    }

    /**
     * @param typeId TYPE_MEDIA 或 TYPE_ARTICLE
     */
    public static ArtClassificationTypeFragment newInstance(int typeId) {
        // The key "type" must match the key that initData reads back from the arguments bundle.
        ArtClassificationTypeFragment fragment = new ArtClassificationTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        type = bundle.getInt("type");
        // Any type other than TYPE_ARTICLE takes the media branch, as the constants' comment says.
        if (type == TYPE_ARTICLE) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            // Swaps the decoration's default divider drawable for the app's gray divider shape.
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
            articleAdapter = new ArticleAdapter(getActivity());
            articleAdapter.setLoadMoreView(new ListLoadMoreView());
            recyclerView.setAdapter(articleAdapter);
            // The adapter shows this view whenever its data is empty, for example after a page-1
            // search that returns no rows.
            articleAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_search_data, null, false));

        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // Two-column spacing of 8dp, converted to pixels for the current screen density.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dip2px(getActivity(), 8.0F), false));
            mediaAdapter = new MediaAdapter(getActivity());
            mediaAdapter.setLoadMoreView(new ListLoadMoreView());
            recyclerView.setAdapter(mediaAdapter);
            mediaAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_search_data, null, false));
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The first lazy load runs the same page-1 search as a pull gesture.
        onRefresh(refreshLayout);
    }

    @Override
    protected ArtClassificationTypeContract.Presenter createPresenter() {
        return new ArtClassificationTypePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // A pull gesture goes to onRefresh, which starts a new page-1 search.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_art_classification_type;
    }


    /**
     * Returns the one adapter built in initData for the current type.
     */
    private BaseQuickAdapter getCurrentAdapter() {
        // This relies on initData having run. Before that, both adapter fields are null.
        if (type == TYPE_ARTICLE) {
            return articleAdapter;
        } else {
            return mediaAdapter;
        }
    }

    /**
     * 外部刷新
     */
    public void invokeRefresh() {
        // Lets the host rerun the page-1 search with its current keyword without a pull gesture.
        onRefresh(refreshLayout);
    }

    @Override
    public void loadMoreFail() {
        // Once the fragment is detached, getActivity() is null and the failure is ignored.
        if (getActivity() == null) {
            return;
        }
        getCurrentAdapter().loadMoreFail();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object data = adapter.getData().get(position);
        // Converts the row by serializing it to JSON and parsing it as
        // ResMediaContentListBean.DataBean, so fields with matching names carry over into the type
        // the detail screen takes.
        ResMediaContentListBean.DataBean bean = JSON.parseObject(JSON.toJSONString(data), ResMediaContentListBean.DataBean.class);

        Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
        // The detail activity gets the whole bean, plus its title and H5 url as separate extras.
        intent.putExtra("extra_article_entity", bean);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("url", bean.getH5_url());
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // No page number is passed; the presenter decides which page comes next.
        presenter.loadMoreByType();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() == null) {
            return;
        }
        // The host activity must implement DelegateView, or this cast throws ClassCastException.
        SearchResultArticleContract.DelegateView delegateView = (SearchResultArticleContract.DelegateView) getActivity();
        // The final 1 asks for the first page, which setData treats as a replacement of all rows.
        presenter.searchByType(type, delegateView.delegateGetKeyword(), delegateView.delegateIsSearchHot(), 1);
    }

    @Override
    public void setData(List<ResSearchByTypeResultBean.DataBean> dataList, int currentPage, int totalPage) {

        // Results that arrive after the views are unbound or the fragment is detached are dropped.
        if (refreshLayout == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        refreshLayout.finishRefresh();
        BaseQuickAdapter currentAdapter = getCurrentAdapter();
        if (currentPage == 1) {
            // On page 1 the old rows, for example from a previous keyword, are replaced rather
            // than appended to.
            currentAdapter.replaceData(dataList);

            // The load-more listener is registered only when more pages exist. With currentPage 1
            // and totalPage 3 it is enabled; with totalPage 1 it is never registered.
            if (currentPage < totalPage) {
                currentAdapter.setOnLoadMoreListener(this, recyclerView);
                currentAdapter.setEnableLoadMore(true);
            }

            if (dataList.size() > 0) {
                // Returns to the top so the new result set starts in view. An empty result skips
                // this.
                recyclerView.scrollToPosition(0);
            }

        } else {
            currentAdapter.addData(dataList);
        }

        // With page 2 of 3, loadMoreComplete lets the next scroll to the bottom request page 3.
        // With page 3 of 3, loadMoreEnd(false) is called, and with page 1 of 1, loadMoreEnd(true).
        if (currentPage < totalPage) {
            currentAdapter.loadMoreComplete();
        } else {
            currentAdapter.loadMoreEnd(currentPage == 1);
        }

        // Set again on every result. It is always the same listener, so repeating this changes
        // nothing.
        currentAdapter.setOnItemClickListener(this::onItemClick);

    }

    @Override
    public void stopRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Only the refresh indicator is closed; the rows and the load-more state stay as they
        // were.
        refreshLayout.finishRefresh();
    }

    /**
     * 多媒体适配器
     */
    private static class MediaAdapter extends BaseQuickAdapter<ResSearchByTypeResultBean.DataBean, BaseViewHolder> {
        /**
         * Used only as the Glide context for loading cover images.
         */
        private final Context context;

        public MediaAdapter(Context context) {
            // Starts with no data; rows arrive through replaceData and addData in setData.
            super(R.layout.education_item_media, null);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ResSearchByTypeResultBean.DataBean item) {
            helper
                    .setText(R.id.tv_desc, item.getTitle())
                    .setText(R.id.tv_author_name, item.getAuthor_name())
                    .setText(R.id.tv_video_time, item.getLength_time())
                    .setText(R.id.tv_view_count, item.getRead_count() + "人看过");
            // The placeholder shape is shown while loading and again if the image fails to load.
            Glide.with(context)
                    .load(item.getCover_big_img_url())
                    .placeholder(R.drawable.shape_common_picture_placeholder)
                    .error(R.drawable.shape_common_picture_placeholder)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_picture));
        }
    }

    /**
     * 文章适配器
     */
    private static class ArticleAdapter extends BaseQuickAdapter<ResSearchByTypeResultBean.DataBean, BaseViewHolder> {
        private final Context context;

        public ArticleAdapter(Context context) {
            // Uses the same article row layout as the all-results tab, but bound to search-by-type
            // rows.
            super(R.layout.education_item_article, null);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ResSearchByTypeResultBean.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_author_name, item.getAuthor_name())
                    .setText(R.id.tv_content, item.getAbstractX());
            // With 12 reads, 3 likes and 0 comments the line reads "12人看过  |  3人点赞  |  0个评论".
            helper.setText(R.id.tv_counts, new StringBuilder().append(item.getRead_count()).append("人看过  |  ").append(item.getLike_count()).append("人点赞  |  ").append(item.getComments_count()).append("个评论"));
            Glide.with(context)
                    .load(item.getCover_big_img_url())
                    .placeholder(R.drawable.shape_common_picture_placeholder)
                    .error(R.drawable.shape_common_picture_placeholder)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_pic));
        }
    }

}
