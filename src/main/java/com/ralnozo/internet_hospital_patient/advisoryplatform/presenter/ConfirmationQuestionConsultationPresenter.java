/*
 * Prepares and submits a paid question order. loadNecData stores the request bean, then merges the
 * patient-list and price requests into one stream so a single loading dialog covers both. Each
 * response is recognised by its type, and pay is enabled only when the merged stream completes.
 * submitOrder copies the stored price into the stored request and sends it, so it depends on
 * loadNecData having run and its price having arrived.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.ConfirmationQuestionConsultationContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.ConfirmationQuestionConsultationModel;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 确认订单
 */
public class ConfirmationQuestionConsultationPresenter
        extends BasePresenterImpl<ConfirmationQuestionConsultationContract.View, ConfirmationQuestionConsultationModel>
        implements ConfirmationQuestionConsultationContract.Presenter {
    /**
     * Request bean held between loadNecData and submitOrder; submitOrder dereferences it, so
     * loadNecData must run first.
     */
    private ReqInitiateQuestionBean mEntity;
    /**
     * Price shown to the user and later written into the order as its payment.
     */
    private String price;

    @Override
    protected ConfirmationQuestionConsultationModel createModel() {
        return new ConfirmationQuestionConsultationModel();
    }

    @Override
    public void loadNecData(ReqInitiateQuestionBean entity) {
        mEntity = entity;

        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Widens the patient-list stream to the shared BaseApiEntity type so the price stream can
        // be merged into it.
        addDisposable(model.getPatientList().map(new Function<ResPatientListBean, BaseApiEntity>() {
            @Override
            public BaseApiEntity apply(ResPatientListBean resPatientListBean) throws Exception {
                return resPatientListBean;
            }
        }).mergeWith(model.getAdvisoryPrice())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int error, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity baseApiBean, int errorCode, String msg) {
                        // Merge gives no ordering between the two responses, so each one is told
                        // apart by its runtime type.
                        if (baseApiBean instanceof ResPatientListBean) {
                            List<ResPatientListBean.DataBean> list = ((ResPatientListBean) baseApiBean).getData();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    ResPatientListBean.DataBean patientBean = list.get(i);
                                    // Matches against the patient id of the incoming bean; if no
                                    // patient matches, no patient info is set.
                                    if (patientBean.getId() == entity.getPatient_id()) {
                                        getView().setPatientInfo(patientBean);
                                        break;
                                    }
                                }
                            }
                        } else if (baseApiBean instanceof ResAdvisoryPriceBean) {
                            ResAdvisoryPriceBean pBean = (ResAdvisoryPriceBean)baseApiBean;
                            price = pBean.getData().getPut_question_price();
                            getView().setPrice(price);
                        }
                    }

                    // Runs only after both merged requests complete; if either fails, the stream
                    // ends in onFailure instead, so enablePay is never reached.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                        getView().enablePay();
                    }
                })
        );

    }

    @Override
    public void submitOrder() {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Uses the price last received in loadNecData, so the submitted payment matches what was
        // displayed.
        mEntity.setPayment(price);
        // Calls the consult service directly rather than the model's submitOrder wrapper, which
        // issues the same request.
        addDisposable(model.getConsultService().submitQuestion(mEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResInitiateQuestionBean>() {
                    @Override
                    protected void onFailure(int error, String msg) {
                        getView().hideLoadingTextDialog();
                        // the server reports a changed price with this code
                        if(error == 400831){
                            getView().showPriceChangeDialog();
                        } else{
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResInitiateQuestionBean resBean, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // Hands the view the order id returned in the response.
                        getView().onSubmitSucceed(resBean.getData().getOrder_id());
                    }
                })
        );
    }
}
