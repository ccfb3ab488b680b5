/*
 * Drives the paged evaluation list. refresh loads page 1 for a status filter, and loadMore asks
 * for the page after the last one received, reusing the remembered status. Both go through
 * subscribeLoadList, which requests ten rows per page. The fields currentPage and currentStatus
 * carry paging state between calls, and only a page-1 load shows the loading dialog and cancels
 * the request still pending. Replies arrive on the main thread and give the view either rows with
 * the server's page counts or a refresh or load-more failure.
 */
package com.ralnozo.internet_hospital_patient.evaluation.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.ralnozo.internet_hospital_patient.evaluation.contract.EvaluationListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EvaluationListPresenter extends BasePresenterImpl<EvaluationListContract.View, IRepoModel> implements EvaluationListContract.Presenter {


    /**
     * Last page received successfully; it is changed only in onSuccess, so a failed load-more
     * retries the same next page.
     */
    private int currentPage = 1;
    /**
     * Status filter of the latest request; null is passed to the service as it is.
     */
    private Integer currentStatus = null;
    /**
     * The pending list request, cancelled by the next page-1 load so a late reply for another tab
     * is not shown.
     */
    private Disposable currentSubscription;

    public EvaluationListPresenter() {
    }

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }


    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);

    }

    @Override
    public void loadMore() {
        // Example: after page 2 has loaded, currentPage is 2, so this requests page 3 with the
        // status used last.
        subscribeLoadList(currentPage + 1, currentStatus);
    }

    @Override
    public void refresh(Integer status) {
        subscribeLoadList(1, status);
    }


    private void subscribeLoadList(final int page, Integer status) {
        // Load-more requests neither show the dialog nor cancel an earlier request.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
            if (currentSubscription != null && !currentSubscription.isDisposed())
                currentSubscription.dispose();
        }

        // Stored before the reply arrives, so a following loadMore keeps this filter even if this
        // request fails.
        currentStatus = status;

        currentSubscription = model.getConsultService()
                .getEvalList(status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResEvaluationListBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                        // The requested page number, not currentPage, decides which failure state
                        // is reset.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }

                    }

                    @Override
                    protected void onSuccess(ResEvaluationListBean resBaseBean, int code, String message) {
                        getView().hideLoadingTextDialog();
                        currentPage = page;
                        // With null data only the refresh or load-more state is reset, although
                        // currentPage has already moved to this page.
                        if (resBaseBean.getData() != null) {
                            List<ResEvaluationListBean.DataBean> bean = resBaseBean.getData();
                            getView().setData(bean, resBaseBean.getPagination().getCurrent_page(), resBaseBean.getPagination().getTotal_page());
                        } else if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }
                });
        addDisposable(currentSubscription);
    }

}
