/*
 * Loads knowledge articles by column. The column list is fetched first and cached in columnList.
 * filterData turns a column position and a sort value into a first-page content request, and
 * filterLoadMore asks for the next page with the last accepted filters. A new content request
 * disposes the one before it, so only the latest can reach the view. currentPage, currentSectionId
 * and currentGenre change only when a content response succeeds, so filterLoadMore continues from
 * the last page and filter the view was given.
 */
package com.ralnozo.internet_hospital_patient.home.presenter;

import android.os.Bundle;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.home.contract.KnowledgeContract;
import com.ralnozo.internet_hospital_patient.home.model.KnowledgeModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePresenter extends BasePresenterImpl<KnowledgeContract.View, KnowledgeContract.Model> implements KnowledgeContract.Presenter {
    /**
     * Cached columns, replaced as a whole on each successful column response and kept as they are
     * when the response data is null. While the cache is empty, checkColumnData and filterData
     * reload columns.
     */
    List<ResMediaColumnListBean.DataBean> columnList = new ArrayList<>();
    /**
     * Last content-list subscription, kept so the next request can dispose it. A disposed observer
     * receives no further events, so a late response for an older page or filter is dropped.
     */
    private DisposableObserver mCurrentSubscription;
    private int currentPage = 1;
    /**
     * Null when the chosen column has id 0; filterData maps that id to null before the request.
     */
    private Integer currentSectionId;
    private Integer currentGenre;

    @Override
    protected KnowledgeContract.Model createModel() {
        return new KnowledgeModel();
    }

    @Override
    public void loadData(Bundle args) {
        super.loadData(args);
        subscribeLoadColumnData();
    }

    private void subscribeLoadColumnData() {
        // Each column reload shows the dialog, including the forced one and the one triggered from
        // filterData.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getMediaService().getMediaColumnList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResMediaColumnListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        getView().endRefresh();
                        getView().showToast(errMessage);
                    }

                    @Override
                    protected void onSuccess(ResMediaColumnListBean response, int errCode, String errMessage) {
                        getView().hideLoadingTextDialog();
                        if (response.getData() != null) {
                            columnList.clear();
                            columnList.addAll(response.getData());
                            getView().setColumnData(columnList);
                        }
                    }
                }));
    }

    @Override
    public synchronized void checkColumnData() {
        if (columnList.size() == 0) {
            subscribeLoadColumnData();
        }
    }

    @Override
    public void forceRefreshColumnData() {
        subscribeLoadColumnData();
    }

    @Override
    public synchronized void filterData(int columnPosition, Integer sortGenre) {
        // With no columns cached the position cannot be resolved, so columns are reloaded and no
        // content request is made. Nothing here repeats the filter once the columns arrive.
        if (columnList.size() == 0) {
            subscribeLoadColumnData();
            return;
        }
        final int firstPage = 1;
        // columnPosition indexes columnList directly, so it must lie within 0 to size minus 1. A
        // column with id 0 sends sectionId null; one with id 7 sends 7.
        int sectionId = columnList.get(columnPosition).getId();
        subscribeLoadPageListData(firstPage, sectionId == 0 ? null : sectionId, sortGenre);
    }

    @Override
    public void filterLoadMore() {
        subscribeLoadPageListData(currentPage + 1, currentSectionId, currentGenre);
    }

    private void subscribeLoadPageListData(final int page, final Integer sectionId, final Integer genre) {
        if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
            mCurrentSubscription.dispose();
        }
        // The assignment inside addDisposable both keeps the new subscription for the next dispose
        // check and registers it with the presenter.
        addDisposable(mCurrentSubscription = model.getMediaService().getMediaContentList(sectionId, genre, null, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResMediaContentListBean>() {
                    @Override
                    protected void onFailure(int errCode, String errMessage) {
                        getView().endRefresh();
                        getView().showToast(errMessage);
                        // Only a load-more request, one above page 1, tells the view its load-more
                        // failed.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean response, int errCode, String errMessage) {
                        // State is committed only here. A failed load-more for page 3 leaves
                        // currentPage at 2, so the next filterLoadMore asks for page 3 again.
                        currentGenre = genre;
                        currentPage = page;
                        currentSectionId = sectionId;
                        getView().endRefresh();
                        getView().setListData(response.getData(), currentPage, response.getPagination().getTotal_page());
                    }
                }));
    }
}
