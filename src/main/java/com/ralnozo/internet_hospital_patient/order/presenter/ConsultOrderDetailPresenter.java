/*
 * Drives the consultation order detail screen. loadDetailById fetches the order on an IO thread,
 * handles the reply on the main thread, and keeps both the requested orderId and the returned
 * data. Every navigation method reads the cached mData and returns without action while it is
 * null, so they only work after a successful load. cancelOrder reuses the stored orderId and, on
 * success, sets the host activity's result and reloads the detail so the screen shows the new
 * state. Each request shows a loading dialog that both of its callbacks dismiss, and each
 * subscription is passed to addDisposable.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.app.Activity;
import android.content.Intent;

import com.hyphenate.easeui.IMManager;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.global.MedicalRecordDetailActivity;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.order.contract.ConsultOrderDetailContract;
import com.ralnozo.internet_hospital_patient.order.model.ConsultOrderDetailModel;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 用途：
 *      问诊详情P
 */
public class ConsultOrderDetailPresenter extends BasePresenterImpl<ConsultOrderDetailContract.View, ConsultOrderDetailContract.Model>
        implements ConsultOrderDetailContract.Presenter {

    /**
     * Data from the last successful load. It stays null until one succeeds, and a later failed
     * load does not clear it.
     */
    private ResConsultOrderDetailBean.DataBean mData;
    /**
     * Id from the most recent loadDetailById call. It is stored before the request finishes, so
     * cancelOrder can use it even if that load fails, and it is 0 if no load was ever started.
     */
    private int orderId;

    @Override
    protected ConsultOrderDetailContract.Model createModel() {
        return new ConsultOrderDetailModel();
    }

    @Override
    public void loadDetailById(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        this.orderId = orderId;
        addDisposable(model.getConsultService().getConsultOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
            @Override
            protected void onFailure(int stateCode, String errorMsg) {
                getView().hideLoadingTextDialog();
                // A failed load switches to the error view rather than showing a toast.
                getView().showErrorView();
            }

            @Override
            protected void onSuccess(ResConsultOrderDetailBean bean, int stateCode, String message) {
                getView().hideLoadingTextDialog();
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
        // cancelOrder does not check mData; it relies only on the orderId saved by a previous
        // loadDetailById.
        addDisposable(model.getConsultService().cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
                    @Override
                    protected void onSuccess(ResConsultOrderDetailBean bean, int stateCode, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("取消订单成功");
                        // RESULT_OK tells the screen that opened this one that the order changed
                        // once this activity finishes; the activity itself is not closed here.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        // Reloading refreshes mData and the view so they show the cancelled order.
                        loadDetailById(orderId);
                    }

                    @Override
                    protected void onFailure(int stateCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        // A failed cancel only shows the server message, and the current detail
                        // stays on screen.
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
        // Maps the inquiry's service type to the pay type code sent to PayActivity. For example, a
        // VIDEO_DIAGNOSE inquiry becomes PayType.VIDEO_DIAGNOSE. A type that matches none of the
        // four cases is sent as 0.
        int orderType = 0;
        if (mData.getInquiry_type() == Mapping.ServiceType.TEXT_DIAGNOSE.getCode()) {
            orderType = Mapping.PayType.TEXT_DIAGNOSE.getCode();
        } else if (mData.getInquiry_type() == Mapping.ServiceType.VIDEO_DIAGNOSE.getCode()) {
            orderType = Mapping.PayType.VIDEO_DIAGNOSE.getCode();
        }else if (mData.getInquiry_type() == Mapping.ServiceType.CHRONIC_PRESCRIPTION.getCode()) {
            orderType = Mapping.PayType.CHRONIC_PRESCRIPTION.getCode();
        }else if (mData.getInquiry_type() == Mapping.ServiceType.MEDICINE_CONSULT.getCode()) {
            orderType = Mapping.PayType.MEDICINE_CONSULT.getCode();
        }
        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", mData.getPayment());
        intent.putExtra("extra_order_id", mData.getId());
        intent.putExtra("extra_order_type", orderType);
        // Started for a result with request code 310, so the hosting activity receives the payment
        // outcome.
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
                MedicalRecordDetailActivity.class);
        // The record page is opened by the medical record id carried on the loaded order.
        intent.putExtra("extra_medical_record_id", mData.getMedical_record_id());
        getView().getActivity().startActivity(intent);
    }

    /**
     * 用途：跳转到聊天
     */
    @Override
    public void jumpToChat() {
        if(mData!=null){
            // The doctor's IM id, name and portrait are registered with IMManager before the chat
            // opens. The last startChat argument is true only when the order status equals
            // IN_CONSULT.
            String easeDoctorId = mData.getDoctor_info().getUniform_id();
            String nickName = mData.getDoctor_info().getDoctor_name();
            String avatar = mData.getDoctor_info().getPortrait();
            IMManager.getInstance().setUserMap(easeDoctorId,nickName,avatar);
            IMManager.getInstance().startChat(getView().getContext(),easeDoctorId,mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
        }
    }

    /**
     * Performs the same steps as jumpToChat, including the same in-consult status flag.
     */
    @Override
    public void jumpToChatRecord() {
        if(mData!=null){
            String easeDoctorId = mData.getDoctor_info().getUniform_id();
            String nickName = mData.getDoctor_info().getDoctor_name();
            String avatar = mData.getDoctor_info().getPortrait();
            IMManager.getInstance().setUserMap(easeDoctorId,nickName,avatar);
            IMManager.getInstance().startChat(getView().getContext(),easeDoctorId,mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
        }
    }

    /**
     * 跳转到处方详情
     */
    @Override
    public void jumpToPrescription(int index) {
        if(mData!=null) {
            // index selects an entry from the order's prescription list and must lie within its
            // bounds. The page receives that prescription's id and a fixed title.
            int prescriptionId = mData.getPrescription().get(index).getId();
            Intent intent = new Intent(getView().getActivity(), PrescriptionDetailActivity.class);
            intent.putExtra("extra_prescription_id", prescriptionId);
            intent.putExtra("title", "处方详情");
            getView().getActivity().startActivity(intent);
        }
    }

}
