/*
 * Shows one page of evaluations, chosen by the type argument: either the pending list, with an
 * evaluate button per row, or the finished list, with a star rating per row. The fragment never
 * asks a presenter for data. Refresh and load-more go to the hosting activity, which must
 * implement DelegateParentView, and the activity pushes results back through setData, refreshFail
 * and loadMoreFail. newInstance stores index and type in the arguments, and initData reads them,
 * builds the adapter and requests the first refresh. Coming back with RESULT_OK from the submit
 * screen refreshes the list again.
 */
package com.ralnozo.internet_hospital_patient.evaluation.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MVPCompatFragmentImpl;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationListFragmentContract;
import com.ralnozo.internet_hospital_patient.evaluation.presenter.EvaluationListFragmentPresenter;
import com.willy.ratingbar.BaseRatingBar;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class EvaluationListFragment extends MVPCompatFragmentImpl<EvaluationListFragmentContract.Presenter> implements EvaluationListFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Type codes for newInstance; any value other than TYPE_EVALUATED gets the pending layout and
     * behaviour.
     */
    public static final int TYPE_TO_BE_EVALUATED = 1;
    public static final int TYPE_EVALUATED = 2;

  @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int type;
    /**
     * Tab position given by the activity; the activity compares it with the selected tab, so only
     * the visible page's refresh goes through.
     */
    private int index;

    private LoadingAdapter<ResEvaluationListBean.DataBean, BaseViewHolder> adapter;

    /**
     * Index and type travel in the arguments Bundle, so initData reads them again when the
     * fragment is recreated.
     */
    public static EvaluationListFragment newInstance(int index, int type) {
        EvaluationListFragment fragment = new EvaluationListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Missing arguments fall back to the pending type at index 0.
        type = bundle.getInt("type", TYPE_TO_BE_EVALUATED);
        index = bundle.getInt("index", 0);

        if (type == TYPE_EVALUATED) {
            // The adapter starts with null data; rows arrive later through setData.
            adapter = new LoadingAdapter<ResEvaluationListBean.DataBean, BaseViewHolder>(R.layout.item_my_evaluation_list_evaluated, null) {
                @Override
                protected void convert(BaseViewHolder helper, ResEvaluationListBean.DataBean item) {
                    BaseRatingBar simpleRatingBar = helper.itemView.findViewById(R.id.simpleRatingBar);
                    // A null or non-numeric mark is swallowed and clears the bar's rating, so a
                    // recycled row does not keep an older one.
                    try {
                        float a = Float.parseFloat(item.getMark());
                        simpleRatingBar.setRating(a);
                    } catch (Exception e) {
                        simpleRatingBar.setRating(0);
                    }
                    int resId = 0;
                    // Pharmacists get the pharmacist picture as placeholder and error image, and
                    // every other profession gets the doctor picture.
                    if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
                        resId = R.mipmap.pic_pharmacist;
                    } else {
                        resId = R.mipmap.pic_doctor;
                    }

                    // The portrait is drawn cropped to a circle; the profession picture shows
                    // while it loads or if it fails.
                    Glide.with(getActivity())
                            .load(item.getPortrait())
                            .placeholder(resId)
                            .error(resId)
                            .transform(new CircleImageTransformer(getActivity()))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));

                    helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
                            .setText(R.id.tv_doctor_title, item.getTitle())
                            .setText(R.id.tv_hospital_name, item.getHospital_name())
                            .setText(R.id.tv_department, item.getDepartment())
                            .setText(R.id.tv_service_type, item.getMarking_order_type_show());
                }
            };
        } else {
            adapter = new LoadingAdapter<ResEvaluationListBean.DataBean, BaseViewHolder>(R.layout.item_my_evaluation_list_to_be_evaluate, null) {
                @Override
                protected void convert(BaseViewHolder helper, ResEvaluationListBean.DataBean item) {
                    int resId = 0;
                    if (item.getProfession() == Mapping.Profession.PHARMACIST.getCode()) {
                        resId = R.mipmap.pic_pharmacist;
                    } else {
                        resId = R.mipmap.pic_doctor;
                    }

                    Glide.with(getActivity())
                            .load(item.getPortrait())
                            .placeholder(resId)
                            .error(resId)
                            .transform(new CircleImageTransformer(getActivity()))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));

                    helper.setText(R.id.tv_doctor_name, item.getDoctor_name())
                            .setText(R.id.tv_doctor_title, item.getTitle())
                            .setText(R.id.tv_hospital_name, item.getHospital_name())
                            .setText(R.id.tv_department, item.getDepartment())
                            .setText(R.id.tv_service_type, item.getMarking_order_type_show());

                    // Only the pending layout registers the evaluate button, so the child click
                    // listener below fires only for pending rows.
                    helper.addOnClickListener(R.id.btn_eval);
                }
            };
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list; that row's comment id is what the
                // submit screen loads and submits.
                ResEvaluationListBean.DataBean item = ((ResEvaluationListBean.DataBean) adapter.getData().get(position));
                Intent intent = new Intent(getActivity(), SubmitEvaluationActivity.class);
                intent.putExtra(SubmitEvaluationActivity.EXTRA_COMMENT_ID, item.getId());
                // Started for a result so onActivityResult can refresh after a submission;
                // onActivityResult checks only the result code, not this request code.
                startActivityForResult(intent, 200);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the detail screen only in the evaluated list; pending rows react
                // only to their button.
                if (type == TYPE_EVALUATED) {
                    ResEvaluationListBean.DataBean item = ((ResEvaluationListBean.DataBean) adapter.getData().get(position));
                    Intent intent = new Intent(getActivity(), EvaluationDetailActivity.class);
                    intent.putExtra("extra_comment_id", item.getId());
                    startActivity(intent);
                }
            }
        });

        adapter.setLoadMoreView(new ListLoadMoreView());

        // Set as the adapter's empty view, with the no-data icon and text.
        View layoutEmpty = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView ivIcon = layoutEmpty.findViewById(R.id.iv_icon);
        TextView tvDesc = layoutEmpty.findViewById(R.id.tv_desc);
        ivIcon.setImageResource(R.mipmap.icon_news_nodata);
        tvDesc.setText("暂无评价");
        adapter.setEmptyView(layoutEmpty);

        // The error view is set as the adapter's error view and shown by refreshFail; its retry
        // button asks the activity for a refresh again.
        View layoutNetworkError = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        layoutNetworkError.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        adapter.setErrorView(layoutNetworkError);

        RecyclerViewVerticalDivider divider = new RecyclerViewVerticalDivider(getActivity());
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        // Initial load request; the activity ignores it unless this fragment's index is the
        // selected tab.
        refresh();
    }

    private void refresh(){
        // A detached fragment has no activity to delegate to, so the request is dropped.
        if(getActivity() == null){
            return;
        }

        ((EvaluationListFragmentContract.DelegateParentView)getActivity()).delegateListRefresh(this);
    }

    @Override
    protected EvaluationListFragmentContract.Presenter createPresenter() {
        return new EvaluationListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if(getActivity() == null){
            return;
        }

        ((EvaluationListFragmentContract.DelegateParentView)getActivity()).delegateListLoadMore();
    }

    /**
     * Page 1 replaces the rows and, when more pages exist, turns on load-more; any later page is
     * appended. Example: page 1 of 3 replaces the data, enables load-more and calls
     * loadMoreComplete; page 3 of 3 appends and calls loadMoreEnd(false); page 1 of 1 calls
     * loadMoreEnd(true).
     */
    public void setData(List<ResEvaluationListBean.DataBean> list, int currentPage, int totalPage) {
        if (currentPage == 1) {
            adapter.replaceData(list);
            // Load-more is registered and enabled only when the first page reports further pages.
            if (currentPage < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }

            if(list.size()>0){
                // Scrolls back to the top after a refresh, so a new first page is not shown
                // part-way down.
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }

        if (currentPage < totalPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }
    }

    public void refreshFail() {
        // A result can arrive after the fragment is detached; without an activity the error view
        // is not shown.
        if(getActivity() == null){
            return;
        }
        adapter.showErrorView();
    }

    public void loadMoreFail(){
        // Marks the pending load-more as failed in the adapter.
        adapter.loadMoreFail();
    }

    public int getIndex() {
        return index;
    }
}
