/*
 * Sets the calls for choosing a doctor by date: a paged doctor list for a department and date, one
 * doctor's schedule, and separate failure signals for each.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorScheduleBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.Calendar;
import java.util.List;

public interface ScheduleDoctorListContract {

    interface View extends IBaseView {
        /**
         * Both setters receive the Calendar the request was made for, so the view can match each
         * reply to the date it shows.
         */
        void setDoctorListData(Calendar date, List<ResAppointmentDoctorListBean.DataBean> data,int currentPage, int totalPage);

        void setDoctorListRefreshFail();

        void setDoctorListLoadMoreFail();

        void setScheduleData(Calendar date,ResAppointmentDoctorScheduleBean.DataBean data);

        void setScheduleRefreshFail();

    }

    interface Presenter extends IBasePresenter {
        void loadDoctorListByDate(int departmentId, Calendar date);

        void loadScheduleByDoctorId(int doctorId, Calendar date);

        /**
         * These take no arguments; the presenter reuses the department, date and page from its
         * last successful load.
         */
        void doctorListRefresh();

        void loadDoctorListMore();
    }

}
