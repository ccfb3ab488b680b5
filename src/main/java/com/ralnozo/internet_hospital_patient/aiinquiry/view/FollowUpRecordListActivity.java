/*
 * Hosts the follow-up record list as three swipeable tabs, all, pending and completed, each a
 * FollowUpRecordFragment created with the status at the same index of statuses. The fragments are
 * built once in onCreate, the pager adapter hands out those same instances, and the tab strip is
 * attached to the pager after the adapter is set.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访记录
 */
@SuppressWarnings({"ConstantConditions"})
public class FollowUpRecordListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // Parallel to statuses: tab i shows records filtered by statuses[i], with null meaning no
    // filter. getCount uses tabTitles.length, so both arrays and the fragments list must keep the
    // same length.
    private final String[] tabTitles = new String[]{"全 部", "待进行", "已完成"};
    private final Integer[] statuses = new Integer[]{null, 1, 2};
    private List<FollowUpRecordFragment> fragments;

    // Stores both values as String extras under bundle_id and bundle_type; FollowUpWebActivity
    // passes a flow id and a diagnosis id here.
    public static void start(Context context, String Id, String type) {
        Intent intent = new Intent(context, FollowUpRecordListActivity.class);
        intent.putExtra("bundle_id", Id);
        intent.putExtra("bundle_type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_up_record_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
        tvTitle.setText("随诊记录");

        // Built up front so getItem returns the same fragment for a position each time it is
        // asked.
        fragments = new ArrayList<>();
        fragments.add(FollowUpRecordFragment.newInstance(statuses[0]));
        fragments.add(FollowUpRecordFragment.newInstance(statuses[1]));
        fragments.add(FollowUpRecordFragment.newInstance(statuses[2]));

        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // SlidingTabLayout takes its tab count and titles from the pager's adapter, so this call
        // must follow setAdapter.
        tabLayout.setViewPager(viewPager);

    }
}
