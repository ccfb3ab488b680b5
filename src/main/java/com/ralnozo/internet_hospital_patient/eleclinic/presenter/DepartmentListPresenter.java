/*
 * Loads the electronic clinic doctor list page by page under department, keyword, province, city
 * and hospital filters. Every public request goes through getDoctorList, which reuses the stored
 * filters and replaces one of them or the page. The stored filters and page change only when a
 * request succeeds. A failed refresh therefore leaves the old filters in effect for the next
 * load-more. Only one request runs at a time, because starting a new one disposes the previous
 * one.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.ralnozo.internet_hospital_patient.eleclinic.contract.DepartmentListContract;
import com.ralnozo.internet_hospital_patient.eleclinic.model.DepartmentListModel;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DepartmentListPresenter extends BasePresenterImpl<DepartmentListContract.View, DepartmentListContract.Model>
        implements DepartmentListContract.Presenter {

    /**
     * Filter state from the last successful response; a null department means no department
     * filter.
     */
    private Integer doctorListCurrentDepartmentId = null;
    private String doctorListKeyword;
    private String provinceName;
    private String cityName;
    private String hospitalName;
    /**
     * Page of the last successful response; it starts at 0, so a load-more before any refresh asks
     * for page 1.
     */
    private int doctorListCurrentPage;
    /**
     * The pending request, kept so that the next call can cancel it.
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
    public void doctorListLoadMore() {
        // Keeps the last successful filters and asks for the next page; for example, after page 2
        // succeeds this requests page 3.
        getDoctorList(doctorListCurrentPage + 1, doctorListCurrentDepartmentId,
                doctorListKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByDepartment(Integer departmentId, String keyword) {
        // A department of 0 is sent as null: 0 becomes null, while 5 stays 5.
        getDoctorList(1, departmentId != null && departmentId == 0 ? null : departmentId,
                keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByHospital(String newHospitalName, String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId,
                keyword, provinceName, cityName, newHospitalName);
    }

    @Override
    public void doctorListRefreshByArea(String newProvinceName, String newCityName, String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId,
                keyword, newProvinceName, newCityName, hospitalName);
    }

    @Override
    public void doctorListRefreshByKeyword(String keyword) {
        getDoctorList(1, doctorListCurrentDepartmentId,
                keyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void doctorListRefreshCurrent() {
        getDoctorList(1, doctorListCurrentDepartmentId,
                doctorListKeyword, provinceName, cityName, hospitalName);
    }

    @Override
    public void resetHospitalFilter() {
        // Nothing is fetched here; later requests send a null hospital until a success stores a
        // new one.
        hospitalName = null;
    }

    private void getDoctorList(int page, Integer departmentId, String keyword, String province, String city, String hospital) {
        // Each requested page holds 10 doctors.
        final int constPageSize = 10;
        // An in-flight request is disposed so its late response cannot overwrite this one's state.
        if (currentSubscription != null && !currentSubscription.isDisposed()) {
            currentSubscription.dispose();
        }
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // Catch-all labels are sent as no filter: an empty or null keyword, the city "全国" and the
        // hospital "全部医院" all become null. The province is passed through unchanged.
        currentSubscription = model.getConsultService().getEClinicDoctorList(1,
                TextUtils.isEmpty(keyword) ? null : keyword, departmentId,
                province, "全国".equals(city) ? null : city,
                "全部医院".equals(hospital) ? null : hospital, page, constPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResEClinicDoctorListBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                        // A page above 1 means a load-more failed; page 1 means a refresh failed.
                        if (page > 1) {
                            getView().setDoctorListLoadMoreFail();
                        } else {
                            getView().setDoctorListRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResEClinicDoctorListBean doctorListBean, int code, String message) {
                        // Filters are stored only here, including catch-all labels such as "全部医院",
                        // which later requests map to null again.
                        doctorListCurrentPage = page;
                        doctorListCurrentDepartmentId = departmentId;
                        doctorListKeyword = keyword;
                        provinceName = province;
                        cityName = city;
                        hospitalName = hospital;
                        getView().hideLoadingTextDialog();
                        getView().setDoctorList(doctorListBean.getData(), doctorListCurrentPage, doctorListBean.getPagination().getTotal_page());
                    }
                });
        addDisposable(currentSubscription);
    }
}
