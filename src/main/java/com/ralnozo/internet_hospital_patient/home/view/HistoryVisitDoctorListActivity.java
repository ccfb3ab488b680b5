/*
 * Shows the paged list of doctors and pharmacists the patient has visited. initView builds an
 * adapter that draws each row and sends clicks to the pharmacist or doctor detail screen by
 * profession code. The presenter feeds pages in through setData and load-more failures through
 * setLoadMoreFail, and the adapter's load-more callback asks the presenter for more. The load-more
 * listener is attached only when a first page reports further pages.
 */
package com.ralnozo.internet_hospital_patient.home.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.home.contract.HistoryVisitDoctorListContract;
import com.ralnozo.internet_hospital_patient.home.presenter.HistoryVisitDoctorListPresenter;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

/**
 * 看过的医生列表
 */

public class HistoryVisitDoctorListActivity extends MVPActivityImpl<HistoryVisitDoctorListContract.Presenter> implements HistoryVisitDoctorListContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initView; setData and setLoadMoreFail dereference it, so they must not be called
     * before initView.
     */
    private BaseQuickAdapter<ResHistoryVisitDoctorListBean.DataBean, BaseViewHolder> adapter;

    @Override
    protected HistoryVisitDoctorListContract.Presenter createPresenter() {
        return new HistoryVisitDoctorListPresenter();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("看过的医生");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data; rows appear only once setData supplies a page.
        adapter = new BaseQuickAdapter<ResHistoryVisitDoctorListBean.DataBean, BaseViewHolder>(R.layout.item_history_visit_doctor, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResHistoryVisitDoctorListBean.DataBean item) {
                int icon;
                // Only the pharmacist code picks the pharmacist image; every other profession
                // value gets the doctor image, used as both placeholder and error image so a
                // missing portrait still shows the role.
                if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
                    icon = R.mipmap.pic_pharmacist;
                } else {
                    icon = R.mipmap.pic_doctor;
                }
                // Hospital and department are joined with two spaces into one text view; a null
                // part would print as "null" through Java string concatenation.
                helper.setText(R.id.tv_hospital_title, (item.getHospital_name() + "  " + item.getClinical_department()))
                        .setText(R.id.tv_doctor_name, item.getDoctor_name())
                        .setText(R.id.tv_doctor_title, item.getTitle());
                Glide.with(HistoryVisitDoctorListActivity.this.getActivity())
                        .load(item.getPortrait())
                        .placeholder(icon)
                        .error(icon)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter data directly, since no header views are added.
                ResHistoryVisitDoctorListBean.DataBean item = (ResHistoryVisitDoctorListBean.DataBean) adapter.getData().get(position);
                // The same profession check as in convert picks the screen; both screens receive
                // the same doctor_id and doctor_name fields, only under different extra keys.
                if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {//药师
                    Intent intent = new Intent(HistoryVisitDoctorListActivity.this.getActivity(), PharmacistDetailActivity.class);
                    intent.putExtra("extra_pharmacist_id", item.getDoctor_id());
                    intent.putExtra("extra_pharmacist_name", item.getDoctor_name());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryVisitDoctorListActivity.this.getActivity(), DoctorDetailActivity.class);
                    intent.putExtra("extra_doctor_id", item.getDoctor_id());
                    intent.putExtra("extra_doctor_name", item.getDoctor_name());
                    startActivity(intent);
                }
            }
        });
        adapter.setLoadMoreView(new ListLoadMoreView());
        RecyclerViewVerticalDivider recyclerViewVerticalDivider = new RecyclerViewVerticalDivider(this);
        recyclerViewVerticalDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(recyclerViewVerticalDivider);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData(List<ResHistoryVisitDoctorListBean.DataBean> data, int pageIndex, int totalPage) {
        // Page 1 means a refresh and replaces the whole list; later pages append.
        if (pageIndex == 1) {
            adapter.replaceData(data);
            // If the first page is already the last one, no load-more listener is attached at all.
            if (pageIndex < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // Scrolling back to the top after a refresh is skipped for an empty page.
            if (data.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(data);
        }
        // For example pageIndex 1 of totalPage 3 calls loadMoreComplete so the next page can load;
        // 3 of 3 calls loadMoreEnd(false); 1 of 1 calls loadMoreEnd(true), which in
        // BaseQuickAdapter hides the end-of-list footer for a single-page list.
        if (pageIndex < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(pageIndex == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Marks the current load-more attempt as failed in the adapter's footer instead of ending
        // loading.
        adapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_visit_doctor_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the list nears its end, which can happen only after setData
        // attached this listener.
        presenter.loadMore();
    }
}
