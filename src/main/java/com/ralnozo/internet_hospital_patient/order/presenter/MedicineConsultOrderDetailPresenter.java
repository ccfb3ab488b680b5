/*
 * Drives the detail screen of a medicine-consultation order, using the medicine-consult detail
 * endpoint through a generic MvpModel. loadDetailById saves the requested orderId and, on success,
 * caches the returned data in mData. Every navigation method returns without action until that
 * cache is filled. cancelOrder posts the stored orderId to the consult service's cancelOrder
 * endpoint, marks the activity result OK and reloads. Payment is always sent with the
 * MEDICINE_CONSULT pay type. Record and prescription navigation use this order's consult id and
 * its related prescription entry.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.ConsultDocumentDetailActivity;
import com.ralnozo.internet_hospital_patient.order.contract.MedicineConsultOrderDetailContract;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用途：
 *      问诊详情P
 */
public class MedicineConsultOrderDetailPresenter extends BasePresenterImpl<MedicineConsultOrderDetailContract.View,IRepoModel>
        implements MedicineConsultOrderDetailContract.Presenter {

    /**
     * Last successfully loaded detail. It is null before the first success and is left unchanged
     * when a load fails.
     */
    private ResMedicineConsultOrderDetailBean.DataBean mData;
    /**
     * Saved by loadDetailById before its request completes; cancelOrder uses it as the order to
     * cancel.
     */
    private int orderId;

    @Override
    protected IRepoModel createModel() {
        // MvpModel supplies the consult service that every request in this presenter uses.
        return new MvpModel();
    }

    @Override
    public void loadDetailById(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        this.orderId = orderId;
        addDisposable(model.getConsultService().getMedicineConsultOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResMedicineConsultOrderDetailBean>() {
            @Override
            protected void onFailure(int stateCode, String errorMsg) {
                getView().hideLoadingTextDialog();
                // A failed load shows the error view and keeps any earlier mData.
                getView().showErrorView();
            }

            @Override
            protected void onSuccess(ResMedicineConsultOrderDetailBean bean, int stateCode, String message) {
                getView().hideLoadingTextDialog();
                // Caching the data here is what enables the pay, record, chat and prescription
                // actions.
                mData = bean.getData();
                getView().setDetailData(bean.getData());
            }
        }));
    }

    /**
     * 用途：
     * 取消订单
     */
    @Override
    public void cancelOrder() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Calls the same consult-service cancel endpoint, typed with the consultation detail bean.
        // Only success or failure is used; the response body is ignored.
        addDisposable(model.getConsultService().cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
                    @Override
                    protected void onSuccess(ResConsultOrderDetailBean bean, int stateCode, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("取消订单成功");
                        // Sets RESULT_OK so the opener knows the order changed. The detail is then
                        // reloaded with the same orderId so the view shows the cancelled status.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        loadDetailById(orderId);
                    }

                    @Override
                    protected void onFailure(int stateCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        // A failed cancel only shows the server's message and leaves the screen as
                        // it was.
                        getView().showToast(errorMsg);
                    }
                }));
    }

    /**
     * 用途：
     * 去支付
     */
    @Override
    public void jumpToPay() {
        if (mData == null) {
            return;
        }

        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", mData.getPayment());
        intent.putExtra("extra_order_id", mData.getId());
        // This screen handles only medicine consultations, so the pay type is fixed instead of
        // being mapped from the inquiry type.
        intent.putExtra("extra_order_type", Mapping.PayType.MEDICINE_CONSULT.getCode());
        // Request code 310 routes the payment result back to the hosting activity.
        getView().getActivity().startActivityForResult(intent, 310);
    }

    /**
     * 用途：
     * 跳转到病历页面
     */
    @Override
    public void jumpToMedicalRecord() {
        if (mData == null) {
            return;
        }
        Intent intent = new Intent(getView().getActivity(),
                ConsultDocumentDetailActivity.class);
        // For this order type, the record page is the consultation document, opened by consult_id
        // rather than by a medical record id.
        intent.putExtra("extra_document_id", mData.getConsult_id());
        getView().getActivity().startActivity(intent);
    }

    /**
     * 用途：跳转到聊天
     */
    @Override
    public void jumpToChat() {

        if (mData != null) {
            String easeDoctorId = mData.getDoctor_info().getUniform_id();
            String nickName = mData.getDoctor_info().getDoctor_name();
            String avatar = mData.getDoctor_info().getPortrait();
            IMManager.getInstance().setUserMap(easeDoctorId, nickName, avatar);
            // The doctor's identity is registered with IMManager first. The status flag passed to
            // startChat is true only for orders still IN_CONSULT.
            IMManager.getInstance().startChat(getView().getContext(), easeDoctorId, mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
        }
    }

    @Override
    public void jumpToChatRecord() {//跳转到聊天记录
        // Identical to jumpToChat: it registers the same doctor data and passes the same status
        // flag.
        if (mData != null) {
            String easeDoctorId = mData.getDoctor_info().getUniform_id();
            String nickName = mData.getDoctor_info().getDoctor_name();
            String avatar = mData.getDoctor_info().getPortrait();
            IMManager.getInstance().setUserMap(easeDoctorId, nickName, avatar);
            IMManager.getInstance().startChat(getView().getContext(), easeDoctorId, mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
        }
    }

    /**
     * 跳转到处方详情
     */
    @Override
    public void jumpToPrescription() {
        if (mData != null) {
            ResMedicineConsultOrderDetailBean.DataBean.PrescriptionRelatedBean prescriptionRelated = mData.getPrescription_related();
            // Orders without related prescription data do nothing, so no detail page is opened
            // without an id.
            if (prescriptionRelated != null) {
                int prescriptionId = prescriptionRelated.getPrescription_id();
                Intent intent = new Intent(getView().getActivity(), PrescriptionDetailActivity.class);
                intent.putExtra("extra_prescription_id", prescriptionId);
                intent.putExtra("title", "处方详情");
                getView().getActivity().startActivity(intent);
            }
        }
    }

}
