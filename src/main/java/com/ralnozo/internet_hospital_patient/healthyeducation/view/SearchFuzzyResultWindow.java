/*
 * Turns an EditText into a search box that has a dropdown panel in a host container. attach must
 * run first, because nearly every method uses the edit text and container that it stores. Focusing
 * or clicking the field opens the panel: empty text shows a hot-words grid loaded from the media
 * service, and other text shows a fuzzy-result list. Each text change reschedules one shared
 * runnable 500 ms later, which cancels the previous request and starts a new fuzzy search. Picking
 * a hot word or a result, or pressing the keyboard search key, dismisses the panel and reports
 * back through SearchCallBack.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResFuzzySearchResultBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResHotSearchWordsBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.adapter.HotSearchWordsAdapter;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.framework.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchFuzzyResultWindow extends FrameLayout {

    /**
     * SearchRunnable maps these to a media type filter: ALL sends none, ARTICLE sends the picture
     * type and MEDIA sends the video type.
     */
    public static final int SEARCH_TYPE_ALL = 1;
    public static final int SEARCH_TYPE_ARTICLE = 2;
    public static final int SEARCH_TYPE_MEDIA = 3;

    /**
     * Debounce delay in milliseconds between the last text change and the fuzzy request.
     */
    private final int SEARCH_DELAY = 500;
    /**
     * Both panels are built once and reused; at most one of them is the child of the container,
     * and the identity checks look at index 0.
     */
    private final FrameLayout fuzzySearchContentView;
    private final FrameLayout emptySearchContentView;
    /**
     * A single instance is reused so removeCallbacks can cancel the pending search before a new
     * one is posted.
     */
    private final SearchRunnable mSearchRunnable = new SearchRunnable();
    /**
     * Both requests are kept so they can be disposed when the user types again or the panel is
     * dismissed.
     */
    DisposableObserver     searchSubscription;
    DisposableObserver hotSearchSubscription;
    private int    currentSearchType      = SEARCH_TYPE_ALL;
    private Adapter fuzzyListAdapter;
    private EditText        editText;
    private FrameLayout     container;
    private SearchCallBack  onItemClickListener;
    private HotSearchWordsAdapter hotSearchWordsAdapter;

    private final MvpModel model;
    private final Context context;

    /**
     * Builds both panels up front; initEmptyContentView also starts the hot-words request during
     * construction, before attach.
     */
    public SearchFuzzyResultWindow(@NonNull Context context) {
        super(context);
        this.context = context;
        model = new MvpModel();
        fuzzySearchContentView = new FrameLayout(context);
        fuzzySearchContentView.setBackgroundColor(Color.WHITE);
        View fuzzyListView = new RecyclerView(context);
        fuzzySearchContentView.addView(fuzzyListView, new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.MATCH_PARENT));

        emptySearchContentView = new FrameLayout(context);
        emptySearchContentView.setBackgroundColor(Color.WHITE);
        View emptyView = LayoutInflater.from(context)
                .inflate(R.layout.education_search_empty_view, emptySearchContentView, false);
        emptySearchContentView.addView(emptyView);
        initFuzzyContentView((RecyclerView) fuzzyListView);
        initEmptyContentView();
    }

    private void initEmptyContentView() {
        // The hot-words grid is found inside the inflated empty-state layout, not in the
        // container.
        RecyclerView emptyView = emptySearchContentView.findViewById(R.id.rv_search_hot);
        emptyView.setLayoutManager(new GridLayoutManager(context, 2));
        emptyView.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dip2px(context, 15), false));
        hotSearchWordsAdapter = new HotSearchWordsAdapter(context);
        hotSearchWordsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Focus is cleared before setText so that triggerSearch, which ignores unfocused
                // changes, does not schedule a fuzzy search for the chosen word.
                editText.clearFocus();
                String hotItemSearch = (String) adapter.getData().get(position);
                editText.setText(hotItemSearch);
                if (onItemClickListener != null) {
                    onItemClickListener.OnSearchItemClick(hotItemSearch);
                }
                dismiss();
            }
        });
        emptyView.setAdapter(hotSearchWordsAdapter);
        // Hot words are requested at once, so they are often already loaded when the empty panel
        // first appears.
        subscribeLoadHotSearchData();
    }

    private void initFuzzyContentView(RecyclerView fuzzyListView) {
        fuzzyListView.setLayoutManager(new LinearLayoutManager(context));
        fuzzyListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        fuzzyListAdapter = new Adapter(context);
        fuzzyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing focus first keeps setText from starting a new fuzzy search for the
                // picked title.
                editText.clearFocus();
                String fuzzySearchKeyword = ((ResFuzzySearchResultBean.DataBean) adapter.getData().get
                        (position)).getTitle();
                editText.setText(fuzzySearchKeyword);
                if (onItemClickListener != null) {
                    onItemClickListener.OnSearchItemClick(fuzzySearchKeyword);
                }
                dismiss();
            }
        });
        fuzzyListView.setAdapter(fuzzyListAdapter);
        fuzzyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Hides the keyboard once the user stops scrolling the results.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImeUtil.hideSoftKeyboard(context, recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private boolean isEmptyViewShowing() {
        // The check looks only at index 0 because each show method removes all children before
        // adding a single panel.
        return container.getChildCount() > 0 && container.getChildAt(0) == emptySearchContentView;
    }

    private boolean isFuzzySearchShowing() {
        return container.getChildCount() > 0 && container.getChildAt(0) == fuzzySearchContentView;
    }

    /**
     * Chooses the panel from the current text; for example, focusing a field that already holds
     * "cold" shows the result list and schedules a search for "cold". onShowSearch fires on every
     * call, including a repeat click on an already open panel.
     */
    private void openSearch() {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            showEmptyView();
        } else {
            showFuzzySearch();
            triggerSearch();
        }
        if (onItemClickListener != null) {
            onItemClickListener.onShowSearch();
        }
    }

    private void showEmptyView() {
        // Returns early so that repeated opens neither re-add the panel nor refetch hot words.
        if (isEmptyViewShowing()) {
            return;
        }

        container.removeAllViews();
        emptySearchContentView.setFocusable(true);

        container.addView(emptySearchContentView);
        hotSearchWordsAdapter.notifyDataSetChanged();
        // Refetches only when no hot words are loaded and no request is held or the held one has
        // been disposed, as it is after dismiss.
        if (hotSearchWordsAdapter.getData().isEmpty()
                && (hotSearchSubscription == null || hotSearchSubscription.isDisposed())) {
            subscribeLoadHotSearchData();
        }
    }

    private void showFuzzySearch() {
        if (isFuzzySearchShowing()) {
            return;
        }

        container.removeAllViews();
        fuzzySearchContentView.setFocusable(true);

        container.addView(fuzzySearchContentView);
    }

    private void subscribeLoadHotSearchData() {
        // The request runs on the io scheduler, and the result arrives on the main thread where
        // the adapter can be touched.
        hotSearchSubscription = model.getMediaService().getHotSearchWordsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResHotSearchWordsBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showToast(SearchFuzzyResultWindow.this.context, msg);
                    }

                    @Override
                    protected void onSuccess(ResHotSearchWordsBean bean, int resultCode, String msg) {
                        // Hot words are stored whenever they arrive, and the empty panel shows
                        // them once it is opened.
                        if (bean.getData() != null) {
                            // Only the getIll list is shown; when data is null, the previous words
                            // stay.
                            hotSearchWordsAdapter.replaceData(bean.getData().getIll());
                        }
                    }
                });
    }

    private void triggerSearch() {
        // Changes made while the field is unfocused, such as setText after a selection, never
        // search.
        if (!editText.hasFocus()) {
            return;
        }
        String s = editText.getText().toString();
        if (TextUtils.isEmpty(s)) {
            // Cancels any queued or running search, so a query typed just before the text was
            // cleared never updates the list.
            editText.removeCallbacks(mSearchRunnable);
            if (searchSubscription != null && !searchSubscription.isDisposed()) {
                searchSubscription.dispose();
            }
            if (isFuzzySearchShowing()) {
                showEmptyView();
            }
            return;
        }

        // Reposting resets the delay: typing "fe" and then "fev" within 500 ms removes the first
        // post, so only "fev" is searched, 500 ms after the last keystroke.
        mSearchRunnable.setText(s);
        editText.removeCallbacks(mSearchRunnable);
        editText.postDelayed(mSearchRunnable, SEARCH_DELAY);
    }

    /**
     * Disposes whichever of the two requests is still live.
     */
    private void unscribeAll() {
        if (hotSearchSubscription != null && !hotSearchSubscription.isDisposed()) {
            hotSearchSubscription.dispose();
        }
        if (searchSubscription != null && !searchSubscription.isDisposed()) {
            searchSubscription.dispose();
        }
    }

    /**
     * Must be called before the panel is used. It replaces any editor-action, focus and click
     * listeners already on the field, while the text watcher is added alongside the others.
     */
    public void attach(EditText searchEditText, FrameLayout frameLayout) {
        editText = searchEditText;
        container = frameLayout;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                triggerSearch();
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the panel, notifies the callback and consumes the action;
                // other actions return false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.OnClickSearch(v);
                    }
                    return true;
                }
                return false;
            }
        });

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus opens the panel; losing focus does nothing here.
                if (hasFocus) {
                    openSearch();
                }
            }
        });

        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on a field that already has focus triggers no focus change, so it opens
                // the panel directly.
                openSearch();
            }
        });
    }

    /**
     * Stops network work and the pending search, but leaves the panels, the listeners and the
     * field state as they are.
     */
    public void detach() {
        unscribeAll();
        editText.removeCallbacks(mSearchRunnable);
    }

    /**
     * Full teardown: cancels requests and the pending search, drops focus so later text changes
     * don't search, and empties the result list so stale titles never flash on the next open.
     */
    public void dismiss() {
        unscribeAll();
        editText.removeCallbacks(mSearchRunnable);
        editText.clearFocus();
        container.removeAllViews();
        fuzzyListAdapter.replaceData(new ArrayList<>(0));
        ImeUtil.hideSoftKeyboard(context, editText);
        if (onItemClickListener != null) {
            onItemClickListener.onHideSearch();
        }
    }

    /**
     * Takes effect the next time SearchRunnable runs; a request already sent keeps its old type.
     */
    public void setCurrentSearchType(int currentSearchType) {
        this.currentSearchType = currentSearchType;
    }

    public void setOnItemClickListener(SearchCallBack onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * OnClickSearch reports the keyboard search key, OnSearchItemClick reports a picked hot word
     * or result title, and onShowSearch and onHideSearch bracket the panel's visibility.
     */
    public interface SearchCallBack {
        void OnClickSearch(View view);

        void onHideSearch();

        void onShowSearch();

        void OnSearchItemClick(String keyword);
    }

    private class SearchRunnable implements Runnable {
        private String searchText;

        @Override
        public void run() {
            // Stays null for SEARCH_TYPE_ALL and for any value not listed below.
            Integer searchType = null;
            switch (currentSearchType) {
                case SEARCH_TYPE_ALL:
                    break;
                case SEARCH_TYPE_ARTICLE:
                    searchType = Mapping.MediaType.TYPE_PICTURE.getType();
                    break;
                case SEARCH_TYPE_MEDIA:
                    searchType = Mapping.MediaType.TYPE_VIDEO.getType();
                    break;
            }
            // Disposing the older request keeps a slow earlier response from overwriting newer
            // results.
            if (searchSubscription != null && !searchSubscription.isDisposed()) {
                searchSubscription.dispose();
            }
            searchSubscription = model.getMediaService()
                    .fuzzySearch(searchText, searchType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new HttpSubscriber<ResFuzzySearchResultBean>() {
                        @Override
                        protected void onFailure(int code, String msg) {
                            ToastUtil.showToast(SearchFuzzyResultWindow.this.context, msg);
                        }

                        @Override
                        protected void onSuccess(ResFuzzySearchResultBean bean, int resultCode, String msg) {
                            if (bean.getData() != null) {
                                List<ResFuzzySearchResultBean.DataBean> fuzzyResults = bean.getData();
                                // Null or empty results leave the current list and panel
                                // unchanged. The panel switches from hot words to results only
                                // when the empty panel is the one showing, so a dismissed window
                                // is not reopened.
                                if (fuzzyResults.size() > 0) {
                                    if (!isFuzzySearchShowing() && isEmptyViewShowing()) {
                                        showFuzzySearch();
                                    }
                                    fuzzyListAdapter.replaceData(fuzzyResults);
                                }
                            }
                        }
                    });

        }

        public void setText(String searchText) {
            this.searchText = searchText;
        }
    }

    /**
     * Renders each fuzzy result as one row showing its title, and starts with no data.
     */
    private static class Adapter extends BaseQuickAdapter<ResFuzzySearchResultBean.DataBean, BaseViewHolder> {

        private final Context context;

        public Adapter(Context context) {
            super(R.layout.education_item_fuzzy_search, null);
            this.context = context;

        }

        @Override
        protected void convert(BaseViewHolder helper, ResFuzzySearchResultBean.DataBean item) {
            helper.setText(R.id.tv_name, item.getTitle());
        }

    }

}
