/*
 * Presenter for the confirm-order screen. loadDoctorPatientInfo merges the patient-list and
 * doctor-detail requests into one stream and enables payment once both finish. placeConsultOrder
 * then submits the application and, on a normal success, closes this activity and opens the
 * payment screen with the new order id. All network work runs on the io scheduler and its results
 * reach the view on the main thread, each subscription registered through addDisposable.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.ConfirmMedicineOrderContract;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfirmMedicineOrderPresenter extends BasePresenterImpl<ConfirmMedicineOrderContract.View, IRepoModel> implements ConfirmMedicineOrderContract.Presenter {
    /**
     * Holds the id of the last order placed through this presenter; it stays 0 until a normal
     * success.
     */
    int consultOrderId = 0;

    /**
     * Builds the payment intent. payType is stored under the extra_pay_money key, and the order
     * type is always the medicine-consult pay code.
     */
    private void jumpToPay(String payType, int orderId) {
        Intent jump = new Intent(getView().getActivity(), PayActivity.class);
        jump.putExtra("extra_pay_money", payType);
        jump.putExtra("extra_order_id", orderId);
        jump.putExtra("extra_order_type", Mapping.PayType.MEDICINE_CONSULT.getCode());
        getView().startToActivity(jump);
    }

    @Override
    public void loadDoctorPatientInfo(final int doctorId, final int patientId) {
        // The same dialog duration argument, 15 * 1000 * 1000, is used by every loading dialog in
        // these presenters.
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        // patient list and doctor detail arrive through one merged stream
        addDisposable(model.getUserService().getPatientList().map(new Function<ResPatientListBean, BaseApiEntity>() {
            @Override
            public BaseApiEntity apply(ResPatientListBean resPatientListBean) throws Exception {
                return resPatientListBean;
            }
        }).mergeWith(model.getConsultService().getDoctorDetail(doctorId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<BaseApiEntity>() {
            @Override
            protected void onFailure(int stateCode, String msg) {
                getView().hideLoadingTextDialog();
                getView().showToast(msg);
            }

            @Override
            protected void onSuccess(BaseApiEntity baseApiEntity, int stateCode, String msg) {
                if (baseApiEntity instanceof ResPatientListBean) {
                    List<ResPatientListBean.DataBean> patientData = ((ResPatientListBean) baseApiEntity).getData();
                    if (patientData != null && patientData.size() > 0) {
                        // Linear scan for the first patient whose id equals patientId. If there is
                        // no match, or the list is null or empty, setPatientInfo is never called.
                        for (int i = 0; i < patientData.size(); i++) {
                            ResPatientListBean.DataBean dataBean = patientData.get(i);
                            if (dataBean.getId() == patientId) {
                                getView().setPatientInfo(dataBean);
                                break;
                            }
                        }
                    }
                } else if (baseApiEntity instanceof ResDoctorDetailBean) {
                    ResDoctorDetailBean doctorDetailBean = (ResDoctorDetailBean) baseApiEntity;
                    getView().setDoctorInfo(doctorDetailBean.getData());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().hideLoadingTextDialog();
                getView().enablePay();
            }
        }));
    }

    @Override
    public void placeConsultOrder(final String payType, ReqMedicineConsultApplyBean requestBean) {
        getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        // The payment type is set on the request before it is sent, so the server receives
        // whatever payType the caller chose.
        requestBean.setPayment(payType);
        addDisposable(model.getConsultService().medicineConsultApply(requestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResMedicineConsultApplyBean>() {
            @Override
            protected void onFailure(int stateCode, String msg) {
                getView().hideLoadingTextDialog();
                // 400831: the price has changed
                if (stateCode == 400831) {
                    getView().showPriceChangeDialog();
                } else {
                    getView().showToast(msg);
                }
            }

            @Override
            protected void onSuccess(ResMedicineConsultApplyBean resMedicineConsultApplyBean, int stateCode, String msg) {
                getView().hideLoadingTextDialog();
                // A response with null data does nothing beyond hiding the dialog.
                if (resMedicineConsultApplyBean.getData() != null) {
                    // 200605: a matching order already exists
                    if (stateCode == 200605) {
                        getView().showRepeatDialog(resMedicineConsultApplyBean.getData().getId());
                    } else {
                        // The result is set and the activity finished before jumpToPay. The caller
                        // receives RESULT_OK whether or not the payment screen opens.
                        consultOrderId = resMedicineConsultApplyBean.getData().getId();
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        getView().getActivity().finish();
                        jumpToPay(payType, consultOrderId);
                    }
                }
            }
        }));
    }

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }
}
