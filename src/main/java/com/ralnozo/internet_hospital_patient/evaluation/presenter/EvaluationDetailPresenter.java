/*
 * Loads one evaluation's detail for the detail screen. loadDetail shows a loading dialog, requests
 * the detail by comment id on the io scheduler and handles the reply on the main thread. On both
 * success and failure the dialog is hidden before the data or a message reaches the view. The
 * subscription is handed to addDisposable rather than kept in a field.
 */
package com.ralnozo.internet_hospital_patient.evaluation.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationDetailContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EvaluationDetailPresenter extends BasePresenterImpl<EvaluationDetailContract.View, IRepoModel> implements EvaluationDetailContract.Presenter {


    public EvaluationDetailPresenter() {
    }

    @Override
    protected IRepoModel createModel() {
        // Each presenter builds its own MvpModel, which supplies the consult service used by
        // loadDetail.
        return new MvpModel();
    }


    @Override
    public void loadDetail(int commentId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getConsultService()
                .getEvalDetail(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResEvaluationDetailBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                    }

                    @Override
                    protected void onSuccess(ResEvaluationDetailBean resBaseBean, int code, String message) {
                        getView().hideLoadingTextDialog();

                        // A reply with null data is treated like a failure, and only its message
                        // is shown.
                        if (resBaseBean.getData() != null) {
                            getView().setData(resBaseBean.getData());

                        } else {
                            getView().showToast(message);
                        }
                    }
                }));
    }



}
