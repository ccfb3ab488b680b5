/*
 * Shows a paged, pull-to-refreshable list of prescription orders for one order status and turns
 * each row's buttons into actions on that order. newInstance stores the status in the arguments,
 * initData reads it back and builds the adapter with its empty and error views, and lazyLoadData
 * makes the first presenter.refresh call. The presenter answers through setDataList,
 * setRefreshFail and setLoadMoreFail. convert picks each row's button labels from the order
 * status, and handleChildClick switches on that same label text, so the two must change together.
 * Cancelling and confirming receipt go through a confirm dialog to the presenter; detail, re-buy
 * and pay open activities for a result, and any RESULT_OK reloads the list.
 */
package com.ralnozo.internet_hospital_patient.order.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderListBean;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.global.LogisticActivity;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderListFragmentContract;
import com.ralnozo.internet_hospital_patient.order.presenter.PrescriptionOrderListFragmentPresenter;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

/**
 * Acts as the contract View for the presenter, as the adapter's load-more listener and as the
 * refresh layout's pull-to-refresh listener, so all three kinds of callback land on this one
 * object.
 */
public class PrescriptionOrderListFragment
        extends ViewPagerLazyLoadFragment<PrescriptionOrderListFragmentContract.Presenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, PrescriptionOrderListFragmentContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 处方列表
     */
    private LoadingAdapter<ResPrescriptionOrderListBean.DataBean, BaseViewHolder> adapter;
    /**
     * 订单状态
     */
    int status;
    /**
     * 跳转详情
     */
    private final int REQ_CODE_DETAIL = 300 + 1;
    /**
     * These evaluate to 302 and 303; onActivityResult does not check the request code, so the
     * values only need to be distinct.
     */
    private final int REQ_CODE_REBUY = 300 + 2;
    private final int REQ_CODE_PAY = 300 + 3;

    /**
     * The status travels in the arguments bundle under the key "status", which is the same key
     * initData reads back.
     */
    public static PrescriptionOrderListFragment newInstance(int status){
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        PrescriptionOrderListFragment fragment = new PrescriptionOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PrescriptionOrderListFragmentContract.Presenter createPresenter() {
        return new PrescriptionOrderListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prescription_order_list;
    }

    /**
     * 设置列表点击事件
     */
    private void setAdapterItemClickListener() {
        // A tap on the row body opens the detail page. Taps on the two buttons are handled
        // separately, through the child click listener below.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            openOrderDetail(adapter1, view, position);
        });
        /**
         * 多子条目点击事件
         */
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            handleChildClick(adapter1, view, position);
        });
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // If the argument is missing, status falls back to 0. This value is sent to the presenter
        // on every refresh.
        status = args.getInt("status", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The adapter starts with null data; rows only appear after setDataList replaces the data.
        adapter = new LoadingAdapter<ResPrescriptionOrderListBean.DataBean, BaseViewHolder>(R.layout.item_prescription_order_list, null) {
            @Override
            protected void convert(BaseViewHolder holder, ResPrescriptionOrderListBean.DataBean item) {
                // The divider is shown by default, and the branches that hide both buttons hide it
                // again. Rows are recycled, so every branch must set the visibility of both
                // buttons and the divider itself, or a previous row's state would leak through.
                holder.setGone(R.id.divider, true);
                // BaseViewHolder.setVisible switches between visible and invisible, so the 24-hour
                // label keeps its space even when hidden.
                holder.setVisible(R.id.tv_label_24_hour_clinic, item.getOrder_source() == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode());
                holder.setText(R.id.tv_prescription_name, item.getPrescription_name());
                // When title_show is empty, only the doctor name and a trailing space are shown.
                holder.setText(R.id.tv_name_title, item.getDoctor_name() + " " + (TextUtils.isEmpty(item.getTitle_show()) ? "" : item.getTitle_show()));
                holder.setText(R.id.tv_desc, "\u5171 " + item.getDrugs_num() + " \u79cd\u836f\u54c1   \u5408\u8ba1 ");
                holder.setText(R.id.tv_price, "\uffe5" + item.getTotal_fee());
                holder.setText(R.id.tv_deliver_type, item.getDelivery_method_show());
                holder.setText(R.id.tv_order_status, item.getStatus_show());
                // Both buttons are registered on every bind, so their taps reach the child click
                // listener and then handleChildClick.
                holder.addOnClickListener(R.id.btn_left).addOnClickListener(R.id.btn_right);
                // The status view must be declared as a RoundCornerTextView in the item layout,
                // otherwise this cast throws ClassCastException; that type is needed for
                // setBgColor.
                RoundCornerTextView statusTV = (RoundCornerTextView) holder.itemView.findViewById(R.id.tv_order_status);
                TextView leftOp = (TextView) holder.getView(R.id.btn_left);
                // The label written into each button here is the exact text that handleChildClick
                // matches on. For example, a waiting-for-pay row gets a cancel label on the left
                // and a pay label on the right, and each one routes to its own case.
                if (item.getStatus() == Mapping.PrescriptionOrderStatus.WAITING_FOR_ORDERS.getCode()){
//                    等待接单
                    holder.setGone(R.id.btn_left, true).setText(R.id.btn_left,"\u53d6\u6d88\u8ba2\u5355")
                            .setGone(R.id.btn_right, false);
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_96D787));
                    leftOp.setBackgroundResource(R.drawable.shape_cancel_round_corner);
                } else if (item.getStatus() == Mapping.PrescriptionOrderStatus.REFUSE.getCode()){
//                    拒绝接单
                    holder.setGone(R.id.btn_left, false).setGone(R.id.btn_right, true).setText(R.id.btn_right, "\u518d\u6b21\u8d2d\u4e70");
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_A5CDCD));
                } else if (item.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_PAY.getCode()){
//                    待支付
                    holder.setGone(R.id.btn_left, true).setText(R.id.btn_left,"\u53d6\u6d88\u8ba2\u5355")
                            .setGone(R.id.btn_right, true).setText(R.id.btn_right, "\u4ed8 \u6b3e");
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    leftOp.setBackgroundResource(R.drawable.shape_cancel_round_corner);

                } else if (item.getStatus() == Mapping.PrescriptionOrderStatus.WAIT_FOR_TAKE.getCode() ||
                        item.getStatus() == Mapping.PrescriptionOrderStatus.DELIVER_GOODS.getCode()){
//                    待收货
                    if (item.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode())
                    {
                        // Only online delivery shows the logistics and confirm-receipt buttons.
                        // Any other delivery method hides both buttons and the divider.
                        holder.setGone(R.id.btn_left, true).setText(R.id.btn_left, "\u67e5\u770b\u7269\u6d41")
                                .setGone(R.id.btn_right, true).setText(R.id.btn_right, "\u786e\u8ba4\u6536\u8d27");
                        leftOp.setBackgroundResource(R.drawable.shape_cancel_round_corner);
                    }else {
                        holder.setGone(R.id.divider, false);
                        holder.setGone(R.id.btn_left, false).setGone(R.id.btn_right,false);
                    }
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_1EBEA0));
                } else if (item.getStatus() == Mapping.PrescriptionOrderStatus.COMPLETED.getCode()){
//                    已完成
                    if (item.getDelivery_method() == Mapping.DeliverType.ONLINE.getCode())
                    {
                        // A completed online order keeps only the left logistics button, because
                        // there is nothing left to confirm.
                        holder.setGone(R.id.btn_left, true).setText(R.id.btn_left, "\u67e5\u770b\u7269\u6d41")
                                .setGone(R.id.btn_right, false);
                        leftOp.setBackgroundResource(R.drawable.shape_cancel_round_corner);
                    }
                    else {
                        holder.setGone(R.id.divider, false);
                        holder.setGone(R.id.btn_left, false).setGone(R.id.btn_right,false);
                    }
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_507D78));
                } else if (item.getStatus() == Mapping.PrescriptionOrderStatus.CANCELED.getCode()){
//                    已取消
                    holder.setGone(R.id.btn_left, false).setGone(R.id.btn_right, true).setText(R.id.btn_right, "\u518d\u6b21\u8d2d\u4e70");
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_A5CDCD));

                } else {
                    // Any status code not matched above falls here: no buttons, no divider, and
                    // the same color as refused and cancelled orders.
                    holder.setGone(R.id.divider, false);
                    holder.setGone(R.id.btn_left, false).setGone(R.id.btn_right, false);
                    statusTV.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_A5CDCD));
                }
                // Only the Chinese-medicine category code gets its own icon; every other
                // prescription_status value shows the pills icon.
                if (item.getPrescription_status() == Mapping.PrescriptionCategory.CHINESE_MEDICINE.getCode()) {
                    holder.setImageResource(R.id.iv_head_icon, R.mipmap.icon_medicine_chinesemedicine);
                } else {
                    holder.setImageResource(R.id.iv_head_icon, R.mipmap.icon_medicine_pills);
                }
            }
        };
        //设置条目点击事件
        setAdapterItemClickListener();
        // 上拉加载更多
        adapter.setLoadMoreView(new ListLoadMoreView());
        // 空布局
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView icon = (ImageView) emptyView.findViewById(R.id.iv_icon);
        TextView desc = (TextView) emptyView.findViewById(R.id.tv_desc);
        icon.setImageResource(R.mipmap.icon_nodata_order);
        desc.setText("\u6682\u65e0\u6570\u636e");
        // The adapter shows this view when it holds no rows, so a first page with no orders shows
        // it.
        adapter.setEmptyView(emptyView);
        // 网络加载错误
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        // The retry button goes through refresh() and then onRefresh, so it reloads page 1 with
        // the same status as a pull-down would.
        errorView.findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        adapter.setErrorView(errorView);

        RecyclerViewVerticalDivider divider = new RecyclerViewVerticalDivider(getActivity());
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_15dp_divider_f6faf9));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
        // Registered last, so a pull-down cannot call the presenter before the adapter is
        // attached.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The initial load uses the status read in initData, which means initData must run before
        // this.
        presenter.refresh(status);
    }

    @Override
    public void onLoadMoreRequested() {
        // No status is passed here, so which page and filter come next is up to the presenter.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(status);
    }

    /**
     * 处理子条目按钮点击
     */
    private void handleChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Both buttons are TextViews, so the cast holds. The switch has no default case, so a
        // label that matches none of the cases does nothing.
        String text = ((TextView) view).getText().toString();
        // The position indexes the adapter's current data, so it points at the row whose button
        // was tapped.
        ResPrescriptionOrderListBean.DataBean item = (ResPrescriptionOrderListBean.DataBean) adapter1.getData().get(position);
        switch (text) {
            case "\u53d6\u6d88\u8ba2\u5355":
                displayCancelOrderDialog(item);
                break;
            case "\u4ed8 \u6b3e":
                pay(item.getTotal_fee(), item.getPrescription_order_id());
                break;
            case "\u786e\u8ba4\u6536\u8d27":
                displayCompleteDialog(item);
                break;
            case "\u518d\u6b21\u8d2d\u4e70":
                // Re-buy opens the medicine screen with both the prescription id and the order id,
                // plus flags that mark it as a repeat purchase.
                Intent intent1 = new Intent(getActivity(), ConPrescriptionMedicineActivity.class);
                intent1.putExtra("extra_prescription_id", item.getPrescription_id());
                intent1.putExtra("extra_prescription_order_id", item.getPrescription_order_id());
                intent1.putExtra("extra_open_order_detail", true);
                intent1.putExtra("buyAgain", true);
                // A RESULT_OK from this screen reloads the list from page 1 in onActivityResult.
                startActivityForResult(intent1, REQ_CODE_REBUY);
                break;
            case "\u67e5\u770b\u7269\u6d41":
                Intent intent = new Intent(getActivity(), LogisticActivity.class);
                intent.putExtra("extra_order_id", item.getPrescription_order_id());
                // Logistics is opened without asking for a result, so coming back never reloads
                // the list.
                startActivity(intent);
                break;
        }
    }

    /**
     * 跳转订单详情页
     */
    private void openOrderDetail(BaseQuickAdapter adapter, View view, int position) {
        int orderId = ((ResPrescriptionOrderListBean.DataBean) adapter.getData().get(position)).getPrescription_order_id();
        Intent i = new Intent(getActivity(), PrescriptionOrderDetailActivity.class);
        i.putExtra("extra_order_id", orderId);
        // Request code 200 is used here instead of the constants. It still works because
        // onActivityResult does not filter on the code.
        startActivityForResult(i, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored: a RESULT_OK returned from detail, re-buy or pay all trigger
        // a full reload with the current status.
        if (resultCode == Activity.RESULT_OK){
            presenter.refresh(status);
        }
    }

    @Override
    public void refresh() {
        onRefresh(refreshLayout);
    }

    @Override
    public void setDataList(List<ResPrescriptionOrderListBean.DataBean> orders, int pageIndex, int totalPage) {
        // If the bound views are already null, for example after the view is gone, the late result
        // is dropped.
        if (refreshLayout == null){ return; }
        refreshLayout.finishRefresh();
        // For page 1 the list is replaced and scrolled to the top. For later pages the rows are
        // appended. The load-more listener is attached only when page 1 reports more pages.
        if (pageIndex == 1){
            adapter.replaceData(orders);
            if (pageIndex < totalPage) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            if (orders.size() > 0){
                recyclerView.scrollToPosition(0);
            }
        }else {
            adapter.addData(orders);
        }
        // Example: with totalPage 3, pages 1 and 2 call loadMoreComplete, so the footer can fire
        // again. Page 3 calls loadMoreEnd(false), which shows the end footer. When totalPage is 1,
        // loadMoreEnd(true) hides the footer entirely.
        if (pageIndex < totalPage){
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd(pageIndex == 1);
        }
    }

    @Override
    public void setRefreshFail() {
        // The error view's retry button, wired in initData, reloads through refresh().
        refreshLayout.finishRefresh();
        /**
         * 点击重试按钮走refresh函数刷新数据
         */
        adapter.showErrorView();
    }

    @Override
    public void setLoadMoreFail() {
        // Marks the footer as failed; tapping it asks the adapter to request the next page again.
        adapter.loadMoreFail();
    }

    /**
     * 订单价格发生变化
     */
    @Override
    public void showPriceChangeDialog() {
        new DialogConfirm.Builder().content("\u8ba2\u5355\u4ef7\u683c\u53d1\u751f\u53d8\u5316\uff0c\u8bf7\u91cd\u65b0\u4e0b\u5355")
                .negativeMenuText("\u53d6\u6d88")
                .positiveMenuText("\u786e\u8ba4")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Confirming does not act on this list. It sets RESULT_OK on the host
                        // activity and closes it, which hands the result to whoever opened that
                        // activity.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }


    /**
     * 订单重复弹窗
     * @param orderId 订单号
     */
    @Override
    public void showRepeatDialog(int orderId) {
        new DialogConfirm.Builder().content("\u5b58\u5728\u8fdb\u884c\u4e2d\u8ba2\u5355\n\u8bf7\u52ff\u91cd\u590d")
                .negativeMenuText("\u53d6\u6d88")
                .positiveMenuText("\u67e5\u770b")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Opened without asking for a result, so returning from this detail page
                        // does not reload the list.
                        Intent intent = new Intent(getActivity(),PrescriptionOrderDetailActivity.class);
                        intent.putExtra("extra_order_id",orderId);
                        startActivity(intent);
                    }
                }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 取消订单弹窗
     */
    private void displayCancelOrderDialog(ResPrescriptionOrderListBean.DataBean item) {
        new DialogConfirm.Builder().content("\u786e\u8ba4\u53d6\u6d88\u8be5\u8ba2\u5355\uff1f")
                .negativeMenuText("\u53d6\u6d88")
                .positiveMenuText("\u786e\u8ba4")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Only the right-hand button sends the cancel. Any reload after cancelling
                        // is left to the presenter.
                        presenter.cancelOrder(item.getPrescription_order_id());
                    }
                }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 确认收货弹窗
     */
    private void displayCompleteDialog(ResPrescriptionOrderListBean.DataBean item) {
        new DialogConfirm.Builder().content("\u786e\u8ba4\u6536\u8d27\uff1f")
                .negativeMenuText("\u53d6\u6d88")
                .positiveMenuText("\u786e\u8ba4")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // Only the right-hand button sends the confirm-receipt request, using the
                        // order id of the tapped row.
                        presenter.confirmOrder(item.getPrescription_order_id());
                    }
                }).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * 支付
     */
    public void pay(String fee, int orderId) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", fee);
        intent.putExtra("extra_order_id", orderId);
        // The fee is passed as the same string shown in the row; the pay type code marks this
        // payment as a prescription purchase.
        intent.putExtra("extra_order_type", Mapping.PayType.BUY_PRESCRIPTION.getCode());
        // Uses request code 303; a RESULT_OK coming back from payment reloads the list.
        startActivityForResult(intent, REQ_CODE_PAY);
    }
}
