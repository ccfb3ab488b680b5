/*
 * Shows one page of the consult order list for a single status filter, fetching through
 * ConsultListFragmentContract.Presenter and rendering rows with a LoadingAdapter. The status
 * arrives in the arguments from newInstance and is read in initData. Every consultListRefresh call
 * passes it: the lazy first load, pull to refresh, the error view's retry button and a RESULT_OK
 * return from a detail screen. The presenter answers through setData, refreshFail and
 * setLoadMoreFail, which drive both the SmartRefreshLayout spinner and the adapter's load-more
 * footer. Tapping a row opens a detail screen chosen by order and inquiry type, and the buttons on
 * unpaid rows pay or cancel through the presenter.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConsultListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.presenter.ConsultListFragmentPresenter;
import com.ralnozo.internet_hospital_patient.order.view.ChronicOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.ConsultOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.order.view.MedicineConsultOrderDetailActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

/**
 * 订单列表
 */
public class ConsultListFragment extends ViewPagerLazyLoadFragment<ConsultListFragmentContract.Presenter> implements
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ConsultListFragmentContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LoadingAdapter<ResConsultOrderListBean.DataBean, BaseViewHolder> adapter;
    /**
     * Request code for every detail screen opened from this list. onActivityResult does not check
     * it and refreshes on any RESULT_OK.
     */
    private final int REQ_CODE_DETAIL = 203;

    /**
     * Routes by order_type first and then, for consult orders, by inquiry_type. A chronic
     * prescription continuation opens ChronicOrderDetailActivity, other consults open
     * ConsultOrderDetailActivity, and medicine orders open MedicineConsultOrderDetailActivity. Any
     * other order type opens nothing. Each screen receives the order id under "extra_order_id".
     */
    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        ResConsultOrderListBean.DataBean dataBean = (ResConsultOrderListBean.DataBean) adapter.getData().get(position);
        if (dataBean.getOrder_type() == Mapping.OrderType.CONSULT.getCode()) {
            if (dataBean.getInquiry_type() == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode()) {
                Intent intent = new Intent(getActivity(), ChronicOrderDetailActivity.class);
                intent.putExtra("extra_order_id", dataBean.getId());
                startActivityForResult(intent, REQ_CODE_DETAIL);
            } else {
                Intent intent = new Intent(getActivity(), ConsultOrderDetailActivity.class);
                intent.putExtra("extra_order_id", dataBean.getId());
                startActivityForResult(intent, REQ_CODE_DETAIL);
            }
        } else if (dataBean.getOrder_type() == Mapping.OrderType.MEDICINE.getCode()) {
            Intent intent = new Intent(getActivity(), MedicineConsultOrderDetailActivity.class);
            intent.putExtra("extra_order_id", dataBean.getId());
            startActivityForResult(intent, REQ_CODE_DETAIL);
        }
    }

    public static ConsultListFragment newInstance(int status) {
        // The status travels in the arguments bundle so that initData can read it back.
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        ConsultListFragment fragment = new ConsultListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Defaults to 0, the same value the first tab passes, when no status was supplied.
        status = arguments.getInt("status", 0);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // First load for this tab. status must already have been set by initData for the request
        // to use the right filter.
        presenter.consultListRefresh(status);
    }

    /**
     * Status code sent with every refresh; the first tab supplies 0.
     */
    int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consult_list;
    }

    @Override
    protected ConsultListFragmentContract.Presenter createPresenter() {
        return new ConsultListFragmentPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter built next starts with a null data list, and rows arrive later through
        // setData.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        (adapter = new LoadingAdapter<ResConsultOrderListBean.DataBean, BaseViewHolder>(R.layout.item_consult_apply_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResConsultOrderListBean.DataBean item) {
                // The 24-hour clinic label shows only for orders whose source is
                // ELECTRIC_CLINIC_24_HOUR.
                helper.setVisible(R.id.tv_label_24_hour_clinic, item.getOrder_source() == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
                helper.setText(R.id.tv_order_type, item.getInquiry_type_show())
                        .setText(R.id.tv_doctor_name, item.getDoctor_name())
                        .setText(R.id.tv_doctor_title, item.getTitle())
                        .setText(R.id.tv_hospital_name, item.getHospital_name())
                        .setText(R.id.tv_department, item.getClinical_department())
                        .setText(R.id.tv_money, "￥" + item.getPayment());
                // create_time is reformatted for display by FormatTimeUtil.
                helper.setText(R.id.tv_date, FormatTimeUtil.reFormatDispDateTime(item.getCreate_time()));
                // Glide loads the doctor portrait as a circle and uses pic_doctor both while
                // loading and when the load fails.
                Glide.with(getActivity())
                        .load(item.getPortrait())
                        .placeholder(R.mipmap.pic_doctor)
                        .error(R.mipmap.pic_doctor)
                        .transform(new CircleImageTransformer(getActivity()))
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                helper.setText(R.id.tv_order_status, item.getStatus_show());
                RoundCornerTextView tv_order_status = helper.itemView.findViewById(R.id.tv_order_status);
                // setGone(id, false) hides the view. Both buttons are hidden first because rows
                // are reused, so a row that last showed an unpaid order would otherwise keep its
                // buttons.
                helper.setGone(R.id.btn_left, false)
                        .setGone(R.id.btn_right, false);
                // Refused, cancelled and refunded orders share one badge colour, and each other
                // listed status gets its own.
                if (item.getStatus() == Mapping.ConsultOrderStatus.REFUSED.getCode()
                        || item.getStatus() == Mapping.ConsultOrderStatus.CANCELED.getCode()
                        || item.getStatus() == Mapping.ConsultOrderStatus.REFUNDED.getCode()) {
                    tv_order_status.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_A5CDCD));
                } else if (item.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_PAY.getCode()) {
                    tv_order_status.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    // Only unpaid orders show the two action buttons. Registering them as
                    // child-click targets routes their taps to the OnItemChildClickListener below.
                    helper.setGone(R.id.btn_left, true)
                            .setGone(R.id.btn_right, true);
                    helper.addOnClickListener(R.id.btn_left)
                            .addOnClickListener(R.id.btn_right);
                } else if (item.getStatus() == Mapping.ConsultOrderStatus.COMPLETED.getCode()) {
                    tv_order_status.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_507D78));
                } else if (item.getStatus() == Mapping.ConsultOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
                    tv_order_status.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_96D787));
                } else if (item.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode()) {
                    tv_order_status.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_1EBEA0));
                }
            }
        }).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResConsultOrderListBean.DataBean dataBean = (ResConsultOrderListBean.DataBean) adapter.getData().get(position);
                // The action is chosen by the tapped button's displayed text, so these case
                // strings must match the labels exactly, including the space in "付 款". Any other
                // text does nothing.
                String menu = ((TextView) view).getText().toString();
                switch (menu) {
                    case "付 款":
                        // Payment is requested with the row's amount, id, order type and inquiry
                        // type.
                        presenter.orderPay(dataBean.getPayment(), dataBean.getId(), dataBean.getOrder_type(), dataBean.getInquiry_type());
                        break;
                    case "取消订单":
                        // Cancelling asks for confirmation first, and only the dialog's
                        // right-button callback calls cancelOrder with this row's id.
                        new DialogConfirm.Builder().content("是否取消订单？").callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                presenter.cancelOrder(dataBean.getId());
                            }
                        }).negativeMenuText("取消").positiveMenuText("确认").build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                }
            }
        });
        // A tap on the row outside its buttons opens the order's detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> openOrderDetail(adapter, view, position));
        adapter.setLoadMoreView(new ListLoadMoreView());
        // Shown after a successful load with no orders. The error view below is shown instead when
        // refreshFail runs.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_consult_list_data, null, false));
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through refresh and then onRefresh, so it reloads with this tab's
                // status.
                refresh();
            }
        });
        adapter.setErrorView(errorView);
        RecyclerViewVerticalDivider divider = new RecyclerViewVerticalDivider(getActivity());
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK return from a detail screen reloads this tab's list with the same
            // status.
            presenter.consultListRefresh(status);
        }
    }

    @Override
    public void onDetach() {
        // Ends any running refresh animation at once, before the fragment leaves its activity.
        refreshLayout.finishRefresh(0);
        super.onDetach();
    }

    @Override
    public void onLoadMoreRequested() {
        // Takes no status, so it relies on the paging state the presenter kept from the last
        // consultListRefresh.
        presenter.consultListLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.consultListRefresh(status);
    }

    @Override
    public void refresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void refreshFail() {
        // Stops the spinner and swaps the list for the error view with its retry button.
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }

    @Override
    public void setData(List<ResConsultOrderListBean.DataBean> data, int page, int maxPage) {
        // Ignores results while refreshLayout is null, so a response that arrives when the views
        // are not bound touches nothing.
        if (refreshLayout == null) return;
        refreshLayout.finishRefresh();
        // Page 1 replaces the list and turns on load more only if further pages exist. Later pages
        // are appended.
        if (page == 1) {
            adapter.replaceData(data);
            if (page < maxPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // Scrolls to the top only when the new first page has rows.
            if (data.size() > 0)
                recyclerView.scrollToPosition(0);
        } else {
            adapter.addData(data);
        }
        // Example: page 1 of 3 leaves the footer ready for more. Page 3 of 3 calls
        // loadMoreEnd(false), which shows the end footer. Page 1 of 1 calls loadMoreEnd(true),
        // which hides the footer because the whole list fit in one page.
        if (page < maxPage) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(page == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Puts the load-more footer into its failed state without touching rows already shown.
        adapter.loadMoreFail();
    }

}
