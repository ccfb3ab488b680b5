/*
 * Drives the prescription purchase order detail screen. loadDetailById fetches the order and
 * caches it in mData. Every user action reads the prescription order id from that cache and does
 * nothing until it is loaded. cancelOrder and confirmOrder share subscribeUpdateOrderStatus, which
 * sends a cancel or confirm action, broadcasts RefreshOrderList on EventBus and reloads the
 * detail. buyAgain asks the common service to re-buy, then, depending on the returned codes, shows
 * a price-change dialog, a repeat-purchase dialog, or goes straight to payment. Payment and
 * logistics pages are opened through the view's startToActivity.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.event.RefreshOrderList;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdatePrescriptionOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderDetailBean;
import com.ralnozo.internet_hospital_patient.global.LogisticActivity;
import com.ralnozo.internet_hospital_patient.order.contract.PrescriptionOrderDetailContract;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 用途：
 *       处方单订单详情P
 */
public class PrescriptionOrderDetailPresenter extends BasePresenterImpl<PrescriptionOrderDetailContract.View,IRepoModel>
        implements PrescriptionOrderDetailContract.Presenter{

    /**
     * Cached detail from the last successful load. Every action method checks it for null before
     * doing anything.
     */
    private ResPrescriptionOrderDetailBean.DataBean mData = null;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadDetailById(int orderId) {
        // Unlike the consultation presenters, the orderId is not kept. Later requests take the id
        // from mData.getPrescription_order_id().
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getPrescriptionOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionOrderDetailBean>() {
                    @Override
                    protected void onFailure(int stateCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        // A failed load shows the error view and keeps any earlier mData.
                        getView().showErrorView();
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionOrderDetailBean bean, int stateCode, String message) {
                        getView().hideLoadingTextDialog();
                        mData = bean.getData();
                        getView().setData(bean.getData());
                    }
                }));
    }

    @Override
    public void cancelOrder() {
        if(mData == null){
            return;
        }
        // true selects the cancel action.
        subscribeUpdateOrderStatus(mData.getPrescription_order_id(),true);
    }


    @Override
    public void confirmOrder() {
        if(mData == null){
            return;
        }
        // false selects the confirm action, through the same request and success handling as
        // cancel.
        subscribeUpdateOrderStatus(mData.getPrescription_order_id(),false);
    }

    @Override
    public void buyAgain() {
        if(mData == null){
            return;
        }
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The re-buy request is keyed by the cached prescription order id. The response supplies
        // the order id used for the repeat dialog or for payment.
        addDisposable(model.getCommonService().reBuy(mData.getPrescription_order_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResReBuyBean>() {
                    @Override
                    protected void onFailure(int stateCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        if(stateCode == 400831){
                            //显示价格变动弹窗
                            getView().showPriceChangeDialog();
                        }else {
                            // Every failure code other than 400831 only shows the server message.
                            getView().showToast(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResReBuyBean bean, int stateCode, String message) {
                        getView().hideLoadingTextDialog();
                        // A success reply with code 200605 still stops before payment and shows
                        // the repeat dialog with the returned order id. Any other success code
                        // goes straight to pay with that id.
                        if(stateCode == 200605){
                            //显示是否再次购买弹窗
                            getView().showRepeatDialog(bean.getData().getPrescription_order_id());
                        }else {
                            pay(bean.getData().getPrescription_order_id());
                        }
                    }
                }));
    }


    @Override
    public void pay() {
        if(mData == null){
            return;
        }
        // The public pay uses the cached order's own id. buyAgain calls the private overload with
        // an id taken from the re-buy response.
        pay(mData.getPrescription_order_id());
    }

    private void pay(int orderId){
        if (mData == null) {
            return;
        }

        // Sends the cached order's total fee, the given order id and the BUY_PRESCRIPTION pay
        // type. Unlike the consultation screens, it does not start for a result.
        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", mData.getTotal_fee());
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", Mapping.PayType.BUY_PRESCRIPTION.getCode());
        getView().startToActivity(intent);

    }

    @Override
    public void jumpToLogistic() {
        if(mData == null){
            return;
        }
        Intent intent = new Intent(getView().getActivity(), LogisticActivity.class);
        // The logistics page is keyed by the same prescription order id used by every other
        // action.
        intent.putExtra("extra_order_id",mData.getPrescription_order_id());
        getView().startToActivity(intent);
    }

    private void subscribeUpdateOrderStatus(int orderId, boolean isCancel){
        // isCancel only chooses the action string, cancel or confirm. Both actions share the same
        // request and callbacks.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        ReqUpdatePrescriptionOrderStatusBean bean = new ReqUpdatePrescriptionOrderStatusBean();
        if(isCancel) {
            bean.setAction("cancel");
        } else {
            bean.setAction("confirm");
        }
        addDisposable(model.getConsultService().updatePrescriptionOrderStatus(orderId,bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionOrderDetailBean>() {
                    @Override
                    protected void onFailure(int stateCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionOrderDetailBean bean, int stateCode, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("操作成功");
                        // Any EventBus subscriber for RefreshOrderList is told to reload. Then
                        // this screen reloads the same order to show its new status.
                        EventBus.getDefault().post(new RefreshOrderList());
                        loadDetailById(orderId);
                    }
                }));
    }

}
