/*
 * Presenter for previewing and placing a prescription medicine order. loadOrderPreviewById fetches
 * the preview and hands the whole response to the view. placeOrder submits the order and keeps the
 * returned prescription order id. It then either shows a repeat-order dialog, or sets RESULT_OK,
 * closes the screen and opens PayActivity with the amount and that id.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionPlaceOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPlaceOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.ralnozo.internet_hospital_patient.order.contract.ConPrescriptionMedicineContract;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConPrescriptionMedicinePresenter extends BasePresenterImpl<ConPrescriptionMedicineContract.View, IRepoModel>
        implements ConPrescriptionMedicineContract.Presenter {

    /**
     * Stays -1 until placeOrder gets a reply with data, then holds the id the server returned.
     */
    private int prescriptionOrderId = -1;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    /**
     * 跳转到支付
     */
    private void jumpToPay(String money, int emrId) {
        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", money);
        intent.putExtra("extra_order_id", emrId);
        intent.putExtra("extra_order_type", Mapping.PayType.BUY_PRESCRIPTION.getCode());
        getView().startToActivity(intent);
    }

    @Override
    public void loadOrderPreviewById(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Failures only toast; the view gets no data.
        Disposable disposable = model.getConsultService().getPrescriptionOrderPreviewDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionPreviewDetailBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionPreviewDetailBean retBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The full response bean goes to the view, not just its data.
                        getView().setDetailData(retBean);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void placeOrder(String money, ReqPrescriptionPlaceOrderBean placeOrderBean) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        Disposable disposable = model.getConsultService().placePrescriptionOrder(placeOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResPrescriptionPlaceOrderBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResPrescriptionPlaceOrderBean response, int code, String msg) {
                        getView().hideLoadingTextDialog();

                        ResPrescriptionPlaceOrderBean.DataBean dataBean = response.getData();

                        // A reply without data only closes the loading dialog; no dialog, result
                        // or payment screen follows.
                        if (dataBean != null) {
                            prescriptionOrderId = response.getData().getPrescription_order_id();

                            // the server reports an already placed order with this code
                            if (code == 200605) {
                                // The repeat dialog receives the id returned with this code, and
                                // the screen stays open.
                                getView().showRepeatDialog(prescriptionOrderId);
                            } else {
                                // Any other success code sets RESULT_OK and finishes before
                                // jumpToPay starts PayActivity with the money passed in by the
                                // caller.
                                getView().getActivity().setResult(Activity.RESULT_OK);
                                getView().getActivity().finish();

                                jumpToPay(money, prescriptionOrderId);
                            }

                        }

                    }
                });
        addDisposable(disposable);
    }

}
