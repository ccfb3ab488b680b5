/*
 * Loads an evaluation and submits the patient's mark and text for it. loadDetail fetches the
 * detail by comment id and hands non-null data to the view. submit wraps the mark and content in a
 * request body and posts it for the comment id. When the reply has data, it shows a toast, sets
 * RESULT_OK on the view's activity and finishes it, so the launching screen receives the result.
 * Each request first shows a loading dialog, runs on the io scheduler and handles its reply on the
 * main thread.
 */
package com.ralnozo.internet_hospital_patient.evaluation.presenter;

import android.app.Activity;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqSubmitEvaluateBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.ralnozo.internet_hospital_patient.evaluation.contract.SubmitEvaluationContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitEvaluationPresenter extends BasePresenterImpl<SubmitEvaluationContract.View, IRepoModel> implements SubmitEvaluationContract.Presenter {


    public SubmitEvaluationPresenter() {
    }

    @Override
    protected IRepoModel createModel() {
        // Gives this presenter its own model, which is the source of the consult service.
        return new MvpModel();
    }


    @Override
    public void loadDetail(int commentId) {
        // Same dialog call as in submit, but with the loading text instead of the submitting text.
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

                        // Null data shows the server message instead of filling the view.
                        if (resBaseBean.getData() != null) {
                            getView().setData(resBaseBean.getData());

                        } else {
                            getView().showToast(message);
                        }
                    }
                }));
    }

    @Override
    public void submit(int commentId, int mark, String content) {

        // The comment id goes to submitEval as a separate argument; only mark and content go in
        // the body.
        ReqSubmitEvaluateBean bean = new ReqSubmitEvaluateBean();
        bean.setContent(content);
        bean.setMark(mark);

        getView().showLoadingTextDialog(R.string.text_submitting, 15000000L);
        addDisposable(model.getConsultService()
                .submitEval(commentId, bean)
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

                        // Success is judged by non-null data alone, not by the code argument.
                        if (resBaseBean.getData() != null) {
                            getView().showToast("提交成功");
                            // The result is set before finish so that it reaches the caller that
                            // started this activity for a result.
                            getView().getActivity().setResult(Activity.RESULT_OK);
                            getView().getActivity().finish();

                        } else {
                            getView().hideLoadingTextDialog();
                            getView().showToast("提交失败");
                        }
                    }
                }));
    }




}
