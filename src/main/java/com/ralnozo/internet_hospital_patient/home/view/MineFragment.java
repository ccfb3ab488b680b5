/*
 * Shows the patient's personal page: a pull-to-refresh grid of module sections, with a top info
 * header above the sections and a blank footer below. initView builds the adapter and calls
 * autoRefresh, which reaches onRefresh and asks the presenter to reload. The view callbacks
 * setModuleData and setUserInfo then fill the grid and the header, and hideLoadingTextDialog ends
 * the refresh spinner. Taps on non-header items open activities chosen from each item's class and
 * name, and the settings icon opens the settings screen.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.home.bean.MineModuleSectionBean;
import com.ralnozo.internet_hospital_patient.home.contract.MineContract;
import com.ralnozo.internet_hospital_patient.home.presenter.MinePresenter;
import com.ralnozo.internet_hospital_patient.user.view.MediaCollectionsActivity;
import com.ralnozo.internet_hospital_patient.user.view.SettingActivity;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;

import java.util.List;

/**
 * 我的
 */
public class MineFragment extends MVPCompatFragmentImpl<MineContract.Presenter> implements MineContract.View, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView and filled later through setModuleData, so it must exist before the
     * presenter delivers data.
     */
    private BaseSectionQuickAdapter<MineModuleSectionBean, BaseViewHolder> sectionQuickAdapter;

    /**
     * Kept so setUserInfo can look up the avatar, name and count views inside the header after it
     * has been added to the adapter.
     */
    private View headerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineContract.Presenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        super.initView();

        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setHasFixedSize(false);
        // Starts with no data; the two layouts are for module items and section titles
        // respectively.
        sectionQuickAdapter = new BaseSectionQuickAdapter<MineModuleSectionBean, BaseViewHolder>(
                R.layout.item_mine_section_module, R.layout.item_mine_section_title, null) {

            @Override
            protected void convert(BaseViewHolder helper, MineModuleSectionBean item) {
                helper.setText(R.id.tv_name, item.t.name).setImageResource(R.id.iv_icon, item.t.iconResId);
            }

            @Override
            protected void convertHead(BaseViewHolder helper, MineModuleSectionBean item) {
                // Position 0 is the added header view, so the first section title sits at position
                // 1. The divider is hidden only there and shown on every later title; for example,
                // a title at position 6 keeps its divider.
                helper.setGone(R.id.view_divider, helper.getAdapterPosition() != 1);
                helper.setText(R.id.tv_title, item.header);
            }
        };

        sectionQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list, and section titles live in
                // that list too, so the isHeader check below makes taps on titles do nothing.
                MineModuleSectionBean mineModuleSectionBean = (MineModuleSectionBean) adapter.getData().get(position);
                if (!mineModuleSectionBean.isHeader) {
                    // String.class marks a module with no screen yet; tapping such a module only
                    // shows a toast.
                    if (mineModuleSectionBean.t.clazz == String.class){
                        showToast("该功能暂未实现");
                    }else if (mineModuleSectionBean.t.name.equals("我的收藏")){  //我的收藏
                        Intent intent = new Intent(getActivity(),MediaCollectionsActivity.class);
                        intent.putExtra("extra_show_type",1);
                        startActivity(intent);
                    }else if (mineModuleSectionBean.t.name.equals("观看记录")){ //观看记录
                        Intent intent = new Intent(getActivity(),MediaCollectionsActivity.class);
                        intent.putExtra("extra_show_type",2);
                        startActivity(intent);
                    }else{
                        // Any other module opens its own class directly.
                        startActivity(new Intent(getActivity(), mineModuleSectionBean.t.clazz));
                    }
                }
            }
        });
        // Inflated without a parent so the adapter can attach it as its header row.
        headerView = getLayoutInflater().inflate(R.layout.layout_mine_top_info, null, false);
        sectionQuickAdapter.addHeaderView(headerView);
        sectionQuickAdapter.addFooterView(getLayoutInflater().inflate(R.layout.layout_extra_blank_footer, null, false));
        recyclerView.setAdapter(sectionQuickAdapter);

        // Triggers onRefresh right away, so data loads on first display without the user having to
        // pull.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * The presenter hides its loading dialog when the user info load ends; the pull-to-refresh
     * stops with it (the views are unbound when the dialog is hidden on detach).
     */
    @Override
    public void hideLoadingTextDialog() {
        super.hideLoadingTextDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void setModuleData(List<MineModuleSectionBean> sectionBeanList) {
        // Replaces the whole list, so each refresh shows the new modules instead of appending them
        // to the old ones.
        sectionQuickAdapter.replaceData(sectionBeanList);
    }

    @Override
    public void setUserInfo(ResUserInfoBean.DataBean data) {
        ResUserInfoBean.DataBean.StatisticsBean statistics = data.getStatistics();
        // Counts are written only when statistics come back; otherwise the header keeps what it
        // showed before.
        if (statistics != null) {
            TextView tvPictureCount = (TextView) headerView.findViewById(R.id.tv_picture_count);
            TextView tvMedia = (TextView) headerView.findViewById(R.id.tv_media_count);
            TextView tvField = (TextView) headerView.findViewById(R.id.tv_register_count);

            // Inquiry, appointment and recipe numbers go to the picture, media and register views,
            // in that order; string concatenation turns each number into text.
            tvPictureCount.setText(statistics.getInquiry_num() + "");
            tvMedia.setText(statistics.getAppointment_num() + "");
            tvField.setText(statistics.getRecipe_num() + "");
        }

        ImageView ivPic = (ImageView) headerView.findViewById(R.id.iv_pic);
        // The default patient image shows while loading and when the URL fails, and the loaded
        // result is cropped to a circle.
        Glide.with(getActivity()).load(data.getAvatar_url()).placeholder(R.mipmap.pic_patient_man).error(R.mipmap.pic_patient_man)
                .transform(new CircleImageTransformer(getActivity())).into(ivPic);

        TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvName.setText(data.getNickname());
    }
}
