/*
 * Lists the user's prescription orders in scrollable tabs, one tab per order status. initView
 * builds one list fragment per entry of tabTitles, giving each the status code at the same index
 * in statuses. It hands those fragments to a ViewPager linked to the TabLayout. When a
 * RefreshOrderList event is delivered on the main thread, only the selected tab's fragment is
 * refreshed.
 */
package com.ralnozo.internet_hospital_patient.order.view;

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
import com.ralnozo.internet_hospital_patient.common.event.RefreshOrderList;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderListContract;
import com.ralnozo.internet_hospital_patient.order.presenter.PrescriptionOrderListPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrescriptionOrderListActivity extends MVPActivityImpl<PrescriptionOrderListContract.Presenter> implements PrescriptionOrderListContract.View {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * tabTitles and statuses are parallel arrays of seven entries: index i gives the label and the
     * status code of tab i, and the first tab uses 0 instead of a mapped status. Adding a tab
     * means adding to both arrays at the same position.
     */
    private final String[] tabTitles = {"全部", "待接单", "待付款", "待取药", "已完成", "已取消", "已拒绝"};
    private final int[] statuses = {
            0,
            Mapping.PrescriptionOrderStatus.WAITING_FOR_ORDERS.getCode(),
            Mapping.PrescriptionOrderStatus.WAIT_FOR_PAY.getCode(),
            Mapping.PrescriptionOrderStatus.WAIT_FOR_TAKE.getCode(),
            Mapping.PrescriptionOrderStatus.COMPLETED.getCode(),
            Mapping.PrescriptionOrderStatus.CANCELED.getCode(),
            Mapping.PrescriptionOrderStatus.REFUSE.getCode()
    };
    private PrescriptionOrderListFragment[] fragments;

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        // The binding wires only iv_back to this method.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的订单");
        // Fragments are created up front, one per tab, and getItem hands back these same
        // instances, so fragments[i] is the page for position i.
        fragments = new PrescriptionOrderListFragment[tabTitles.length];
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText(title);
            tabLayout.addTab(tabItem);
            fragments[i] = PrescriptionOrderListFragment.newInstance(statuses[i]);
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        // getPageTitle returns the same labels as the tabs added above, so tabs rebuilt from the
        // adapter keep them.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        tabLayout.getTabAt(0).select();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOrderList(RefreshOrderList event) {
        // Only the selected tab reloads. For example, with tab 2 selected, fragments[2] (status
        // WAIT_FOR_PAY) refreshes and the others keep their data.
        fragments[tabLayout.getSelectedTabPosition()].refresh();
    }

    @Override
    protected PrescriptionOrderListContract.Presenter createPresenter() {
        return new PrescriptionOrderListPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Storing null under the support library's fragment-state key stops a recreated activity
        // from restoring old fragments. The pager then shows the fresh ones from initView, and the
        // fragments array matches what is displayed.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_order_list;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
