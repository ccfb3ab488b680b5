/*
 * Runs the search result screen: three tabs (all, video, article) in a pager, a search box, and a
 * pop-up of fuzzy matches driven by SearchFuzzyResultWindow. A search from the pop-up, or a sort
 * toggle, refreshes only the fragment of the selected tab through searchCurrent. Each tab change
 * gives the window a search type and shows or hides the sort toggle. The fragments call back
 * through the delegate methods to read the keyword and the sort state, or to jump to another tab.
 * The window is attached in initView and detached in onDestroy.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.SearchResultArticleContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.presenter.SearchResultArticlePresenter;

/**
 * @Description 搜索结果界面（全部、视频、文章）
 */
public class SearchResultArticlesActivity extends MVPActivityImpl<SearchResultArticleContract.Presenter> implements SearchResultArticleContract.View, SearchResultArticleContract.DelegateView {


    /**
     * Intent extra holding the initial keyword; initData copies it into the search box.
     */
    public static final String EXTRA_SEARCH_KEY = "extra_search_key";


    @BindView(R.id.iv_icon_delete)
    ImageView ivIconDelete;
    @BindView(R.id.edt_search_key)
    EditText edtSearchKey;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_types)
    TabLayout tabTypes;
    @BindView(R.id.tv_sort_order)
    TextView tvSortOrder;
    @BindView(R.id.fl_search_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * The order here must match the fragments array and the positions used in onPageSelected and
     * searchCurrent.
     */
    private final String[] tabTitles = new String[]{"全部", "视频", "文章"};
    /**
     * Created eagerly; instantiateItem may replace an entry with the instance the fragment manager
     * actually holds.
     */
    private final Fragment[] fragments = new Fragment[]{ArtTotalFragment.newInstance(),
            ArtClassificationTypeFragment.newInstance(ArtClassificationTypeFragment.TYPE_MEDIA),
            ArtClassificationTypeFragment.newInstance(ArtClassificationTypeFragment.TYPE_ARTICLE)};

    private SearchFuzzyResultWindow searchFuzzyResultWindow;
    /**
     * Starts false and is only ever set to true, once a search is run from the pop-up; it decides
     * whether the cancel button may appear.
     */
    private boolean hasSearch = false;

    @Override
    protected SearchResultArticleContract.Presenter createPresenter() {
        return new SearchResultArticlePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result_articles;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("搜索");
        for (String title : tabTitles) {
            final TabLayout.Tab item = tabTypes.newTab();
            item.setText(title);
            tabTypes.addTab(item);
        }
        // The window works on the search box and draws into the container; onDestroy must detach
        // it.
        searchFuzzyResultWindow = new SearchFuzzyResultWindow(this);
        searchFuzzyResultWindow.attach(edtSearchKey, flContainer);
        searchFuzzyResultWindow.setOnItemClickListener(new SearchFuzzyResultWindow.SearchCallBack() {
            @Override
            public void OnClickSearch(View view) {
                // Neither search callback uses its argument; searchCurrent refreshes the fragment
                // of the selected tab.
                hasSearch = true;
                searchCurrent();
            }

            @Override
            public void OnSearchItemClick(String key_word) {
                hasSearch = true;
                searchCurrent();
            }

            @Override
            public void onHideSearch() {
                ivIconDelete.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }

            @Override
            public void onShowSearch() {
                // Cancel appears only after at least one search has run.
                if (hasSearch) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
                // The text is trimmed, so a box holding only spaces keeps the delete icon hidden.
                if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
                    ivIconDelete.setVisibility(View.GONE);
                } else {
                    ivIconDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The fragment manager may hand back a restored instance; keep fragments in step.
                final Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Keeping the returned instance means searchCurrent calls invokeRefresh on the
                // fragment the pager shows, not on an unattached copy.
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        tabTypes.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Maps the page position to a search type: 0 gives 1, 1 gives 3, 2 gives 2. The
                // sort toggle is hidden on the all tab.
                switch (position) {
                    case 0:
                        tvSortOrder.setVisibility(View.GONE);
                        searchFuzzyResultWindow.setCurrentSearchType(1);
                        break;
                    case 1:
                        tvSortOrder.setVisibility(View.VISIBLE);
                        searchFuzzyResultWindow.setCurrentSearchType(3);
                        break;
                    case 2:
                        tvSortOrder.setVisibility(View.VISIBLE);
                        searchFuzzyResultWindow.setCurrentSearchType(2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        edtSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Changes made while the box lacks focus leave the icon as it is.
                if (!edtSearchKey.hasFocus()) {
                    return;
                }
                if (TextUtils.isEmpty(edtSearchKey.getText().toString().trim())) {
                    ivIconDelete.setVisibility(View.GONE);
                } else {
                    ivIconDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts unselected, labelled 相关 and hidden, matching tab 0 as the first page.
        tvSortOrder.setText("相关");
        tvSortOrder.setVisibility(View.GONE);
        edtSearchKey.requestFocus();
        // Mirrors case 0 of onPageSelected, so the window has a search type before any page change
        // happens.
        searchFuzzyResultWindow.setCurrentSearchType(1);//初始化选择搜索全部
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        String searchKey = intent.getStringExtra(EXTRA_SEARCH_KEY);
        edtSearchKey.setText(searchKey);
    }

    @OnClick({R.id.iv_back, R.id.iv_icon_delete, R.id.tv_sort_order, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_icon_delete:
                // Clearing fires afterTextChanged, which hides this icon if the box has focus.
                edtSearchKey.setText("");
                break;
            case R.id.tv_sort_order:
                // Toggles between 相关 (unselected) and 热度 (selected). delegateIsSearchHot reports
                // this state, and the current tab is searched again with it.
                if (tvSortOrder.isSelected()) {
                    tvSortOrder.setText("相关");
                    tvSortOrder.setSelected(false);
                } else {
                    tvSortOrder.setText("热度");
                    tvSortOrder.setSelected(true);
                }
                searchCurrent();
                break;
            case R.id.tv_cancel:
                searchFuzzyResultWindow.dismiss();
                break;
        }
    }


    @Override
    public String delegateGetKeyword() {
        // Returns the raw text without trimming, unlike the visibility checks above.
        return edtSearchKey.getText().toString();
    }

    @Override
    public void delegateSwitchToMedia() {
        // Through setupWithViewPager, selecting a tab moves the pager, which in turn fires
        // onPageSelected.
        tabTypes.getTabAt(1).select();
    }

    @Override
    public void delegateSwitchToArticle() {
        tabTypes.getTabAt(2).select();
    }

    @Override
    public boolean delegateIsSearchHot() {
        return tvSortOrder.isSelected();
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy while the views are still bound.
        searchFuzzyResultWindow.detach();
        super.onDestroy();
    }

    /**
     * 搜索当前的tab
     */
    private void searchCurrent() {
        // The casts rely on position order: 0 holds an ArtTotalFragment, while 1 and 2 hold
        // ArtClassificationTypeFragment.
        final Fragment item = fragments[tabTypes.getSelectedTabPosition()];
        switch (tabTypes.getSelectedTabPosition()) {
            case 0:
                ((ArtTotalFragment) item).invokeRefresh();
                break;
            case 1:
            case 2:
                ((ArtClassificationTypeFragment) item).invokeRefresh();
                break;
            default:
                break;
        }
    }
}
