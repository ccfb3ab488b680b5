/*
 * Shows a paged list of recommended doctors for one follow-up flow id. initData reads the id from
 * the intent and passes it to the presenter's refresh. onLoadMoreRequested asks the presenter for
 * the next page through loadMore. Results come back through the view callbacks: setData receives
 * each page with its number and the total page count, and setLoadMoreFail receives a failed load.
 * setData replaces the rows on page 1, appends them on later pages, and then sets the adapter's
 * load-more footer. Tapping a row opens the doctor detail screen with that doctor's id and name.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FURecommentDoctorListContract;
import com.ralnozo.internet_hospital_patient.aiinquiry.presenter.FURecommentDoctorListPresenter;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPActivityImpl;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResRecommendDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class FURecommendDoctorListActivity extends MVPActivityImpl<FURecommentDoctorListContract.Presenter>
        implements FURecommentDoctorListContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BaseQuickAdapter<ResRecommendDoctorListBean.DataBean, BaseViewHolder> adapter;

    /**
     * The id travels as "bundle_id". initData closes the page if it is empty.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, FURecommendDoctorListActivity.class);
        intent.putExtra("bundle_id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_furecommend_doctor_list;
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("推荐医生");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        (adapter = new BaseQuickAdapter<ResRecommendDoctorListBean.DataBean, BaseViewHolder>(R.layout.item_recommend_doctor, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResRecommendDoctorListBean.DataBean item) {
                // setGone makes the last-visit label visible only on the row at position 0 and
                // gone on all others; an empty speciality is shown as 无.
                helper.setGone(R.id.tv_label_last_visit, helper.getAdapterPosition() == 0)
                        .setText(R.id.tv_speciality, "擅长:" + (TextUtils.isEmpty(item.getBe_adapt_at()) ? "无" : item.getBe_adapt_at()))
                        .setText(R.id.tv_doctor_name, item.getName())
                        .setText(R.id.tv_doctor_title, item.getTitle_display() + " | " + item.getClinical_department());
                // The default doctor picture shows while the portrait loads and when it fails, and
                // the loaded image is cropped to a circle.
                Glide.with(getActivity())
                        .load(item.getPortrait())
                        .placeholder(R.mipmap.pic_doctor)
                        .error(R.mipmap.pic_doctor)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter's current data, so position indexes the
                // rows loaded so far.
                ResRecommendDoctorListBean.DataBean bean = (ResRecommendDoctorListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), DoctorDetailActivity.class);
                intent.putExtra("extra_doctor_id", bean.getId());
                intent.putExtra("extra_doctor_name", bean.getName());
                startActivity(intent);
            }
        });
        // The load-more listener is wired here and wired again in setData when page 1 reports more
        // pages.
        adapter.setLoadMoreView(new ListLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
        RecyclerView.ItemDecoration divider = new RecyclerViewVerticalDivider(this);
        ((RecyclerViewVerticalDivider) divider).setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(divider);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        String flowId = intent.getStringExtra("bundle_id");
        // Without a flow id there is nothing to query, so the page shows a toast and closes before
        // refresh is called.
        if (TextUtils.isEmpty(flowId)) {
            showToast("参数错误！");
            finish();
            return;
        }
        presenter.refresh(flowId);
    }

    @Override
    protected FURecommentDoctorListContract.Presenter createPresenter() {
        return new FURecommentDoctorListPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        presenter.loadMore();
    }

    @Override
    public void setData(List<ResRecommendDoctorListBean.DataBean> list, int page, int totalPages) {
        // Page 1 replaces any rows already shown, so a refresh starts the list over, and a
        // non-empty first page scrolls back to the top.
        if (page == 1) {
            adapter.replaceData(list);
            if (page < totalPages) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (list.size() > 0){
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }
        // While pages remain, the footer returns to idle for the next load; on the last page
        // loading ends, and page == 1 hides the end footer, so page 1 of 1 calls loadMoreEnd(true)
        // and page 3 of 3 calls loadMoreEnd(false).
        if (page < totalPages) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Puts the load-more footer into its failed state after a next-page request fails.
        adapter.loadMoreFail();
    }
}
