/*
 * Loads the system message list one page at a time for the view. refresh asks for page 1 and
 * loadMore for the page after the last one that arrived with data. Both go through
 * subscribeLoadData, which shows a loading dialog, fetches on an IO thread and reports back to the
 * view on the main thread.
 */
package com.ralnozo.internet_hospital_patient.im.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.ralnozo.internet_hospital_patient.im.contract.SystemMsgListContract;
import com.ralnozo.internet_hospital_patient.im.model.SystemMsgListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SystemMsgListPresenter extends BasePresenterImpl<SystemMsgListContract.View, SystemMsgListContract.Model> implements SystemMsgListContract.Presenter {

    /**
     * Last page that came back with non-null data; starts at 1 and is changed only in onSuccess,
     * so a failed load-more never skips a page.
     */
    private int currentPage = 1;

    @Override
    protected SystemMsgListContract.Model createModel() {
        return new SystemMsgListModel();
    }

    /**
     * A page of 1 marks a refresh and any other value marks a load-more; both callbacks branch on
     * it to choose between setRefreshDone and setLoadMoreFail.
     */
    private void subscribeLoadData(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        Disposable disposable = model.getSystemMsgList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResSystemMsgListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMsg);

                        if (page == 1) {
                            getView().setRefreshDone();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResSystemMsgListBean resSystemMsgListBean, int msgCode, String msg) {
                        getView().hideLoadingTextDialog();

                        // With null data, currentPage keeps its old value and only the refresh or
                        // load-more state is reset.
                        if (resSystemMsgListBean.getData() != null) {
                            // Example: with currentPage 2, loadMore requests page 3; if page 3
                            // succeeds currentPage becomes 3, and if it fails the next loadMore
                            // asks for page 3 again.
                            currentPage = page;
                            getView().setData(resSystemMsgListBean.getData(), currentPage, resSystemMsgListBean.getPagination().getTotal_page());
                        } else if (page == 1) {
                            getView().setRefreshDone();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }
                });

        addDisposable(disposable);
    }


    @Override
    public void refresh() {
        subscribeLoadData(1);
    }

    @Override
    public void loadMore() {
        subscribeLoadData(currentPage + 1);
    }
}
