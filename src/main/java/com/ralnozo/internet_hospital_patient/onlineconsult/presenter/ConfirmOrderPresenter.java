/*
 * Drives the order-confirmation screen. It loads the chosen patient and doctor together, then
 * creates either a consultation order or a chronic-prescription renewal order and opens the
 * payment screen. loadDoctorPatientInfo merges two requests into one stream and calls enablePay
 * only once both have completed, so paying is meant to follow it. Both place methods share the
 * same failure handling and the same success branches. On a new order, each stores its id in
 * orderId and then calls jumpToPay, which turns the consult method into a payment type for
 * PayActivity.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConfirmOrderContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.ConfirmOrderModel;
import com.ralnozo.internet_hospital_patient.pay.view.PayActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfirmOrderPresenter extends BasePresenterImpl<ConfirmOrderContract.View, ConfirmOrderContract.Model> implements ConfirmOrderContract.Presenter {
    @Override
    protected ConfirmOrderContract.Model createModel() {
        return new ConfirmOrderModel();
    }

    @Override
    public void loadDoctorPatientInfo(int doctorId, int patientId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The merge emits the patient list and the doctor detail in whichever order the responses
        // arrive, so onSuccess runs once per response and tells them apart by type. The map step
        // only widens the patient list to BaseApiEntity so that both streams share one element
        // type.
        addDisposable((Disposable) model.getUserService().getPatientList()
                .map(new Function<ResPatientListBean, BaseApiEntity>() {
                    @Override
                    public BaseApiEntity apply(ResPatientListBean resPatientListBean) throws Exception {
                        return resPatientListBean;
                    }
                })
                .mergeWith(model.getConsultService().getDoctorDetail(doctorId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int errcode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity t, int code, String msg) {
                        if (t instanceof ResPatientListBean) {//获取就诊人信息
                            List<ResPatientListBean.DataBean> data = ((ResPatientListBean) t).getData();
                            //根据id筛选就诊人
                            if (data != null && data.size() > 0) {
                                // Finds the first patient whose id equals patientId. If the list
                                // is null or empty, or none matches, setPatientInfo is never
                                // called.
                                for (int i = 0; i < data.size(); i++) {
                                    ResPatientListBean.DataBean bean = data.get(i);
                                    if (bean.getId() == patientId) {
                                        getView().setPatientInfo(bean);
                                        break;
                                    }
                                }
                            }
                        } else if (t instanceof ResDoctorDetailBean) {//获取医生信息
                            ResDoctorDetailBean resDoctorDetailBean = (ResDoctorDetailBean) t;
                            getView().setDoctorInfo(resDoctorDetailBean.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after both merged requests finish, so the dialog is hidden
                        // once and enablePay is reached only when both patient and doctor
                        // responses have been handled. A failure ends the stream through
                        // onFailure, and enablePay is not called.
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                        getView().enablePay();
                    }
                }));
    }


    /**
     * Id of the last order created here, written by both place methods just before jumpToPay; it
     * stays 0 until an order is created.
     */
    int orderId = 0;


    /**
     * 创建问诊订单并支付
     */
    @Override
    public void placeConsultOrder(String paymentType, ReqConsultApplyBean reqConsultApplyBean) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The chosen payment is written onto the caller's bean, so the bean passed in is changed.
        reqConsultApplyBean.setPayment(paymentType);
        addDisposable(model.getConsultService().consultApply(reqConsultApplyBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultOrderDetailBean>() {
                    @Override
                    protected void onFailure(int errcode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Only code 400831 gets the dedicated price-change dialog; every other
                        // failure shows the server message as a toast.
                        if (errcode == 400831) {//服务金额变更，请重新进入页面
                            getView().showPriceChangeDialog();
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResConsultOrderDetailBean t, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A response with null data only hides the dialog; no dialog, result or
                        // payment screen follows.
                        if (t.getData() != null) {
                            // Code 200605 arrives through onSuccess and carries the order already
                            // in progress, so no new order is stored. The repeat dialog receives
                            // that order's id instead.
                            if (code == 200605) {//有订单正在进行中，点击进入订单详情，查看正在进行中订单
                                ResConsultOrderDetailBean.DataBean data = t.getData();
                                // True only when the order is a consultation whose inquiry type is
                                // the chronic-prescription renewal; a consultation with picture
                                // inquiry, for example, gives false.
                                boolean isChronic = data.getOrder_type() == Mapping.OrderType.CONSULT.getCode() && data.getInquiry_type() == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode();
                                getView().showRepeatDialog(t.getData().getId(), isChronic);
                            } else {//成功创建订单
                                orderId = t.getData().getId();
                                // RESULT_OK is set and the screen finished before payment opens,
                                // so the caller gets RESULT_OK as soon as the order exists,
                                // whatever happens during payment.
                                getView().getActivity().setResult(Activity.RESULT_OK);
                                getView().getActivity().finish();
                                // The payment type comes from the inquiry type sent in the
                                // request, not from the response.
                                jumpToPay(paymentType, orderId, reqConsultApplyBean.getInquiry_type());
                            }
                        }
                    }
                }));

    }


    /**
     * 创建购买慢病处方并支付
     */
    @Override
    public void placeChronicContinueOrder(String paymentType, ReqChronicApplyBean reqChronicApplyBean) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        reqChronicApplyBean.setPayment(paymentType);
        addDisposable(model.getConsultService().chronicApply(reqChronicApplyBean)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResChronicApplyBean>() {
                    @Override
                    protected void onFailure(int errcode, String msg) {
                        getView().hideLoadingTextDialog();
                        if (errcode == 400831) {//服务金额变更，请重新进入页面
                            getView().showPriceChangeDialog();
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResChronicApplyBean t, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (t.getData() != null) {
                            if (code == 200605) {//有订单正在进行中，点击进入订单详情，查看正在进行中订单
                                ResChronicApplyBean.DataBean data = t.getData();
                                boolean isChronic = data.getOrder_type() == Mapping.OrderType.CONSULT.getCode() && data.getInquiry_type() == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode();

                                getView().showRepeatDialog(data.getId(), isChronic);
                            } else {//成功创建订单
                                orderId = t.getData().getId();
                                getView().getActivity().setResult(Activity.RESULT_OK);
                                getView().getActivity().finish();
                                // Unlike the consultation path, the method passed to jumpToPay is
                                // fixed to the chronic-prescription renewal rather than read from
                                // the request.
                                jumpToPay(paymentType, orderId, Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode());
                            }
                        }
                    }
                }));
    }

    /**
     * Maps the consult method to a PayType code: picture becomes text diagnosis, media becomes
     * video diagnosis, and chronic renewal becomes chronic prescription. Any other method leaves
     * payment_type at 0. The caller's payment string and the order id travel as extras alongside
     * it.
     */
    private void jumpToPay(String paymentType, int orderId, int consultMethod) {
        // 根据问诊方式确定付款类型
        int payment_type = 0;
        if (consultMethod == Mapping.ConsultMethod.PICTURE.getCode()) {
            payment_type = Mapping.PayType.TEXT_DIAGNOSE.getCode();
        } else if (consultMethod == Mapping.ConsultMethod.MEDIA.getCode()) {
            payment_type = Mapping.PayType.VIDEO_DIAGNOSE.getCode();
        } else if (consultMethod == Mapping.ConsultMethod.CHRONIC_PRESCRIPTION_CONTINUE.getCode()) {
            payment_type = Mapping.PayType.CHRONIC_PRESCRIPTION.getCode();
        }
        Intent intent = new Intent(getView().getActivity(), PayActivity.class);
        intent.putExtra("extra_pay_money", paymentType);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", payment_type);
        getView().startToActivity(intent);
    }

}
