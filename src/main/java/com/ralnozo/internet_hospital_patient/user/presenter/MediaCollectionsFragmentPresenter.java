/*
 * Loads a paged list of media, ten items per page, from either the user's collections or the
 * watching history, and deletes selected collection entries. refreshData records the show type and
 * sort order and fetches page 1. loadMore reuses those stored values with the next page. Before
 * any refresh the stored type is 0 and the order is false, which selects the history list in
 * ascending order. A successful delete triggers a refresh with the same type and order.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ReqDeleteCollectionsBean;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaContentListBean;
import com.ralnozo.internet_hospital_patient.user.contract.MediaCollectionFragmentContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MediaCollectionsFragmentPresenter extends BasePresenterImpl<MediaCollectionFragmentContract.View, IRepoModel> implements MediaCollectionFragmentContract.Presenter {

    public static final int SHOW_TYPE_COLLECTIONS = 1;
    public static final int SHOW_TYPE_HISTORY = 2;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_ARTICLE = 2;

    //当前页
    private int currentListPage = 1;
    //显示类型（收藏夹还是历史记录）
    private int currentShowType;
    //排序规则
    private boolean currentSortOrder;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadMore() {
        subscribeGetList(currentListPage + 1, currentShowType, currentSortOrder);
    }

    @Override
    public void refreshData(int showType, boolean sortType) {
        currentListPage = 1;
        currentShowType = showType;
        currentSortOrder = sortType;
        subscribeGetList(1, showType, sortType);
    }

    @Override
    public void deleteSelectedItems(List<Integer> ids) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        ReqDeleteCollectionsBean bean = new ReqDeleteCollectionsBean();
        // All ids are sent as the collects field of a single delete request.
        bean.setCollects(ids);
        addDisposable(model.getMediaService().deleteCollections(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<BaseApiEntity>() {
                    @Override
                    protected void onSuccess(BaseApiEntity resBaseBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast("删除成功");
                        // Re-fetches from page 1, so paging starts over with the current type and
                        // order.
                        refreshData(currentShowType, currentSortOrder);
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }
                }));
    }

    private void subscribeGetList(int page, int showType, boolean order) {
        Observable observable;
        // Only SHOW_TYPE_COLLECTIONS selects the collection list sorted by collect_time; every
        // other value, including 0, selects the watching record list sorted by read_time. Example:
        // showType 2 with order true asks for read_time desc.
        if (showType == SHOW_TYPE_COLLECTIONS) {
            observable = model.getMediaService().getCollectionList(null, "collect_time", order ? "desc" : "asc", page, 10);
        } else {
            observable = model.getMediaService().getWatchingRecordList(null, "read_time", order ? "desc" : "asc", page, 10);
        }
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        // observable is a raw type, so the result of subscribeWith is erased to Observer and needs
        // the cast to Disposable.
        addDisposable((Disposable) observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResMediaContentListBean>() {
                    @Override
                    protected void onSuccess(ResMediaContentListBean listBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The page counter moves only on success, so a failed loadMore asks for
                        // the same page again next time.
                        currentListPage = page;
                        getView().setData(listBean.getData(), page, listBean.getPagination().getTotal_page());
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // A failure on page 2 or beyond is reported as a load-more failure; a page
                        // 1 failure is reported as a refresh failure.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                    }
                }));
    }
}
