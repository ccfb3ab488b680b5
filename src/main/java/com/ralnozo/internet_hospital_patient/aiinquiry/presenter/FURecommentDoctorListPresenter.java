/*
 * Loads recommended doctors one page at a time for a flow id and hands each page to the view.
 * refresh requests page 1 for the given flow id. loadMore requests the page after the last
 * successful one and reuses the flow id remembered from that load. Each request shows a loading
 * dialog, runs on the IO scheduler and delivers its result on the main thread. The subscription is
 * registered through addDisposable.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FURecommentDoctorListContract;
import com.ralnozo.internet_hospital_patient.aiinquiry.model.FURecommentDoctorListModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResRecommendDoctorListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FURecommentDoctorListPresenter extends BasePresenterImpl<FURecommentDoctorListContract.View, FURecommentDoctorListContract.Model> implements FURecommentDoctorListContract.Presenter {
    /**
     * currentPage starts at 1 and currentFlowId starts as null, so a loadMore before any
     * successful refresh requests page 2 with a null flow id.
     */
    private int currentPage = 1;
    private String currentFlowId;
    @Override
    protected FURecommentDoctorListContract.Model createModel() {
        return new FURecommentDoctorListModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
    }

    @Override
    public void refresh(String flowId) {
        subscribeLoadData(flowId, 1);
    }

    @Override
    public void loadMore() {
        // Example: refresh("f") succeeds, so currentPage is 1 and this requests page 2. If that
        // request fails, currentPage stays 1 and the next loadMore asks for page 2 again.
        subscribeLoadData(currentFlowId, currentPage + 1);
    }

    private void subscribeLoadData(String flowId, int page){
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        addDisposable(model.getHomeService().getRecommendDoctorList(flowId, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResRecommendDoctorListBean>(){
                    @Override
                    protected void onFailure(int errorcode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // A failed page-1 request only shows a toast, because the contract has no
                        // refresh-failure callback.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResRecommendDoctorListBean body, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A response with null data leaves currentPage and currentFlowId untouched
                        // and only ends a load-more.
                        if (body.getData() != null) {
                            currentPage = page;
                            currentFlowId = flowId;
                            getView().setData(body.getData(), page, body.getPagination().getTotal_page());
                        } else if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }
                }));
    }
}
