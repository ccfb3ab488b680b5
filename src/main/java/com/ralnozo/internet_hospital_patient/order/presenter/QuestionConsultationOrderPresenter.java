/*
 * A presenter for the detail of a question-type consultation order. It loads the detail by order
 * id and shows it, and it keeps the returned data for the two later actions. One action opens the
 * question detail screen and the other cancels the order. Both do nothing until a load has
 * succeeded. A successful cancel marks the activity's result as OK and reloads the detail by the
 * same order id.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.app.Activity;
import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.QuestionConsultationOrderModel;
import com.ralnozo.internet_hospital_patient.advisoryplatform.view.QuestionDetailActivity;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPlatformOrderDetailBean;
import com.ralnozo.internet_hospital_patient.order.contract.QuestionConsultationOrder;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * desc   : 提问类型的咨询订单详情
 */

public class QuestionConsultationOrderPresenter extends BasePresenterImpl<QuestionConsultationOrder.View, QuestionConsultationOrderModel> implements QuestionConsultationOrder.Presenter {

    /**
     * Detail from the last successful load, and null until then. jumpToQuestionDetail and
     * cancelOrder read the question id and order id from it.
     */
    private ResAdvisoryPlatformOrderDetailBean.DataBean dataBean;

    @Override
    protected QuestionConsultationOrderModel createModel() {
        return new QuestionConsultationOrderModel();
    }

    @Override
    public void loadOrderDetail(int orderId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getAdvisoryPlatformOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResAdvisoryPlatformOrderDetailBean>() {
                    @Override
                    protected void onFailure(int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // A failed detail load swaps in the error view instead of showing a toast,
                        // so the screen shows no stale or empty order.
                        getView().showErrorView();
                    }

                    @Override
                    protected void onSuccess(ResAdvisoryPlatformOrderDetailBean bean, int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        dataBean = bean.getData();
                        getView().setOrderData(dataBean);
                    }
                }));
    }

    @Override
    public void jumpToQuestionDetail() {
        // Without loaded data there is no question id to pass, so the click is ignored.
        if (dataBean == null) {
            return;
        }

        Intent intent = new Intent(getView().getActivity(), QuestionDetailActivity.class);
        // Passes the question id from the loaded order under the key "extra_question_id".
        intent.putExtra("extra_question_id", dataBean.getQuestion_id());
        getView().getActivity().startActivity(intent);

    }

    @Override
    public void cancelOrder() {
        // The order id comes from the loaded data, so cancelling is impossible before a load.
        if (dataBean == null) {
            return;
        }
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.cancelOrder(dataBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onFailure(int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // The cancel failure message goes to a toast, and the shown detail stays
                        // as it was.
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity bean, int httpCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("取消订单成功");
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        // Reloads the detail with the id of the order just cancelled. On success
                        // this replaces dataBean with the fresh data.
                        loadOrderDetail(dataBean.getId());
                    }
                }));
    }
}
