/*
 * A presenter that loads a prescription order list page by page, 10 orders per page, filtered by a
 * status, and cancels or confirms single orders. refresh always asks for page 1, and loadMore asks
 * for the page after the last one that loaded. currentListPage and currentStatus are written only
 * when a load succeeds, so a failed request leaves the next loadMore pointing at the same page. A
 * status change sends a "cancel" or "confirm" action. On success it marks the host activity's
 * result as OK and asks the view to refresh the list.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.app.Activity;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdatePrescriptionOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderListBean;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderListFragmentContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 开方订单列表
 */

public class PrescriptionOrderListFragmentPresenter extends BasePresenterImpl<PrescriptionOrderListFragmentContract.View, IRepoModel> implements PrescriptionOrderListFragmentContract.Presenter {
    /**
     * Last page that loaded successfully. It starts at 1, so a loadMore before any refresh asks
     * for page 2.
     */
    private int currentListPage = 1;
    /**
     * Status of the last successful load. It stays 0 until one succeeds.
     */
    private int currentStatus;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void refresh(int status) {
        subscribeGetList(1, status);
    }

    @Override
    public void loadMore() {
        // Reuses the status of the last successful load, not the one passed to the latest refresh.
        // Example: after page 3 of status 2 loads, this requests page 4 with status 2.
        subscribeGetList(currentListPage + 1, currentStatus);
    }

    private void subscribeGetList(final int page, final Integer status) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // A status of 0 or below is sent as null instead of a number, so refresh(0) passes null,
        // page 1 and page size 10 to the service.
        addDisposable(model.getConsultService()
                .getPrescriptionOrderList(status > 0 ? status : null, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionOrderListBean>() {
                    @Override
                    protected void onFailure(int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // The page number tells which call failed. Only page 1 comes from refresh,
                        // so any higher page is reported as a load-more failure.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionOrderListBean bean, int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Paging state is updated only here, after the data has arrived.
                        currentListPage = page;
                        currentStatus = status;
                        // The data is handed over as a raw List, together with this page number
                        // and the total page count from the response pagination.
                        getView().setDataList((List) bean.getData(), page, bean.getPagination().getTotal_page());
                    }
                })
        );
    }

    @Override
    public void cancelOrder(int orderId) {
        subscribeUpdateOrderStatus(orderId, true);
    }

    @Override
    public void confirmOrder(int orderId) {
        subscribeUpdateOrderStatus(orderId, false);
    }

    /**
     * Both cancel and confirm go through this path. They differ only in the action string set on
     * the request bean.
     */
    private void subscribeUpdateOrderStatus(int orderId, boolean isCancel) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        ReqUpdatePrescriptionOrderStatusBean bean = new ReqUpdatePrescriptionOrderStatusBean();
        if (isCancel) {
            bean.setAction("cancel");
        } else {
            bean.setAction("confirm");
        }
        addDisposable(model.getConsultService()
                .updatePrescriptionOrderStatus(orderId, bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionOrderDetailBean>() {
                    @Override
                    protected void onFailure(int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionOrderDetailBean bean, int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("操作成功");
                        // Marks the host activity's result as OK so whoever started it receives
                        // RESULT_OK once it finishes.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        // Reloads the list through the view, which then shows the order's new
                        // status.
                        getView().refresh();
                    }
                })
        );
    }
}
