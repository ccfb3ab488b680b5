/*
 * Runs paged type searches: the model's observable is subscribed on an io thread, observed on the
 * main thread and registered with the base presenter. A successful response stores the query and
 * its page number, and loadMoreByType reuses them to ask for the next page. Failures go to
 * stopRefresh for page 1 and to loadMoreFail for any other page.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.presenter;

import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchByTypeResultBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtClassificationTypeContract;
import com.ralnozo.internet_hospital_patient.healthyeducation.model.ArtClassificationTypeModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ArtClassificationTypePresenter extends BasePresenterImpl<ArtClassificationTypeContract.View, ArtClassificationTypeContract.Model> implements ArtClassificationTypeContract.Presenter {

    /**
     * Parameters of the last successful search. Until one succeeds they hold Java defaults (0,
     * null, false, 0), so a loadMoreByType call before then requests page 1 with type 0.
     */
    int typeId;
    String keyword;
    boolean hotOnly;
    int currentPage;

    @Override
    protected ArtClassificationTypeContract.Model createModel() {
        return new ArtClassificationTypeModel();
    }

    @Override
    public void loadMoreByType() {
        searchByType(typeId, keyword, hotOnly, currentPage + 1);
    }

    @Override
    public void searchByType(int typeId, String keyword, boolean hotOnly, int page) {
        addDisposable(model.searchByType(typeId, keyword, hotOnly, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResSearchByTypeResultBean>() {
                    @Override
                    protected void onFailure(int errorCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                        // Page 1 is treated as a refresh, so its failure calls stopRefresh. Any
                        // later page counts as a load-more and reports loadMoreFail instead.
                        if (page == 1)
                        getView().stopRefresh();
                        else getView().loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(ResSearchByTypeResultBean resBody, int errorCode, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        // Stored only on success, so a failed load-more leaves currentPage
                        // unchanged and a retry asks for the same page. For example, if page 2
                        // succeeded and page 3 failed, the next loadMoreByType requests page 3
                        // again.
                        ArtClassificationTypePresenter.this.typeId = typeId;
                        ArtClassificationTypePresenter.this.keyword = keyword;
                        ArtClassificationTypePresenter.this.hotOnly = hotOnly;
                        ArtClassificationTypePresenter.this.currentPage = page;
                        // The view gets the pagination values from the response rather than the
                        // requested page number, so its page counts follow the server.
                        getView().setData(resBody.getData(), resBody.getPagination().getCurrent_page(),
                                resBody.getPagination().getTotal_page());
                    }
                }));
    }
}
