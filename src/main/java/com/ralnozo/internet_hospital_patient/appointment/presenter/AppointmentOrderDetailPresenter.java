/*
 * Loads one appointment order's detail and lets the user cancel it. loadDetailById stores the id
 * and fetches the detail; cancelOrder then sends a cancel action for that stored id, so it must
 * follow a load or it targets order 0. Both requests show a loading dialog, run on the IO
 * scheduler and update the view on the main thread.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import android.app.Activity;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentOrderDetailContract;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdateAppointmentOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppointmentOrderDetailPresenter extends BasePresenterImpl<AppointmentOrderDetailContract.View, IRepoModel>
        implements AppointmentOrderDetailContract.Presenter {



    /**
     * Detail from the last successful load.
     */
    private ResAppointmentOrderDetailBean.DataBean mData;
    /**
     * Set by loadDetailById before its request starts, so a cancel uses this id even if the detail
     * load failed.
     */
    private int orderId;

    @Override
    public void cancelOrder() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        ReqUpdateAppointmentOrderStatusBean statusBean = new ReqUpdateAppointmentOrderStatusBean();
        statusBean.setAction("cancel");
        addDisposable(model.getConsultService().updateAppontmentOrderStatus(orderId,statusBean).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentOrderDetailBean>(){
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast(message);
            }

            @Override
            protected void onSuccess(ResAppointmentOrderDetailBean bean, int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast("取消订单成功");
                // Setting RESULT_OK on the hosting activity lets the screen that started it learn,
                // once it finishes, that this order was changed.
                getView().getActivity().setResult(Activity.RESULT_OK);
                // The cancel reply's data is shown as the new detail, so no second fetch is made.
                getView().setDetailData(bean.getData());
            }
        }));
    }

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadDetailById(int id) {
        this.orderId = id;
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService().getAppointmentOrderDetail(id).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentOrderDetailBean>(){
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                // A failed load shows the error view instead of a toast, because there is no
                // detail to display.
                getView().showErrorView();
            }

            @Override
            protected void onSuccess(ResAppointmentOrderDetailBean bean, int code, String message) {
                getView().hideLoadingTextDialog();
                mData = bean.getData();
                getView().setDetailData(bean.getData());
            }
        }));
    }
}
