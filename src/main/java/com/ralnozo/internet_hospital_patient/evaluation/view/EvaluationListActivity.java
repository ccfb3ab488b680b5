/*
 * Shows a two-tab list of evaluations over a ViewPager whose pages are EvaluationListFragment
 * instances. The fragments never load on their own. They ask the activity through
 * delegateListRefresh and delegateListLoadMore, and the activity calls its single presenter with
 * the status code of the selected tab. The presenter's results come back through setData,
 * setLoadMoreFail and setRefreshFail to the fragment at the selected tab position. The arrays
 * tabTitles, statusCodes and fragments are all indexed by tab position, so they must keep the same
 * length and order.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationListContract;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationListFragmentContract;
import com.ralnozo.internet_hospital_patient.evaluation.presenter.EvaluationListPresenter;

import java.util.List;

/**
 * Hosts the two evaluation tabs. One presenter serves both, and its results go to the fragment of
 * the currently selected tab; a tab switch cancels the other tab's pending request.
 */
public class EvaluationListActivity extends MVPActivityImpl<EvaluationListContract.Presenter> implements EvaluationListContract.View, EvaluationListFragmentContract.DelegateParentView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Index i of tabTitles, statusCodes and fragments belongs to the same tab; the status code at
     * the selected position is what the presenter receives.
     */
    String[] tabTitles = new String[]{"待评价", "已评价"};
    Integer[] statusCodes = {Mapping.OrderCommentStatus.TO_BO_EVALUATE.getCode(), Mapping.OrderCommentStatus.EVALUATED.getCode()};

    /**
     * Kept in step with the pager: instantiateItem overwrites each slot with the fragment actually
     * attached, so results reach the instance on screen.
     */
    EvaluationListFragment[] fragments;
    /**
     * Skips the presenter call on the first onTabSelected callback after the listener is attached;
     * the first page's load is requested instead by the fragment itself through
     * delegateListRefresh.
     */
    private boolean firstInit = true;

    @Override
    public void delegateListLoadMore() {
        // Load-more carries no tab; the presenter continues its current query, and setData routes
        // the results to the selected tab.
        presenter.loadMore();
    }

    @Override
    public void delegateListRefresh(EvaluationListFragment fragment) {
        // Only the fragment of the selected tab may start a refresh. For example, if the pager
        // also creates the neighbouring page at start, the fragment at index 1 asks too, but only
        // index 0 matches the selected position 0.
        if (fragment.getIndex() == tabLayout.getSelectedTabPosition()) {
            presenter.refresh(statusCodes[tabLayout.getSelectedTabPosition()]);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的评价");
        // These tabs get titles here; setupWithViewPager later rebuilds the tabs from
        // getPageTitle, which returns the same titles.
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }

        // Index 0 is the pending list and index 1 the evaluated list, matching the order of
        // statusCodes.
        fragments = new EvaluationListFragment[tabTitles.length];
        fragments[0] = EvaluationListFragment.newInstance(0, EvaluationListFragment.TYPE_TO_BE_EVALUATED);
        fragments[1] = EvaluationListFragment.newInstance(1, EvaluationListFragment.TYPE_EVALUATED);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each later tab switch reloads the newly selected tab from page 1 with its status
                // code.
                if (!firstInit) {
                    presenter.refresh(statusCodes[tabLayout.getSelectedTabPosition()]);
                }
                firstInit = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // super.instantiateItem can return a fragment the FragmentManager already holds,
                // for example after recreation, so the array is updated to that instance.
                EvaluationListFragment fragment = (EvaluationListFragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Links tab selection with paging, then selects the first tab explicitly so
        // getSelectedTabPosition is 0 before any result arrives.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).select();
    }

    @Override
    protected EvaluationListContract.Presenter createPresenter() {
        return new EvaluationListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_list;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void setData(List<ResEvaluationListBean.DataBean> list, int currentPage, int totalPage) {
        // Results are routed by the selected tab. A tab switch reloads page 1, which cancels a
        // pending request of the other tab.
        fragments[tabLayout.getSelectedTabPosition()].setData(list, currentPage, totalPage);
    }

    @Override
    public void setLoadMoreFail() {
        // Failures use the same routing by selected tab as setData.
        fragments[tabLayout.getSelectedTabPosition()].loadMoreFail();
    }

    @Override
    public void setRefreshFail() {
        fragments[tabLayout.getSelectedTabPosition()].refreshFail();
    }
}
