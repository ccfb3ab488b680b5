/*
 * Shows the question orders in four tabs, each page an AdvisoryOrderListFragment built for one
 * status value. initView creates the fragments once, serves them through a FragmentPagerAdapter
 * and links the sliding tab bar to the pager. The back icon leaves the screen. The presenter has
 * no model and no logic of its own.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseModel;
import com.evnonor.framework.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryOrderListActivity extends MVPActivityImpl<IBasePresenter> {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;



    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
        }
    }

    @Override
    protected IBasePresenter createPresenter() {
        // An anonymous presenter with a null model satisfies the MVP base class; this screen
        // issues no requests itself.
        return new BasePresenterImpl() {
            @Override
            protected IBaseModel createModel() {
                return null;
            }
        };
    }

    private final String[] tabTitles = {
            "全 部", "待支付", "已支付", "已取消"
    };

    /**
     * Parallel to tabTitles by index: tab i lists orders with statuses[i], so both arrays must
     * keep the same length and order.
     */
    private final int[] statuses = {
            0,
            1,
            2,
            3
    };

    private final List<AdvisoryOrderListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.advisory_activity_order_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("提问订单");

        // The fragments are created once here and kept in the list, so getItem returns the same
        // instance for a position instead of building a new one.
        for(int i=0;i<tabTitles.length;i++)
        {
            fragments.add(AdvisoryOrderListFragment.newInstance(statuses[i]));
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Called after the adapter is set, because the tab bar takes its titles from the adapter's
        // getPageTitle.
        tabLayout.setViewPager(viewPager);
    }
}
