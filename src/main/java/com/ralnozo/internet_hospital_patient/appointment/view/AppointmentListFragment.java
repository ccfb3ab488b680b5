/*
 * Shows one status-filtered set of appointment orders as a paged, pull-to-refresh list, and lets
 * the user cancel, pay for or open an order. newInstance stores the status in the arguments.
 * initData reads it back, builds the adapter that draws each row, and hooks up the empty, error
 * and load-more views, and lazyLoadData triggers the first fetch. A pull-down, a retry tap or a
 * RESULT_OK from the detail or payment screen each call presenter.refresh with the current status.
 * The presenter answers through setList, setLoadMoreFail or setRefreshFail, and load-more asks it
 * for the next page without passing the status.
 */
package com.ralnozo.internet_hospital_patient.appointment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentListFragmentContract;
import com.ralnozo.internet_hospital_patient.appointment.presenter.AppointmentListFragmentPresenter;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.ViewPagerLazyLoadFragment;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentListBean;
import com.ralnozo.internet_hospital_patient.common.util.FormatTimeUtil;
import com.ralnozo.internet_hospital_patient.common.widget.ListLoadMoreView;
import com.ralnozo.internet_hospital_patient.common.widget.LoadingAdapter;
import com.ralnozo.internet_hospital_patient.common.widget.RoundCornerTextView;
import com.ralnozo.internet_hospital_patient.common.widget.dialog.DialogConfirm;
import com.ralnozo.internet_hospital_patient.order.view.AppointmentOrderDetailActivity;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.rxjava.transformer.CircleImageTransformer;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;

import java.util.List;

