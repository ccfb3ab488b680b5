/*
 * Drives the paginated paid-consultation order list. refresh loads page one for a status filter,
 * loadMore asks for the next page under the last filter that loaded, and cancel removes an order
 * and then refreshes. Every request runs on the IO scheduler, reports back on the main thread and
 * is registered through addDisposable. The page and filter are stored only after a successful
 * non-empty response, so a failed request leaves the next loadMore pointing at the same page.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryOrderListFragmentContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.AdvisoryOrderListFragmentModel;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryOrderListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvisoryOrderListFragmentPresenter
        extends BasePresenterImpl<AdvisoryOrderListFragmentContract.View, AdvisoryOrderListFragmentContract.Model>
        implements AdvisoryOrderListFragmentContract.Presenter {
    /**
     * Last page that loaded; it starts at 1, so a loadMore before any refresh asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Filter of the last successful load; until one succeeds, loadMore and cancel use 2.
     */
    private int currentStatus = 2;

    //全部：不用传参数

    private void subscribeLoadData(int queryType, int currentPage) {
        // Only a first-page load shows the blocking dialog, though both callbacks hide it whatever
        // page was requested.
        if(currentPage == 1){
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        // Filter 0 becomes null, so the request carries no status; any other value, such as 2, is
        // passed through.
        addDisposable(model.getOrderList(queryType == 0 ? null:queryType, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResAdvisoryOrderListBean>() {
                    @Override
                    protected void onFailure(int error, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Passes the page that was requested, not the stored one, so the view
                        // knows which load failed.
                        getView().setRequestFail(currentPage);
                    }

                    @Override
                    protected void onSuccess(ResAdvisoryOrderListBean data, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        if (data.getData()!=null){
                            // The qualified this is needed because the parameter shadows the
                            // field; after page 3 arrives, the next loadMore asks for 4.
                            AdvisoryOrderListFragmentPresenter.this.currentPage = currentPage;
                            AdvisoryOrderListFragmentPresenter.this.currentStatus = queryType;
                            getView().setData(data.getData(), currentPage, data.getPagination().getTotal_page());
                        } else {
                            if (currentPage > 1) {
                                getView().setLoadMoreFail();
                            } else {
                                getView().setRefreshDone();
                            }
                        }
                    }
                })
        );
    }


    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
    }

    @Override
    public void refresh(int queryType) {
        subscribeLoadData(queryType, 1);
    }

    @Override
    public void loadMore() {
        subscribeLoadData(currentStatus, currentPage + 1);
    }

    @Override
    protected AdvisoryOrderListFragmentContract.Model createModel() {
        return new AdvisoryOrderListFragmentModel();
    }

    @Override
    public void cancel(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(
                model.cancelOrder(id).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                            @Override
                            protected void onFailure(int error, String msg) {
                                getView().hideLoadingTextDialog();
                                getView().showToast(msg);
                            }

                            @Override
                            protected void onSuccess(BaseApiEntity responseBody, int errorCode, String msg) {
                                getView().hideLoadingTextDialog();
                                getView().showToast("取消订单成功");
                                // Reloads from page one under the stored filter, so the list is
                                // fetched again after the cancellation.
                                refresh(currentStatus);
                            }

                        })
        );
    }
}
