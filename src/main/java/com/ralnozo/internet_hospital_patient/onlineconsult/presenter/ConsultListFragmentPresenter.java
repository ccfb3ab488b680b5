/*
 * Backs the paged consultation-order list. It loads pages of orders filtered by status and lets
 * the user pay for or cancel an order. consultListRefresh starts at page 1 with a new status,
 * while consultListLoadMore asks for the page after the last one loaded and reuses that load's
 * status. Both values are recorded only when a load succeeds. orderPay opens payment for a result
 * from the fragment, and cancelOrder asks the view to refresh after a successful cancel.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConsultListFragmentContract;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultListFragmentPresenter extends BasePresenterImpl<ConsultListFragmentContract.View, IRepoModel> implements ConsultListFragmentContract.Presenter {
    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    /**
     * @param status 订单状态，小于等于0时不按状态筛选
     */
    private void subscribeGetConsultList(int currentPageNo, int status) {
        // Only page-1 loads show the loading dialog; later pages still call hideLoadingTextDialog
        // without having shown it.
        if (currentPageNo == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }

        // A status of 0 or less becomes a null filter, so orders of every status are requested;
        // the fixed 10 is sent with every page.
        addDisposable(model.getConsultService().getConsultApplyList(status <= 0 ? null : Integer.valueOf(status), currentPageNo, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderListBean>() {
                    @Override
                    protected void onFailure(int errcode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Failures are routed by page: page 1 goes to refreshFail and later pages
                        // go to setLoadMoreFail.
                        if (currentPageNo > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResConsultOrderListBean t, int code, String msg) {

                        getView().hideLoadingTextDialog();
                        // Page and status are committed only on success. After page 2 has loaded,
                        // a failed request for page 3 leaves currentListPage at 2, so the next
                        // load-more asks for page 3 again.
                        currentListPage = currentPageNo;
                        currentStatus = status;
                        getView().setData(t.getData(), currentPageNo, t.getPagination().getTotal_page());
                    }
                }));
    }

    private int currentListPage = 1;
    /**
     * Starts at 0, so a load-more before any refresh requests page 2 with no status filter.
     */
    private int currentStatus;

    @Override
    public void consultListLoadMore() {
        subscribeGetConsultList(currentListPage + 1, currentStatus);
    }

    @Override
    public void consultListRefresh(int status) {
        subscribeGetConsultList(1, status);
    }

    @Override
    public void orderPay(String payment, int orderId, int orderType, int consultMethod) {
        // 根据订单类型和问诊方式确定付款类型
        int payment_type = 0;
        // Consultation orders map the consult method to a ServiceType code, and medicine orders
        // always use the medicine-consult PayType. Any other order type or consult method leaves
        // payment_type at 0.
        if (orderType == Mapping.OrderType.CONSULT.getCode()) {
            if (consultMethod == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode()) {
                payment_type = Mapping.ServiceType.CHRONIC_PRESCRIPTION.getCode();
            } else if (consultMethod == Mapping.ConsultMethod.PICTURE.getCode()) {
                payment_type = Mapping.ServiceType.TEXT_DIAGNOSE.getCode();
            } else if (consultMethod == Mapping.ConsultMethod.MEDIA.getCode()) {
                payment_type = Mapping.ServiceType.VIDEO_DIAGNOSE.getCode();
            }
        } else if (orderType == Mapping.OrderType.MEDICINE.getCode()) {
            payment_type = Mapping.PayType.MEDICINE_CONSULT.getCode();
        }
        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", payment);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", payment_type);
        // Started from the list's fragment, whose onActivityResult reloads the list after paying.
        ((Fragment) getView()).startActivityForResult(intent, 3004);
    }

    @Override
    public void cancelOrder(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().cancelOrder(orderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
                    @Override
                    protected void onFailure(int errcode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResConsultOrderDetailBean t, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("取消订单成功");
                        // The response body is ignored; success alone triggers the toast and the
                        // view's refresh.
                        getView().refresh();
                    }
                }));
    }
}
