/*
 * Loads the followed-doctor list ten entries per page and hands each page to the view with the
 * server's total page count. refresh always asks for page 1 and loadMore asks for one past the
 * last page that loaded, so both rely on doctorListCurrentPage, which only a successful response
 * changes. Only a page 1 request shows the loading dialog. A failure is reported to the view as a
 * load failure or a load-more failure, depending on the page that was asked for.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResConcernedListBean;
import com.ralnozo.internet_hospital_patient.user.contract.ConcernedListContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConcernedListPresenter extends BasePresenterImpl<ConcernedListContract.View, IRepoModel> implements ConcernedListContract.Presenter {

    //当前页
    private int doctorListCurrentPage = 1;


    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void refresh() {
        getDoctorList(1);
    }

    @Override
    public void loadMore() {
        getDoctorList(doctorListCurrentPage + 1);
    }

    private void getDoctorList(int page) {
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        addDisposable(model.getConsultService().getConcernDoctorList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResConcernedListBean>() {
                    @Override
                    protected void onSuccess(ResConcernedListBean bean, int code, String msg) {
                        // Set only here, so a failed load keeps the old value: at page 2, a
                        // failing request for page 3 leaves it at 2 and the next loadMore asks for
                        // page 3 again.
                        doctorListCurrentPage = page;
                        getView().hideLoadingTextDialog();
                        getView().setData(bean.getData(), doctorListCurrentPage, bean.getPagination().getTotal_page());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                        getView().hideLoadingTextDialog();
                        if (page == 1) {
                            getView().setLoadFail();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }
                }));
    }
}
