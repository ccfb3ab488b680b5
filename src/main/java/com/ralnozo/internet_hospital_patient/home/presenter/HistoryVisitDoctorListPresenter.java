/*
 * Drives a paged list of previously visited doctors, ten items per request. loadData asks for page
 * 1, and loadMore asks for the page after the last one that came back with data. Each request
 * shows a loading dialog and runs on the io scheduler. The result is delivered on the main thread,
 * where the view receives the list, its page number and the total page count. mCurrentPage is the
 * only state shared between calls, and it changes only on a successful response that carries data.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.home.contract.HistoryVisitDoctorListContract;
import com.ralnozo.internet_hospital_patient.home.model.HistoryVisitDoctorListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HistoryVisitDoctorListPresenter extends BasePresenterImpl<HistoryVisitDoctorListContract.View, HistoryVisitDoctorListContract.Model> implements HistoryVisitDoctorListContract.Presenter {

    /**
     * Last page that loaded with data, and loadMore asks for this plus one. After pages 1 and 2
     * succeed the next request is page 3. A failed or empty page 3 leaves it at 2, so the next
     * loadMore asks for page 3 again.
     */
    private int mCurrentPage = 1;

    @Override
    protected HistoryVisitDoctorListContract.Model createModel() {
        return new HistoryVisitDoctorListModel();
    }

    @Override
    public void loadData(Intent args) {
        super.loadData(args);
        subscribeLoadData(1);
    }

    private void subscribeLoadData(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getHomeService().getHistoryDoctorList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResHistoryVisitDoctorListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMessage);
                        // Only a load-more request, one above page 1, tells the view its load-more
                        // failed. A failed first page just hides the dialog and shows the message.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResHistoryVisitDoctorListBean response, int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        if (response.getData() != null) {
                            // Page and list are updated only when data is present. A null-data
                            // response leaves both as they were and only ends a load-more.
                            mCurrentPage = page;
                            getView().setData((List) response.getData(), page, response.getPagination().getTotal_page());
                        } else if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }
                }));
    }

    @Override
    public void loadMore() {
        subscribeLoadData(mCurrentPage + 1);
    }
}
