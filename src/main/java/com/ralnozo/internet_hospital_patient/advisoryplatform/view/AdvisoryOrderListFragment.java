/*
 * Shows one page of advisory-platform orders for a single status code, loaded a page at a time
 * into a pull-to-refresh list. The status code travels through the arguments Bundle into initData.
 * Every refresh, retry or return from a child screen with RESULT_OK passes it to the presenter's
 * refresh. The presenter answers through setData, setRequestFail and related callbacks, which
 * choose between replacing and appending rows and between the adapter's load-more, end and error
 * states. Row taps open order details, while the pay and cancel buttons on unpaid rows start
 * payment or a confirmed cancel.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryOrderListFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.presenter.AdvisoryOrderListFragmentPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryOrderListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.order.view.QuestionConsultationOrderActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class AdvisoryOrderListFragment
        extends ViewPagerLazyLoadFragment<AdvisoryOrderListFragmentContract.Presenter>
        implements AdvisoryOrderListFragmentContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    /**
     * Request code for the order detail screen. onActivityResult never compares request codes, so
     * only the result code decides whether the list reloads.
     */
    public final int REQ_CODE_DETAIL = 200;
    /**
     * Request code for payment. Like REQ_CODE_DETAIL it only labels the launch, since any
     * RESULT_OK return reloads the list.
     */
    public final int REQ_CODE_PAY = 202;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private LoadingAdapter<ResAdvisoryOrderListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Order status this list is filtered by. It is set from the arguments in initData and reused
     * for every refresh.
     */
    private int statusCode;

    /**
     * Opens payment for one order, passing the advisory-platform pay type, the order id and the
     * payment string exactly as the row shows it. The result comes back through onActivityResult.
     */
    private void jumpToPay(int order_id, String payment) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("extra_order_type", Mapping.PayType.ADVISORY_PLATFORM.getCode());
        intent.putExtra("extra_order_id", order_id);
        intent.putExtra("extra_pay_money", payment);
        startActivityForResult(intent, REQ_CODE_PAY);
    }

    /**
     * statusCode goes into the arguments Bundle rather than a field, so it is still there when the
     * fragment is recreated. initData reads it back.
     */
    public static AdvisoryOrderListFragment newInstance(int statusCode) {
        AdvisoryOrderListFragment fragment = new AdvisoryOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("statusCode", statusCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // A missing key yields 0, so a fragment created without newInstance filters by status 0.
        statusCode = arguments.getInt("statusCode", 0);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // First load asks for page 1 with the stored status, so statusCode must already have been
        // read by initData.
        presenter.refresh(statusCode);
    }

    @Override
    protected AdvisoryOrderListFragmentContract.Presenter createPresenter() {
        return new AdvisoryOrderListFragmentPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with a null list; rows arrive only through replaceData and addData in
        // setData.
        adapter = new LoadingAdapter<ResAdvisoryOrderListBean.DataBean, BaseViewHolder>(R.layout.advisory_item_order_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResAdvisoryOrderListBean.DataBean item) {
                // Avatar, name, sex and age come from questioner info, and are reset when it is absent.
                if (item.getQuestioner_info() != null) {
                    Glide.with(AdvisoryOrderListFragment.this.getActivity()).load(item.getQuestioner_info().getPatient_portrait())
                            .placeholder(R.mipmap.ic_patient_default).error(R.mipmap.ic_patient_default)
                            .transform(new CircleImageTransformer(AdvisoryOrderListFragment.this.getActivity())).into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                    helper.setText(R.id.tv_patient_name, item.getQuestioner_info().getPatient_name())
                            .setText(R.id.tv_patient_sex, item.getQuestioner_info().getPatient_gender_display())
                            .setText(R.id.tv_patient_age, item.getQuestioner_info().getPatient_age());
                } else {
                    // Rows are recycled, so this branch clears the avatar and texts; otherwise a
                    // reused row would keep the previous patient's details.
                    Glide.with(AdvisoryOrderListFragment.this.getActivity()).load((String) null)
                            .placeholder(R.mipmap.ic_patient_default).error(R.mipmap.ic_patient_default)
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                    helper.setText(R.id.tv_patient_name, "")
                            .setText(R.id.tv_patient_sex, "")
                            .setText(R.id.tv_patient_age, "");
                }
                // Payment is shown as received after the yuan sign, with no formatting or
                // rounding.
                helper.setText(R.id.tv_money, "￥" + item.getPayment());

                helper.setText(R.id.tv_desc, item.getDescription());
                helper.setText(R.id.tv_time, FormatTimeUtil.reFormatDispDateTime(item.getQu_time()));
                RoundCornerTextView labelTV = helper.itemView.findViewById(R.id.tv_label_opt);

                // Only the two known status codes get their own label and colour. Any other status
                // falls through to the cancelled label.
                if (item.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_PAY.getCode()) {
                    labelTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    labelTV.setText("待支付");
                } else if (item.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
                    labelTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_507D78));
                    labelTV.setText("已支付");
                } else {
                    labelTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_A5CDCD));
                    labelTV.setText("已取消");
                }

                // BaseViewHolder.setGone takes a visibility flag, so true shows both buttons and
                // false hides them. Only unpaid orders expose the two actions and register them
                // for child clicks.
                if (item.getStatus() == Mapping.AdvisoryPlatOrderStatus.WAIT_FOR_PAY.getCode()) {
                    helper.addOnClickListener(R.id.btn_left)
                            .setGone(R.id.btn_left, true)
                            .addOnClickListener(R.id.btn_right)
                            .setGone(R.id.btn_right, true);
                } else {
                    helper.setGone(R.id.btn_left, false)
                            .setGone(R.id.btn_right, false);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter data, so the cast relies on every item being a
                // DataBean.
                ResAdvisoryOrderListBean.DataBean item = (ResAdvisoryOrderListBean.DataBean) adapter.getData().get(position);
                Intent intent = new Intent(AdvisoryOrderListFragment.this.getActivity(), QuestionConsultationOrderActivity.class);
                intent.putExtra("extra_order_id", item.getId());
                // Detail opens for a result so that a change made there, signalled by RESULT_OK,
                // reloads this list.
                startActivityForResult(intent, REQ_CODE_DETAIL);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResAdvisoryOrderListBean.DataBean item = (ResAdvisoryOrderListBean.DataBean) adapter.getData().get(position);
                // The action is chosen by the button's visible text, not its id. The cases must
                // match the layout strings exactly, including the space inside the pay label, and
                // any other text does nothing.
                String text = ((TextView) view).getText().toString();
                switch (text) {
                    case "取消订单":
                        // Cancelling needs confirmation: only the dialog's right button reaches
                        // presenter.cancel.
                        new DialogConfirm.Builder().content("是否取消订单？").callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View dialog) {
                                super.buttonRight(dialog);
                                presenter.cancel(item.getId());
                            }
                        }).negativeMenuText("取消").positiveMenuText("确认").build().show(AdvisoryOrderListFragment.this.getFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                    case "付 款":
                        jumpToPay(item.getId(), item.getPayment());
                        break;
                }
            }
        });

        adapter.setLoadMoreView(new ListLoadMoreView());

        DividerItemDecoration divider = new RecyclerViewVerticalDivider(getActivity());
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));

        // Shown by the adapter when the list holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView iconImg = emptyView.findViewById(R.id.iv_icon);
        TextView descriptionTV = emptyView.findViewById(R.id.tv_desc);
        iconImg.setImageResource(R.mipmap.icon_nodata_order);
        descriptionTV.setText("暂无数据");
        adapter.setEmptyView(emptyView);

        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        // Retry goes through onRefresh, so it requests page 1 with the same status as a pull-down.
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh(refreshLayout);
            }
        });
        adapter.setErrorView(errorView);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from either detail or payment reloads page 1; cancelled returns leave the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            presenter.refresh(statusCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.advisory_fragment_order_list;
    }

    @Override
    public void onLoadMoreRequested() {
        // The presenter tracks the next page itself; no page number or status is passed here.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(statusCode);
    }

    @Override
    public void setData(List<ResAdvisoryOrderListBean.DataBean> data, int current_page, int page_count) {
        // Page 1 means a refresh: stop the pull animation, replace all rows and attach load-more
        // only when more pages exist.
        if (current_page == 1) {
            refreshLayout.finishRefresh();
            adapter.replaceData(data);
            if (current_page < page_count) {
                // The listener is attached only while handling page 1; later pages rely on it
                // already being set.
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (data.size() > 0) {
                // Jumps back to the top so a refreshed list does not stay at the old scroll
                // offset.
                recyclerView.scrollToPosition(0);
            }
        } else {
            // Later pages are appended below the rows already shown.
            adapter.addData(data);
        }
        if (current_page < page_count) {
            adapter.loadMoreComplete();
        } else {
            // Example: with page_count 3, pages 1 and 2 call loadMoreComplete and page 3 calls
            // loadMoreEnd(false), which shows the end footer. With page_count 1 the argument is
            // true, so the end footer stays hidden when everything fits on one page.
            adapter.loadMoreEnd(current_page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshDone() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setRequestFail(int current_page) {
        // A failure on a later page keeps the rows already shown and lets the load-more footer
        // report it. A failure on page 1 stops the refresh and replaces the list with the error
        // view and its retry button.
        if (current_page > 1) {
            setLoadMoreFail();
        } else {
            setRefreshDone();
            adapter.showErrorView();
        }
    }
}
