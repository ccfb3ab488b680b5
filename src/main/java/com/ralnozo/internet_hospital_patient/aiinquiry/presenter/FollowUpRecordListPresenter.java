/*
 * Loads follow-up records one page at a time for a status and hands each page to the view. refresh
 * requests page 1 for the given status. loadMore requests the next page with the status remembered
 * from the last successful load. Each request shows a loading dialog, fetches on the IO scheduler
 * and delivers its result on the main thread.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FollowUpRecordListContract;
import com.ralnozo.internet_hospital_patient.aiinquiry.model.FollowUpRecordListModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResFollowUpRecordListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FollowUpRecordListPresenter extends BasePresenterImpl<FollowUpRecordListContract.View, FollowUpRecordListContract.Model> implements FollowUpRecordListContract.Presenter {
    private int currentPage = 1;
    /**
     * currentStatus starts at 2, so a loadMore before any successful refresh requests page 2 with
     * status 2.
     */
    private Integer currentStatus = 2;

    @Override
    protected FollowUpRecordListContract.Model createModel() {
        return new FollowUpRecordListModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
    }

    private void subscribeLoadData(Integer status, int page){
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        addDisposable(model.getFollowUpRecordList(status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResFollowUpRecordListBean>(){
                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // The page number tells the two requests apart: page 1 came from refresh
                        // and any later page came from loadMore. The view is told which one
                        // failed.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResFollowUpRecordListBean body, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A response without data is handled like a failure, except that no toast
                        // is shown.
                        if (body.getData() != null) {
                            currentPage = page;
                            // The page and status are stored only on success. If a refresh with a
                            // new status fails, loadMore keeps paging the previous status.
                            currentStatus = status;
                            getView().setData(body.getData(), page, body.getPagination().getTotal_page());
                        }else if (page > 1) {
                            getView().setLoadMoreFail();
                        }else {
                            getView().setRefreshFail();
                        }
                    }
                }));
    }

    @Override
    public void loadMore() {
        subscribeLoadData(currentStatus, currentPage + 1);
    }

    @Override
    public void refresh(Integer status) {
        subscribeLoadData(status, 1);
    }
}
