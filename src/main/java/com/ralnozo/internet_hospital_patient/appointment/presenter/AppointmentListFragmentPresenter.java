/*
 * Drives a paged appointment list in a fragment. refresh loads page one for a status, loadMore
 * asks for the next page, and cancelOrder cancels one order and then asks the view to refresh.
 * Requests run on the IO scheduler and report back on the main thread through HttpSubscriber
 * callbacks. currentListPage and currentStatus change only on success, so after a failure a retry
 * asks for the same page.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.AppointmentListFragmentContract;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdateAppointmentOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppointmentListFragmentPresenter extends BasePresenterImpl<AppointmentListFragmentContract.View, IRepoModel>
        implements AppointmentListFragmentContract.Presenter {


    /**
     * Page last loaded successfully; loadMore requests this plus one.
     */
    private int currentListPage = 1;

    @Override
    public void cancelOrder(int orderId) {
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
            protected void onSuccess(ResAppointmentOrderDetailBean resAppointmentOrderDetailBean, int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast("取消订单成功");
                // Instead of editing the shown list, the presenter asks the view to refresh after
                // a successful cancel.
                getView().refresh();
            }
        }));
    }

    private void subscribeGetConsultList(final int page, final int status) {
        // The loading dialog is shown only for page one, but both callbacks hide it whatever the
        // page.
        if (page==1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        // A status of zero or less is sent as null instead of as a value, e.g. refresh(0) sends
        // null and refresh(2) sends 2; each page asks for 10 items.
        addDisposable(model.getConsultService().getAppointmentList(status <= 0 ? null : status,page,10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentListBean>(){
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                        // A failure past page one is reported as a failed load-more and any other
                        // as a failed refresh, so the view can reset the right indicator.
                        if (page>1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResAppointmentListBean bean, int code, String message) {
                        getView().hideLoadingTextDialog();
                        currentListPage = page;
                        currentStatus = status;
                        getView().setList(bean.getData(),page,bean.getPagination().getTotal_page());
                    }
                }));
    }

    /**
     * Status of the last successful load; before any success it is 0, so loadMore then requests
     * page 2 with a null status.
     */
    private int currentStatus;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadMore() {
        subscribeGetConsultList(currentListPage+1,currentStatus);
    }

    @Override
    public void refresh(int status) {
        subscribeGetConsultList(1,status);
    }
}
