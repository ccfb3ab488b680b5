/*
 * Runs the paid-consultation home screen, which shows the question price above a paginated list of
 * questions. Initial load and refresh both fetch the price first and, only once that succeeds,
 * page one of the questions, so one loading dialog spans both requests. A failed price request
 * ends the chain with a refresh failure. loadMore skips the price and asks for the page after the
 * last one that loaded, and any failure leaves the page counter unchanged.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryPlatformIndexContract;
import com.ralnozo.internet_hospital_patient.advisoryplatform.model.AdvisoryPlatformIndexModel;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 付费咨询服务首页
 */
public class AdvisoryPlatformIndexPresenter
        extends BasePresenterImpl<AdvisoryPlatformIndexContract.View, AdvisoryPlatformIndexContract.Model>
        implements AdvisoryPlatformIndexContract.Presenter {
    /**
     * Starts at 0, so a loadMore before any successful list load requests page 1.
     */
    private int currentPage;

    @Override
    protected AdvisoryPlatformIndexContract.Model createModel() {
        return new AdvisoryPlatformIndexModel();
    }

    private void subscribeLoadPrice() {
        // The price success callback never closes this dialog; the list request that follows it
        // does, on success or failure.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getAdvisoryPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResAdvisoryPriceBean>() {
                    @Override
                    protected void onFailure(int error, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        getView().setRefreshFail();
                    }

                    @Override
                    protected void onSuccess(ResAdvisoryPriceBean data, int errorCode, String msg) {
                        String price = data.getData().getPut_question_price();
                        getView().setPrice(price);
                        // The list reload starts only after the price has been shown, and always
                        // from page one.
                        subscribeLoadData(1);
                    }
                })
        );
    }

    private void subscribeLoadData(int currentPage) {
        addDisposable(model.getQuestionList(currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResQuestionListBean>() {
                    @Override
                    protected void onFailure(int error, String msg) {
                        // Hides the dialog even on a load-more, which never opened one; this call
                        // is also what closes the dialog the price request showed.
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        if (currentPage > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResQuestionListBean data, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        if (data.getData() != null) {
                            // The qualified this is needed because the parameter shadows the
                            // field; after page 2 loads, the next loadMore asks for 3, and a
                            // failure there leaves it at 2.
                            AdvisoryPlatformIndexPresenter.this.currentPage = currentPage;
                            getView().setData(data.getData(), currentPage, data.getPagination().getTotal_page());
                        } else if (currentPage > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }
                })
        );
    }



    @Override
    public void initData() {
        subscribeLoadPrice();
    }

    @Override
    public void refresh() {
        subscribeLoadPrice();
    }

    @Override
    public void loadMore() {
        subscribeLoadData(currentPage + 1);
    }
}
