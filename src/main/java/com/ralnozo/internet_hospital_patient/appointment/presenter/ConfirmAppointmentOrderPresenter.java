/*
 * Backs the appointment confirmation screen. It loads the user's patient list for selection and
 * places an appointment order from the chosen patient, doctor, price, plan and timeslot. Each
 * request shows a loading dialog, runs on the IO scheduler and reports back on the main thread.
 * When the order is created, the screen closes with RESULT_OK and AppointmentResultActivity opens
 * with the new order's id.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.ConfirmAppointmentOrderContract;
import com.ralnozo.internet_hospital_patient.appointment.view.AppointmentResultActivity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqAppointmentOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConfirmAppointmentOrderPresenter extends BasePresenterImpl<ConfirmAppointmentOrderContract.View, IRepoModel>
        implements ConfirmAppointmentOrderContract.Presenter {

    /**
     * Id of the order created by the last successful placeOrder; it stays 0 until then.
     */
    int createdOrderId = 0;


    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadPatientList(int currentSelectedId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);

        addDisposable(model.getUserService().getPatientList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResPatientListBean>(){
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast(message);
            }

            @Override
            protected void onSuccess(ResPatientListBean bean, int code, String message) {
                getView().hideLoadingTextDialog();
                // currentSelectedId is handed back untouched so the view knows which patient was
                // chosen before this reload.
                getView().setPatientList(bean.getData(),currentSelectedId);
            }
        }));
    }

    @Override
    public void placeOrder(int patient, int doctor, String price, int plan, int timeslot) {

        // The price goes into the request as the String given, without parsing; the other fields
        // are int ids set straight into the request body.
        ReqAppointmentOrderBean appointmentOrderBean = new ReqAppointmentOrderBean();
        appointmentOrderBean.setDoctor_id(doctor);
        appointmentOrderBean.setPatient_id(patient);
        appointmentOrderBean.setPlan_id(plan);
        appointmentOrderBean.setPrice(price);
        appointmentOrderBean.setTimeslot_id(timeslot);

        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);

        addDisposable(model.getConsultService().appointmentOrder(appointmentOrderBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentOrderDetailBean>(){
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResAppointmentOrderDetailBean bean, int code, String message) {
                        getView().hideLoadingTextDialog();
                        // If the reply carries no data, only the dialog is hidden: the screen
                        // stays open and no result screen starts.
                        if (bean.getData() != null) {
                            createdOrderId = bean.getData().getId();
                            // RESULT_OK is set before finish so the caller receives it. finish
                            // does not destroy the activity at once, so the activity can still
                            // serve as the context for jumpToPay.
                            getView().getActivity().setResult(Activity.RESULT_OK);
                            getView().getActivity().finish();
                            jumpToPay(createdOrderId);
                        }
                    }
                }));
    }

    private void jumpToPay(int orderId) {
        // Opens AppointmentResultActivity with the order id under the key extra_order_id, which
        // that screen must read with the same key.
        Intent intent = new Intent(getView().getActivity(), AppointmentResultActivity.class);
        intent.putExtra("extra_order_id",orderId);
        getView().startToActivity(intent);
    }
}
