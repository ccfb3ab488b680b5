/*
 * Hosts one MediaCollectionsFragment in a ViewPager and shows either collections or viewing
 * history, chosen by the launch intent's EXTRA_SHOW_TYPE. initData reads the type, sets the
 * toolbar title and fills the fragment array behind the pager adapter. onSaveInstanceState drops
 * the saved fragment state, so a recreated activity builds its fragment again from the intent.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.user.contract.MediaCollectionsContract;
import com.ralnozo.internet_hospital_patient.user.presenter.MediaCollectionsPresenter;

public class MediaCollectionsActivity extends MVPActivityImpl<MediaCollectionsContract.Presenter> implements MediaCollectionsContract.View {

    /**
     * Values for EXTRA_SHOW_TYPE. A missing extra counts as collections, and any value other than
     * SHOW_TYPE_COLLECTIONS gets the history title.
     */
    public static final int SHOW_TYPE_COLLECTIONS = 1;

    public static final int SHOW_TYPE_HISTORY = 2;



    public static final String EXTRA_SHOW_TYPE = "extra_show_type";

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Fragment[] fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_collections;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData(Intent savedInstanceState) {
        super.initData(savedInstanceState);
        // The Intent argument supplies the show type; e.g. 2 sets the history title, and an absent
        // extra falls back to 1.
        int showType = savedInstanceState.getIntExtra(EXTRA_SHOW_TYPE, SHOW_TYPE_COLLECTIONS);
        if (showType == SHOW_TYPE_COLLECTIONS) {
            setToolbarTitle("我的收藏");
        } else {
            setToolbarTitle("观看记录");
        }
        // There is only one page, so getPageTitle is only ever asked about position 0.
        fragments = new Fragment[1];
        fragments[0] = MediaCollectionsFragment.newInstance(showType);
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
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "视频" : "文章";
            }
        });
    }

    @Override
    protected MediaCollectionsContract.Presenter createPresenter() {
        return new MediaCollectionsPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nulls the support library's saved fragment state so a restored activity does not bring
        // back the old fragment; initData adds a new one instead.
        outState.putParcelable("android:support:fragments", null);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
