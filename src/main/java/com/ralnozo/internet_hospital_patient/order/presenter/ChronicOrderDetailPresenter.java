/*
 * Presenter for a chronic-disease order detail screen. loadDetailById remembers the order id and
 * stores the fetched detail in mData. Every jump method reads mData and returns at once while it
 * is null. cancelOrder uses the remembered id, marks the activity result OK and reloads the
 * detail. The jump methods either open the doctor chat through IMManager or start the medical
 * record and prescription detail activities with ids taken from mData.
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
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.global.MedicalRecordDetailActivity;
import com.ralnozo.internet_hospital_patient.global.PrescriptionDetailActivity;
import com.ralnozo.internet_hospital_patient.order.contract.ChronicOrderDetailContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChronicOrderDetailPresenter extends BasePresenterImpl<ChronicOrderDetailContract.View, IRepoModel>
        implements ChronicOrderDetailContract.Presenter {

    /**
     * Null until the first successful load; replaced by each later successful load.
     */
    private ResChronicDetailBean.DataBean mData;
    /**
     * Set by loadDetailById before its request goes out, so cancelOrder cancels the order last
     * loaded, or id 0 if none was.
     */
    private int orderId;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void cancelOrder() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        Disposable disposable = model.getConsultService().cancelOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResConsultOrderDetailBean retBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("取消订单成功");
                        // RESULT_OK tells the activity's caller that the order changed. The detail
                        // is then reloaded so the view shows the order's new status.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        loadDetailById(orderId);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void jumpToChat() {
        if (mData == null) return;
        // The doctor's uniform id, name and portrait are registered with IMManager before the chat
        // opens with that id.
        String hospitalUid = mData.getDoctor_info().getUniform_id();
        String hospitalName = mData.getDoctor_info().getDoctor_name();
        String avatar = mData.getDoctor_info().getPortrait();

        IMManager.getInstance().setUserMap(hospitalUid, hospitalName, avatar);
        // The last argument is true only while the order's status equals the IN_CONSULT code.
        IMManager.getInstance().startChat(
                getView().getContext(),
                hospitalUid,
                mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
    }

    @Override
    public void jumpToChatRecord() {
        // Same steps as jumpToChat, opening the same chat with the doctor.
        if (mData == null) return;
        String hospitalUid = mData.getDoctor_info().getUniform_id();
        String hospitalName = mData.getDoctor_info().getDoctor_name();
        String avatar = mData.getDoctor_info().getPortrait();

        IMManager.getInstance().setUserMap(hospitalUid, hospitalName, avatar);
        IMManager.getInstance().startChat(
                getView().getContext(),
                hospitalUid,
                mData.getStatus() == Mapping.ConsultOrderStatus.IN_CONSULT.getCode());
    }

    @Override
    public void jumpToMedicalRecord() {
        if (mData == null) return;
        Intent intent = new Intent(getView().getActivity(), MedicalRecordDetailActivity.class);
        // Passes the id of emr_this under extra_medical_record_id.
        intent.putExtra("extra_medical_record_id", mData.getEmr_this().getEmr_id());
        getView().getActivity().startActivity(intent);
    }

    @Override
    public void jumpToPlatformPrescription() {
        if (mData == null) return;
        Intent intent = new Intent(getView().getActivity(), PrescriptionDetailActivity.class);
        // Opens the platform prescription, while jumpToPrescription opens one of the order's own
        // prescriptions.
        intent.putExtra("extra_prescription_id", mData.getPrescription_plat().getPrescription_id());
        intent.putExtra("title", "处方详情");
        getView().getActivity().startActivity(intent);
    }

    @Override
    public void jumpToPrescription(int position) {
        if (mData == null) return;
        // position must be a valid index into prescription_this.
        int prescriptionId = mData.getPrescription_this().get(position).getPrescription_id();
        Intent intent = new Intent(getView().getActivity(), PrescriptionDetailActivity.class);
        intent.putExtra("extra_prescription_id", prescriptionId);
        intent.putExtra("title", "处方详情");
        getView().getActivity().startActivity(intent);
    }

    @Override
    public void loadDetailById(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        this.orderId = orderId;
        Disposable disposable = model.getConsultService().getChronicOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResChronicDetailBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A failed load shows the error view rather than a toast, and mData keeps
                        // its previous value.
                        getView().showErrorView();
                    }

                    @Override
                    protected void onSuccess(ResChronicDetailBean retBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // mData is stored here so the jump methods can use the loaded order.
                        mData = retBean.getData();
                        getView().setDetailData(retBean.getData());
                    }
                });
        addDisposable(disposable);
    }

}
