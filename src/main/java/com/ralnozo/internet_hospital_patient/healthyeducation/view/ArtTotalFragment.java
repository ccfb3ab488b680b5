/*
 * Shows the combined "all" search tab: a single request returns a media list and an article list.
 * They are shown as two sections inside one scroll view, or an empty layout is shown when both
 * lists are empty. onActivityCreated sets up both lists and starts on the empty layout.
 * lazyLoadData and invokeRefresh both go through onRefresh, which reads the keyword and hot-search
 * flag from the host activity (a SearchResultArticleContract.DelegateView) and asks the presenter
 * for totals. setData switches between the empty and content views and shows or hides each
 * section, and the two "more" buttons ask the host to switch to the full media or article tab.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchTotalResultBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.global.ArticleWebViewActivity;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtTotalContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.SearchResultArticleContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.presenter.ArtTotalPresenter;
import com.evnonor.framework.util.DeviceUtil;

import java.util.List;

public class ArtTotalFragment extends ViewPagerLazyLoadFragment<ArtTotalContract.Presenter> implements ArtTotalContract.View, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    ViewGroup emptyLayout;

    @BindView(R.id.content_view)
    NestedScrollView contentView;
    @BindView(R.id.rv_article)
    RecyclerView rvArticle;
    @BindView(R.id.media_divider_line)
    View mediaDividerLine;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;

    /**
     * Created in onActivityCreated. They have no load-more listener, and their rows are only ever
     * replaced as a whole by setData.
     */
    private MediaAdapter mediaAdapter;
    private ArticleAdapter articleAdapter;

    @BindView(R.id.ctl_media)
    ConstraintLayout ctlMedia;
    @BindView(R.id.ctl_article)
    ConstraintLayout ctlArticle;

    public ArtTotalFragment() {
    }

    /**
     * Takes no arguments, because the keyword and hot-search flag are read from the host activity
     * at refresh time.
     */
    public static ArtTotalFragment newInstance() {
        ArtTotalFragment fragment = new ArtTotalFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_art_total;
    }

    /**
     * The section header and its grid are always shown or hidden together.
     */
    private void showMediaList(boolean flag) {
        if (flag) {
            ctlMedia.setVisibility(View.VISIBLE);
            rvMedia.setVisibility(View.VISIBLE);
        } else {
            ctlMedia.setVisibility(View.GONE);
            rvMedia.setVisibility(View.GONE);
        }

    }

    /**
     * The divider between the sections appears only when both sections are visible. It reads
     * rvMedia's visibility, so showMediaList has to run first, as it does in setData.
     */
    private void showArticleList(boolean flag) {

        if (flag) {
            rvArticle.setVisibility(View.VISIBLE);
            ctlArticle.setVisibility(View.VISIBLE);

            if (rvMedia.getVisibility() == View.VISIBLE) {
                mediaDividerLine.setVisibility(View.VISIBLE);
            } else {
                mediaDividerLine.setVisibility(View.GONE);
            }

        } else {
            ctlArticle.setVisibility(View.GONE);
            rvArticle.setVisibility(View.GONE);
            mediaDividerLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        System.out.println("全部加载数据");
        // The first lazy load runs the same search as a pull gesture.
        onRefresh(refreshLayout);
    }

    @Override
    protected ArtTotalContract.Presenter createPresenter() {
        return new ArtTotalPresenter();
    }

    /**
     * 外部刷新
     */
    public void invokeRefresh() {
        // Lets the host rerun the search with its current keyword without a pull gesture.
        onRefresh(refreshLayout);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Each pull gesture reruns the whole search through onRefresh.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // The content stays hidden behind the empty layout until setData finds at least one
        // non-empty list.
        contentView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);

        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so the NestedScrollView scrolls both lists together as
        // one page.
        rvArticle.setNestedScrollingEnabled(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        rvArticle.addItemDecoration(dividerItemDecoration);
        articleAdapter = new ArticleAdapter(getActivity());
        articleAdapter.setLoadMoreView(new ListLoadMoreView());
        // Both adapters share onItemClick, which reads the row from whichever adapter was tapped.
        articleAdapter.setOnItemClickListener(this);
        rvArticle.setAdapter(articleAdapter);
        rvArticle.setNestedScrollingEnabled(false);

        rvMedia.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvMedia.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dip2px(getActivity(), 8.0F), false));
        mediaAdapter = new MediaAdapter(getActivity());
        mediaAdapter.setLoadMoreView(new ListLoadMoreView());
        rvMedia.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(this);

    }

    /**
     * Both "more" labels end up here. The host activity must implement DelegateView for the casts
     * below to succeed.
     */
    @OnClick({R.id.tv_media_more, R.id.tv_article_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_media_more:
                ((SearchResultArticleContract.DelegateView) getActivity()).delegateSwitchToMedia();
                break;
            case R.id.tv_article_more:
                ((SearchResultArticleContract.DelegateView) getActivity()).delegateSwitchToArticle();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object data = adapter.getData().get(position);
        // Serializes the row to JSON and parses it as ResMediaContentListBean.DataBean, so both
        // TextBean and VideoBean rows open the same detail screen by matching field names.
        ResMediaContentListBean.DataBean bean = JSON.parseObject(JSON.toJSONString(data), ResMediaContentListBean.DataBean.class);

        Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
        intent.putExtra("extra_article_entity", bean);
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("url", bean.getH5_url());
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (getActivity() == null) {
            return;
        }
        SearchResultArticleContract.DelegateView delegateView = (SearchResultArticleContract.DelegateView) getActivity();
        // No page number is sent, because this tab shows a single unpaged result.
        presenter.searchTotal(delegateView.delegateGetKeyword(), delegateView.delegateIsSearchHot());
    }

    private boolean isListEmpty(List list) {
        // A null list and an empty list are treated the same.
        return list == null || list.size() == 0;
    }

    @Override
    public void setData(ResSearchTotalResultBean.DataBean dataBean) {
        // Results that arrive after the views are unbound or the fragment is detached are dropped.
        if (refreshLayout == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        // When both lists are empty, only the empty layout shows. The adapters keep their old
        // rows, but those rows stay hidden.
        if (isListEmpty(dataBean.getText()) && isListEmpty(dataBean.getVideo())) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);


        // Media is handled first because showArticleList decides on the divider from rvMedia's
        // visibility. For example, with no videos but some articles, the media grid is hidden, so
        // the divider is hidden too.
        if (isListEmpty(dataBean.getVideo())) {
            showMediaList(false);
        } else {
            showMediaList(true);
            mediaAdapter.replaceData(dataBean.getVideo());
        }

        if (isListEmpty(dataBean.getText())) {
            showArticleList(false);
        } else {
            showArticleList(true);
            // The article rows are replaced wholesale; nothing is ever appended in this tab.
            articleAdapter.replaceData(dataBean.getText());
        }

    }

    @Override
    public void stopRefresh() {
        if (getActivity() == null) {
            return;
        }
        // Only the refresh indicator is closed; the sections stay as they were.
        refreshLayout.finishRefresh();
    }


    /**
     * Binds article rows of the combined result, using the same row layout as the search-by-type
     * tab.
     */
    private static class ArticleAdapter extends BaseQuickAdapter<ResSearchTotalResultBean.DataBean.TextBean, BaseViewHolder> {
        private final Context context;

        public ArticleAdapter(Context context) {
            super(R.layout.education_item_article, null);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ResSearchTotalResultBean.DataBean.TextBean item) {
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

    /**
     * Binds video rows of the combined result into the grid cell layout, with the cover loaded
     * through Glide.
     */
    private static class MediaAdapter extends BaseQuickAdapter<ResSearchTotalResultBean.DataBean.VideoBean, BaseViewHolder> {
        private final Context context;

        public MediaAdapter(Context context) {
            super(R.layout.education_item_media, null);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ResSearchTotalResultBean.DataBean.VideoBean item) {

            helper
                    .setText(R.id.tv_desc, item.getTitle())
                    .setText(R.id.tv_author_name, item.getAuthor_name())
                    .setText(R.id.tv_video_time, item.getLength_time())
                    .setText(R.id.tv_view_count, item.getRead_count() + "人看过");
            Glide.with(context)
                    .load(item.getCover_big_img_url())
                    .placeholder(R.drawable.shape_common_picture_placeholder)
                    .error(R.drawable.shape_common_picture_placeholder)
                    .into((ImageView) helper.itemView.findViewById(R.id.iv_picture));
        }
    }

}
