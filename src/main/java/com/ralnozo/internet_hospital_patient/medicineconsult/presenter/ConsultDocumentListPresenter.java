/*
 * Presenter that pages through consult documents ten at a time. refresh asks for page 1 and shows
 * a loading dialog, while loadMore asks for one page past the last page that loaded. The page
 * counter moves only on success, and a failure calls the load-more or refresh failure callback,
 * depending on which page was asked for.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultDocumentListBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.ConsultDocumentListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConsultDocumentListPresenter extends BasePresenterImpl<ConsultDocumentListContract.View, IRepoModel> implements ConsultDocumentListContract.Presenter {
    /**
     * Last page that loaded successfully; it starts at 1 and is written only in onSuccess.
     */
    private int currentListPage = 1;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadMore() {
        // The counter is not advanced here, so a failed load is retried with the same number. For
        // example, after page 3 loads, loadMore asks for 4; if that fails the counter stays 3 and
        // the next call asks for 4 again.
        subscribeGetListData(currentListPage + 1);
    }

    @Override
    public void refresh() {
        subscribeGetListData(1);
    }

    private void subscribeGetListData(final int page) {
        // Only page 1 shows the dialog, but both callbacks hide it anyway, so a later page hides a
        // dialog that is not showing.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        }
        addDisposable(model.getConsultService().getConsultDocumentList(page, 10)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConsultDocumentListBean>() {
                    @Override
                    protected void onFailure(int stateCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Any page above 1 counts as load-more; page 1 counts as refresh.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResConsultDocumentListBean resBase, int stateCode, String msg) {
                        getView().hideLoadingTextDialog();
                        currentListPage = page;
                        // The pagination object supplies totalPage, letting the view decide
                        // whether more pages exist.
                        getView().setData(resBase.getData(), page, resBase.getPagination().getTotal_page());
                    }
                }));
    }
}
