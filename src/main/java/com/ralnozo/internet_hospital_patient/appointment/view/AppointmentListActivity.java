/*
 * Shows the patient's appointment orders in three swipeable tabs: all, waiting for visit, and
 * completed. Each tab is backed by its own AppointmentListFragment built for one status code.
 * initView creates the fragments in tab order and hands them to a FragmentPagerAdapter, then links
 * the sliding tab strip to the pager so the tab titles come from getPageTitle. The presenter comes
 * from createPresenter and the layout from getLayoutId.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentListContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.AppointmentListPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;

public class AppointmentListActivity extends MVPActivityImpl<AppointmentListContract.Presenter> implements AppointmentListContract.View {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private AppointmentListFragment[] fragments;

    /**
     * tabTitles and statuses are parallel arrays: index i pairs a title with the status code its
     * fragment filters by, so both must keep the same length. The first tab passes 0.
     */
    private final String[] tabTitles = new String[]{"全 部", "待就诊", "已完成"};
    private final int[] statuses = new int[]{0, Mapping.AppointmentOrderStatus.WAIT_FOR_ACCEPT.getCode(), Mapping.AppointmentOrderStatus.COMPLETED.getCode()};

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("我的预约");

        // The fragments are built once and kept in this array, so getItem returns the same
        // instance for a position instead of creating a new one.
        fragments = new AppointmentListFragment[tabTitles.length];

        for (int i = 0; i < tabTitles.length; i++) {
            fragments[i] = AppointmentListFragment.newInstance(statuses[i]);
        }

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

        // The tab strip takes its tabs from the pager's adapter, so the adapter is set first.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    protected AppointmentListContract.Presenter createPresenter() {
        return new AppointmentListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_list;
    }

    /**
     * Only the back arrow is wired here, and it behaves like the system back button.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Discard saved fragment state so the pager's fragments are not restored
        outState.putParcelable("android:support:fragments", null);
    }
}
