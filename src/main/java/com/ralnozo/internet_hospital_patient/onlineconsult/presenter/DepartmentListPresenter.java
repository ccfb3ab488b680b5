/*
 * Pages through doctors filtered by department, keyword, province, city and hospital, and hands
 * each page to the view. Every refresh method calls getDoctorList with page 1, and
 * doctorListLoadMore asks for the last successfully loaded page plus one. The filter fields are
 * shared state: each request overwrites them with its own arguments, and later refresh and
 * load-more calls reuse them. Results, errors and the loading dialog reach the view on the main
 * thread.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.DepartmentListContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.DepartmentListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DepartmentListPresenter extends BasePresenterImpl<DepartmentListContract.View, DepartmentListContract.Model>
        implements DepartmentListContract.Presenter {
    /**
     * Set only when a request succeeds, so after a failed load-more the next one asks for the same
     * page again.
     */
    private int doctorListCurrentPage;

    /**
     * Null means no department filter, and doctorListRefreshByDepartment turns 0 into null as
     * well.
     */
    private Integer doctorListCurrentDepartmentId = null;
    private String doctorListKeyword;
    private String provinceName;
    private String cityName;
    private String hospitalName;
    /**
     * The latest doctor-list request, kept so that a new page-1 request can dispose it and a late
     * response cannot replace the fresh list.
     */
    private DisposableObserver currentSubscription;

    @Override
    protected DepartmentListContract.Model createModel() {
        return new DepartmentListModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
    }

    @Override
    public void resetHospitalFilter() {
        // Only the hospital filter is cleared and no request is made; the next call that reuses
        // the stored value sends null for it.
        hospitalName = null;
    }

    private void getDoctorList(final int page, Integer departmentId, String keyword, String provinceName, String cityName, String hospitalName) {
        // A page-1 call is a new search, so it shows the dialog and cancels any request still
        // running, while load-more pages leave the earlier request alone.
        if (page == 1) {
            getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
            if (currentSubscription != null && !currentSubscription.isDisposed()) {
                currentSubscription.dispose();
            }
        }
        // The filters are stored before the response arrives, so even a failed refresh makes them
        // the ones that load-more reuses.
        doctorListCurrentDepartmentId = departmentId;
        doctorListKeyword = keyword;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.hospitalName = hospitalName;
        // An empty keyword becomes null, and the city and hospital placeholders compared here also
        // become null so that no filter is sent for them; the page size is fixed at 10.
        currentSubscription = model.getConsultService()
                .getDoctorList(Mapping.Profession.DOCTOR.getCode(), (TextUtils.isEmpty(keyword) ? null : keyword),
                        departmentId, provinceName, ("全国".equals(cityName) ? null : cityName),
                        ("全部医院".equals(hospitalName) ? null : hospitalName), page, 10
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDoctorListBean>() {
                    @Override
                    protected void onSuccess(ResDoctorListBean result, int errorCode, String msg) {
                        doctorListCurrentPage = page;
                        getView().hideLoadingTextDialog();
                        getView().setDoctorList((List) result.getData(), doctorListCurrentPage, result.getPagination().getTotal_page());
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // The view learns which action failed: a page above 1 ends a load-more,
                        // and page 1 ends a refresh.
                        if (page > 1) {
                            getView().setDoctorListLoadMoreFail();
                        } else {
                            getView().setDoctorListRefreshFail();
                        }
                    }
                });
        addDisposable(currentSubscription);
    }

    @Override
    public void doctorListRefreshByDepartment(Integer departmentId, String keyword) {
        // Both null and 0 mean all departments and are sent as null.
        getDoctorList(1, departmentId == null || departmentId == 0 ? null : departmentId, keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByKeyword(String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId, keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByArea(String provinceName, String cityName, String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId, keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByHospital(String hospitalName, String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId, keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshCurrent() {
        getDoctorList(1, doctorListCurrentDepartmentId, doctorListKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListLoadMore() {
        // Example: after page 2 succeeded, this asks for page 3 with the stored filters.
        getDoctorList(doctorListCurrentPage + 1, doctorListCurrentDepartmentId, doctorListKeyword, provinceName, cityName, hospitalName);
    }
}
