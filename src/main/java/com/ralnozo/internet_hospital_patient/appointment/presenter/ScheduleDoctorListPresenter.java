/*
 * Loads a paged list of doctors for a date and optional department, plus one doctor's schedule for
 * a date. loadDoctorListByDate starts at page one. loadDoctorListMore and doctorListRefresh reuse
 * the page, department and date kept from the last successful list load, so one such load must
 * succeed first. Schedule loads are separate and leave the list state alone.
 */
package com.ralnozo.internet_hospital_patient.appointment.presenter;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.appointment.contract.ScheduleDoctorListContract;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorScheduleBean;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.DateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

public class ScheduleDoctorListPresenter extends BasePresenterImpl<ScheduleDoctorListContract.View, IRepoModel>
        implements ScheduleDoctorListContract.Presenter {

    /**
     * Page, department and date of the last successful list load; written only in onSuccess, so
     * failures leave them unchanged.
     */
    private int currentListPage = 1;
    private int currentDepartmentId = 0;
    private Calendar currentListDate;

    @Override
    protected IRepoModel createModel() {
        return new MvpModel();
    }

    @Override
    public void loadDoctorListByDate(int departmentId, Calendar calendar) {
        subscribeLoadDoctorList(1, departmentId, calendar);
    }

    @Override
    public void loadDoctorListMore() {
        subscribeLoadDoctorList(currentListPage+1, currentDepartmentId, currentListDate);
    }

    @Override
    public void loadScheduleByDoctorId(int doctorId, Calendar calendar) {
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        String dateString = DateUtil.getYMDDate(calendar.getTimeInMillis());
        addDisposable(model.getConsultService().getDoctorSchedule(dateString,doctorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentDoctorScheduleBean>(){
            @Override
            protected void onFailure(int code, String message) {
                getView().hideLoadingTextDialog();
                getView().showToast(message);
                getView().setScheduleRefreshFail();
            }

            @Override
            protected void onSuccess(ResAppointmentDoctorScheduleBean bean, int code, String message) {
                getView().hideLoadingTextDialog();
                // The calendar passed in is returned with the data, so the view can check that the
                // schedule belongs to the date it currently shows.
                getView().setScheduleData(calendar,bean.getData());
            }
        }));
    }

    @Override
    public void doctorListRefresh() {
        // Reloads the page last loaded, not page one, e.g. after loading pages 1 to 3 it requests
        // page 3 again.
        subscribeLoadDoctorList(currentListPage, currentDepartmentId, currentListDate);
    }

    private void subscribeLoadDoctorList(final int page, final int departmentId, final Calendar calendar) {
        // Unlike the appointment list, the dialog is shown for every page here, including
        // load-more requests.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
        // The date goes to the server as the string DateUtil.getYMDDate builds from the calendar's
        // millis.
        String dateString = DateUtil.getYMDDate(calendar.getTimeInMillis());
        // Department 0 is sent as null instead of as a value, e.g. loadDoctorListByDate(0, day)
        // carries no department id; no page size is passed.
        addDisposable(model.getConsultService().getAppointmentDoctorList(dateString,departmentId == 0 ? null : departmentId, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new HttpSubscriber<ResAppointmentDoctorListBean>() {
                    @Override
                    protected void onFailure(int code, String message) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(message);
                        // A page above one means a load-more failed; page one means a refresh or
                        // first load failed.
                        if (page>1) {
                            getView().setDoctorListLoadMoreFail();
                        } else {
                            getView().setDoctorListRefreshFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResAppointmentDoctorListBean bean, int code, String message) {
                        getView().hideLoadingTextDialog();
                        currentListPage = page;
                        currentDepartmentId = departmentId;
                        currentListDate = calendar;
                        getView().setDoctorListData(calendar,bean.getData(), page, bean.getPagination().getTotal_page());
                    }
                }));
    }
}
