/*
 * Loads hospitals page by page for a province and city filter and hands each page to the view.
 * checkLoadData decides whether a fresh page-1 load is needed, and loadMore asks for the page
 * after the last one that loaded. subscribeLoadData runs the request with the stored filters and
 * records the page when a response carries data.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.HospitalListFragmentContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.HospitalModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HospitalListFragmentPresenter extends BasePresenterImpl<HospitalListFragmentContract.View, HospitalListFragmentContract.Model>
        implements HospitalListFragmentContract.Presenter {

    /**
     * Holds only the most recently loaded page, because each success clears it before adding the
     * new items.
     */
    List<ResHospitalListBean.DataBean> hospitalList = new ArrayList<>();

    private String cityName = null;
    private String provinceName = null;
    /**
     * Advanced only when a response carries data.
     */
    private int currentPage = 1;

    @Override
    protected HospitalListFragmentContract.Model createModel() {
        return new HospitalModel();
    }

    @Override
    public void checkLoadData(String cityName, String provinceName) {
        // An empty list means nothing has loaded yet or the last load returned no hospitals, so
        // the given filters are stored and page 1 is requested on every such call.
        if (hospitalList.size() == 0) {
            this.cityName = cityName;
            this.provinceName = provinceName;
            subscribeLoadData(1);
        } else {
            boolean needRefresh = false;
            // The comparison is null-safe, so a change to or from null counts as a change; the
            // city is checked first, and the province only when the city matches.
            if ((cityName != null && !cityName.equals(this.cityName)) || (cityName == null && this.cityName != null)) {
                needRefresh = true;
            } else if ((provinceName != null && !provinceName.equals(this.provinceName)) || (provinceName == null && this.provinceName != null)) {
                needRefresh = true;
            }
            if (needRefresh) {
                this.cityName = cityName;
                this.provinceName = provinceName;
                // An empty list with page 1 of 1 clears what the view shows before the new page 1
                // arrives.
                getView().setHospitalList(new ArrayList<ResHospitalListBean.DataBean>(), 1, 1);
                subscribeLoadData(1);
            }
        }
    }

    @Override
    public void loadMore() {
        // Reuses the stored filters; example: with currentPage 2 this requests page 3.
        subscribeLoadData(currentPage + 1);
    }

    private void subscribeLoadData(final int page) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        addDisposable(model.getHospitalList(provinceName, cityName, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResHospitalListBean>() {
                    @Override
                    protected void onSuccess(ResHospitalListBean result, int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null data field leaves the current page and the list untouched, and
                        // only ends a load-more.
                        if (result.getData() != null) {
                            currentPage = page;
                            hospitalList.clear();
                            hospitalList.addAll((Collection) result.getData());
                            getView().setHospitalList(hospitalList, currentPage, result.getPagination().getTotal_page());
                        } else if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Only load-more failures are reported to the list, so a failed page 1
                        // leaves just the toast.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        }
                    }
                })
        );
    }
}
