/*
 * Pages through medical records from the consult service for a refreshable list. refresh requests
 * page 1 and loadMore the page after the last one that loaded, ten records per request. The view
 * gets each page with its number and the total page count.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicalRecordListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.MedicalRecordListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MedicalRecordListPresenter extends BasePresenterImpl<MedicalRecordListContract.View, IRepoModel> implements MedicalRecordListContract.Presenter {
    /**
     * Updated only on success, so a failed load-more is retried with the same page number.
     */
    private int currentListPage = 1;

    private void subscribeGetListData(final int page) {
        // Only a page-1 request shows the loading dialog, though both paths hide it when they
        // finish.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }

        addDisposable(model.getConsultService().getMedicalRecordList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResMedicalRecordListBean>() {
                    @Override
                    protected void onSuccess(ResMedicalRecordListBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        currentListPage = page;
                        getView().setData((List) result.getData(), page, result.getPagination().getTotal_page());
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // A page above 1 ends a load-more as failed, and page 1 ends a refresh as
                        // failed.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }
                })
        );
    }

    @Override
    protected IRepoModel createModel() {
        // A plain MvpModel is enough here because only getConsultService is used.
        return new MvpModel();
    }

    @Override
    public void refresh() {
        subscribeGetListData(1);
    }

    @Override
    public void loadMore() {
        subscribeGetListData(currentListPage + 1);
    }
}
