/*
 * Pages through the user's question list, filtered by an optional date range. query starts again
 * at page 1 with new dates, and loadMore asks for the page after the last one loaded. Both go
 * through subscribeLoadData, which records the page and dates only after a successful response.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionListContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.QuestionListModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QuestionListPresenter extends BasePresenterImpl< QuestionListContract.View,  QuestionListContract.Model> implements  QuestionListContract.Presenter {
    @Override
    protected QuestionListContract.Model createModel() {
        return new QuestionListModel();
    }

    /**
     * Holds the page of the last successful load; together with the two dates below, it is what
     * loadMore reuses.
     */
    private int currentPage;

    private String currentStartDate, currentEndDate;

    @Override
    public void loadData(Intent onActivityResult) {
        super.loadData(onActivityResult);
        query(null, null);
    }

    @Override
    public void loadMore() {
        // Example: after page 2 succeeded, this requests page 3. If page 3 fails, the state stays
        // at 2, so the next call requests page 3 again.
        subscribeLoadData(currentStartDate, currentEndDate, currentPage + 1);
    }

    @Override
    public void query(String startDate, String endDate) {
        subscribeLoadData(startDate, endDate, 1);
    }

    private void subscribeLoadData(final String startDate, final String endDate, final int page) {
        // Only a first-page load shows the dialog; later pages still call hideLoadingTextDialog on
        // both outcomes.
        if (page == 1)
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Empty and null dates are both sent as null.
        addDisposable(model.getQuestionList(TextUtils.isEmpty(startDate) ? null : startDate, !TextUtils.isEmpty(endDate) ? endDate : null, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResQuestionListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // The failure goes to the view's load-more or refresh state, depending on
                        // which page was requested.
                        if (page > 1)
                            getView().setLoadMoreFail();
                        else
                            getView().setRefreshFail();
                    }

                    @Override
                    protected void onSuccess(ResQuestionListBean bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        currentPage = page;
                        currentStartDate = startDate;
                        currentEndDate = endDate;
                        getView().setData(bean.getData(), page, bean.getPagination().getTotal_page());
                    }
                })
        );
    }
}