public class AppointmentListFragment extends ViewPagerLazyLoadFragment<AppointmentListFragmentContract.Presenter> implements AppointmentListFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LoadingAdapter<ResAppointmentListBean.DataBean, BaseViewHolder> adapter;
    /**
     * onActivityResult does not check these request codes, so a RESULT_OK from either the payment
     * or the detail screen reloads the list.
     */
    private final int REQ_PAY = 303;

    private int currentStatus;
    private final int REQ_CODE_DETAIL = 304;

    /**
     * This must run after initData has created the adapter, because it registers its listeners on
     * that adapter.
     */
    private void itemClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The action is chosen by the tapped button's visible text, so the cases must
                // match that text exactly, including the space inside the pay label. Any other
                // text does nothing.
                final ResAppointmentListBean.DataBean bean = (ResAppointmentListBean.DataBean) adapter.getData().get(position);
                switch (((TextView) view).getText().toString()) {
                    case "取消订单":
                        new DialogConfirm.Builder().content("是否取消订单？").callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                // The cancel request is sent only when the user presses the
                                // confirm button.
                                presenter.cancelOrder(bean.getId());
                            }
                        }).negativeMenuText("取消").positiveMenuText("确认").build().show(getFragmentManager(), DialogConfirm.class.getSimpleName());
                        break;
                    case "付 款":
                        // The price is passed to the payment screen as its string form.
                        orderPay(bean.getId(),bean.getPrice()+"");
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResAppointmentListBean.DataBean dataBean = (ResAppointmentListBean.DataBean) adapter.getData().get(position);

                Intent intent = new Intent(getActivity(), AppointmentOrderDetailActivity.class);
                // The order id uses the same key that AppointmentResultActivity uses when it opens
                // the detail screen.
                intent.putExtra(AppointmentResultActivity.EXTRA_ORDER_ID, dataBean.getId());

                // The detail screen is started for a result, so that a RESULT_OK coming back
                // refreshes this list.
                startActivityForResult(intent, REQ_CODE_DETAIL);
            }
        });
    }

    /**
     * The status travels in the arguments Bundle, so it survives when the framework recreates the
     * fragment.
     */
    public static AppointmentListFragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);

        AppointmentListFragment f = new AppointmentListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // A missing argument falls back to 0, the same value the all tab passes.
        currentStatus = args.getInt("status", 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with a null list, and rows arrive later through setList.
        adapter = new LoadingAdapter<ResAppointmentListBean.DataBean, BaseViewHolder>(R.layout.item_appointment_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ResAppointmentListBean.DataBean item) {
                ResAppointmentListBean.DataBean.DoctorInfoBean doctorInfo = item.getDoctor_info();
                // With no doctor info, the doctor fields and portrait are reset for this row.
                if (doctorInfo != null) {
                    helper.setText(R.id.tv_doctor_name, doctorInfo.getDoctor_name())
                            .setText(R.id.tv_doctor_title, doctorInfo.getTitle_show())
                            .setText(R.id.tv_hospital_name, doctorInfo.getHospital_name())
                            .setText(R.id.tv_department, doctorInfo.getClinical_department_show());

                    // The portrait is cropped to a circle, and the default doctor picture shows
                    // while it loads or if it fails.
                    Glide.with(getActivity())
                            .load(doctorInfo.getPortrait())
                            .placeholder(R.mipmap.pic_doctor)
                            .error(R.mipmap.pic_doctor)
                            .transform(new CircleImageTransformer(getActivity()))
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                } else {
                    helper.setText(R.id.tv_doctor_name, "")
                            .setText(R.id.tv_doctor_title, "")
                            .setText(R.id.tv_hospital_name, "")
                            .setText(R.id.tv_department, "");

                    // Loading null still goes through Glide, so any earlier request on this
                    // recycled image view is replaced and the placeholder shows.
                    Glide.with(getActivity())
                            .load((String) null)
                            .placeholder(R.mipmap.pic_doctor)
                            .error(R.mipmap.pic_doctor)
                            .into((ImageView) helper.itemView.findViewById(R.id.iv_head_icon));
                }

                helper.setText(R.id.tv_money, "￥" + item.getPrice())
                        .setText(R.id.tv_app_time, item.getReservation_time());

                // The creation time is reformatted for display.
                String str = FormatTimeUtil.reFormatDispDateTime(item.getCreate_time());
                helper.setText(R.id.tv_date, str);

                helper.setText(R.id.tv_order_status, item.getStatus_show());

                RoundCornerTextView mStatusTextView = (RoundCornerTextView) helper.itemView.findViewById(R.id.tv_order_status);
                // Both action buttons are hidden first because rows are recycled. Only a
                // waiting-for-payment row shows them again, and only those rows register the child
                // clicks that itemClickListener handles.
                helper.setGone(R.id.btn_left, false).setGone(R.id.btn_right, false);
                // Each listed status gets its own badge colour. For any other status code, the
                // colour is left as it was before.
                if (item.getStatus() == Mapping.AppointmentOrderStatus.REFUNDED.getCode()) {
                    mStatusTextView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_B9DCC3));
                } else if (item.getStatus() == Mapping.AppointmentOrderStatus.CANCELED.getCode()) {
                    mStatusTextView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_ABABAB));
                } else if (item.getStatus() == Mapping.AppointmentOrderStatus.WAIT_FOR_PAY.getCode()) {
                    mStatusTextView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_FF736E));
                    helper.setGone(R.id.btn_left, true).setGone(R.id.btn_right, true);
                    helper.addOnClickListener(R.id.btn_left).addOnClickListener(R.id.btn_right);
                } else if (item.getStatus() == Mapping.AppointmentOrderStatus.COMPLETED.getCode()) {
                    mStatusTextView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_507D78));
                } else if (item.getStatus() == Mapping.AppointmentOrderStatus.WAIT_FOR_ACCEPT.getCode()) {
                    mStatusTextView.setBgColor(ContextCompat.getColor(getActivity(), R.color.color_96D787));
                }
            }
        };

        itemClickListener();

        // Sets the footer that shows the loading, failed and end states while paging.
        adapter.setLoadMoreView(new ListLoadMoreView());
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_message_data, null, false);
        ImageView mImageView = (ImageView) emptyView.findViewById(R.id.iv_icon);
        TextView mTextView = (TextView) emptyView.findViewById(R.id.tv_desc);
        mImageView.setImageResource(R.mipmap.icon_reservation_nodata);
        mTextView.setText("暂无数据");
        // The adapter shows this view when it holds no rows.
        adapter.setEmptyView(emptyView);

        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.common_network_error_layout, null, false);
        // Retry runs the same refresh path as a pull-down.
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

        // This fragment handles the pull-down, which reloads the list for currentStatus.
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        refresh();
    }

    @Override
    protected AppointmentListFragmentContract.Presenter createPresenter() {
        return new AppointmentListFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from payment or detail, reloads this tab. A cancelled return leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK) {
            presenter.refresh(currentStatus);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more only asks the presenter for its next page, relying on the status it was given
        // at the last refresh.
        presenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.refresh(currentStatus);
    }

    public void orderPay(int orderId, String payMoney) {
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", payMoney);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", Mapping.PayType.RESERVATION.getCode());
        startActivityForResult(intent, REQ_PAY);
    }

    @Override
    public void refresh() {
        // Going through onRefresh keeps a refresh started from code on the same path as a
        // pull-down.
        onRefresh(refreshLayout);
    }

    @Override
    public void setList(List<ResAppointmentListBean.DataBean> list, int currentPage, int pageCount) {
        // If the view is gone when a response arrives, for example after the fragment's view is
        // destroyed, the result is dropped.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();

        // Page 1 is the first page
        if (currentPage == 1) {
            adapter.replaceData(list);
            // Load-more is hooked up only when page 1 is not the last page. For example, page 1 of
            // 3 enables it, and page 1 of 1 does not.
            if (currentPage < pageCount) {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
            // The list jumps back to the top only when there is something to show.
            if (list.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
        } else {
            adapter.addData(list);
        }

        // With pageCount 3, pages 1 and 2 end with loadMoreComplete so the footer can fetch again,
        // and page 3 ends with loadMoreEnd. A result that fits on one page passes true, which
        // hides the end footer, while a later last page passes false and shows it.
        if (currentPage < pageCount) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(currentPage == 1);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // The footer switches to its failed state, and the rows already shown stay.
        adapter.loadMoreFail();
    }

    @Override
    public void setRefreshFail() {
        // Stops the pull-down spinner before switching to the error view, whose retry button calls
        // refresh.
        refreshLayout.finishRefresh();
        adapter.showErrorView();
    }
}
