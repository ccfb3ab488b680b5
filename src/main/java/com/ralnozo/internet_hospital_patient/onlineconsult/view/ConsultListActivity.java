/*
 * Shows the patient's consult orders split into scrollable tabs, one per order status. initView
 * builds a ConsultListFragment for each entry of tabTitles, passing the status at the same index
 * of statuses. A FragmentPagerAdapter hands those prebuilt fragments to the ViewPager, which the
 * TabLayout follows. Each fragment loads its own list for its status, so this activity only hosts
 * them and handles the back button.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConsultListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.ConsultListPresenter;

/**
 * 我的问诊，按订单状态分页展示
 */
public class ConsultListActivity extends
        MVPActivityImpl<ConsultListContract.Presenter> implements ConsultListContract.View {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * tabTitles and statuses are parallel arrays: index i gives both the tab label and the status
     * filter for that tab. They must keep the same length and order, because initView reads
     * statuses[i] while looping up to tabTitles.length.
     */
    private final String[] tabTitles = {"全部", "待接诊", "进行中", "已完成", "待支付", "已取消", "已拒绝", "已退款"};
    /**
     * The first tab passes 0 rather than an order status code. ConsultListFragment.initData
     * also falls back to 0.
     */
    private final int[] statuses = {0, Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode(),
            Mapping.ConsultOrderStatus.IN_CONSULT.getCode(),
            Mapping.ConsultOrderStatus.COMPLETED.getCode(),
            Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode(),
            Mapping.ConsultOrderStatus.CANCELED.getCode(),
            Mapping.ConsultOrderStatus.REFUSED.getCode(),
            Mapping.ConsultOrderStatus.REFUNDED.getCode(),};

    @Override
    protected ConsultListContract.Presenter createPresenter() {
        return new ConsultListPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Filled in initView and indexed by page position in getItem, so it holds exactly one fragment
     * per tab.
     */
    private ConsultListFragment[] fragments;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing null under the key the support FragmentActivity uses for its saved fragments
        // drops that state. Recreation then does not restore old list fragments beside the fresh
        // ones initView creates.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的问诊");
        // Sized from tabTitles, so pager positions 0 to 7 map straight to a fragment.
        fragments = new ConsultListFragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
            fragments[i] = ConsultListFragment.newInstance(statuses[i]);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance rather than creating one, so the pager reuses the
                // fragments made in the loop above.
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Returns the same titles as the tabs added in the loop, so the labels agree
                // whichever source the TabLayout draws from.
                return tabTitles[position];
            }
        });
        // Opens the screen on the first tab, whose fragment was given status 0.
        tabLayout.getTabAt(0).select();
    }
}
