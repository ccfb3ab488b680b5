/*
 * Fetches pharmacists page by page, ten per page, filtered by keyword, province, city and
 * hospital, and hands each page to the view. Every public entry point calls getDoctorList, which
 * first stores the filters it was given so that later refresh and loadMore calls reuse them.
 * Refreshes start from page 1 and show a loading dialog. loadMore asks for the page after the last
 * one that succeeded.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.presenter;

import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistListContract;
import com.ralnozo.internet_hospital_patient.medicineconsult.model.PharmacistListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 医生列表
 */
public class PharmacistListPresenter extends BasePresenterImpl<PharmacistListContract.View,
        PharmacistListContract.Model> implements PharmacistListContract.Presenter {


    @Override
    protected PharmacistListContract.Model createModel() {
        return new PharmacistListModel();
    }

    //----------------------------------- 医生列表变量 -------------------------------------------

    private int doctorListCurrentPage = 1;

    /**
     * Keyword of the latest request; refresh and loadMore send it again.
     */
    private String doctorListKeyword;

    /**
     * The province, city and hospital filters persist across calls, and each entry point replaces
     * only the ones passed as arguments.
     */
    private String provinceName;

    private String cityName;

    private String hospitalName;

    //----------------------------------- 医生列表接口 -------------------------------------------

    @Override
    public void refreshByKeyword(String searchKeyword) {
        // Keeps the stored area and hospital filters and replaces only the keyword.
        getDoctorList(1, searchKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void refreshByArea(String provinceName, String cityName, String searchKeyword) {
        // The parameters shadow the province and city fields, so the new area is used while the
        // stored hospital filter is kept.
        getDoctorList(1, searchKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void refresh() {
        getDoctorList(1, doctorListKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void refreshByHospital(String hospitalName, String searchKeyword) {
        // Keeps the stored province and city and replaces the hospital and keyword.
        getDoctorList(1, searchKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void loadMore() {
        // For example, after page 3 succeeded this requests page 4 with the same filters.
        getDoctorList(doctorListCurrentPage + 1, doctorListKeyword, provinceName, cityName, hospitalName);
    }

    private void getDoctorList(final int page, String query, String province, String city, String hospital) {
        // Filters are stored before the request is sent, so they stay in place even if it fails,
        // and a later refresh reuses them.
        doctorListKeyword = query;
        provinceName = province;
        cityName = city;
        hospitalName = hospital;
        // Only first-page requests show the dialog; load-more requests go out without it.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        }
        // "全国" / "全部医院" mean no filter
        addDisposable(model.getDoctorList(TextUtils.isEmpty(query) ? null : query, province, "全国".equals(city) ? null : city, "全部医院".equals(hospital) ? null : hospital, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDoctorListBean>() {
                    @Override
                    protected void onFailure(int resultCode, String msg) {
                        getView().showToast(msg);
                        // The page number decides which view state is reset: load-more failure for
                        // later pages, refresh failure for page 1.
                        if (page > 1) {
                            getView().setLoadMoreFail();
                        } else {
                            getView().setRefreshFail();
                        }
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResDoctorListBean doctorListBean, int resultCode, String msg) {
                        // The page counter advances only here, so after a failed loadMore the next
                        // loadMore asks for the same page again.
                        doctorListCurrentPage = page;
                        getView().hideLoadingTextDialog();
                        // The view gets the list, the page just loaded and the server's total page
                        // count from the pagination block.
                        getView().setDoctorList(doctorListBean.getData(),
                                doctorListCurrentPage, doctorListBean.getPagination().getTotal_page());
                    }
                }));
    }

    @Override
    public void resetHospitalFilter() {
        // Clears only the hospital filter and sends no request. The next refresh, keyword, area or
        // loadMore call goes out without a hospital filter.
        this.hospitalName = null;
    }
}
