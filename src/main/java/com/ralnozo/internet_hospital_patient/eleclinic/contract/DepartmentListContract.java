package com.ralnozo.internet_hospital_patient.eleclinic.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

/**
 * MVP contract for the doctor list screen. The presenter reloads a paged doctor list under
 * department, hospital, area or keyword filters. The view receives each page, or a failure signal
 * that tells a refresh apart from a load-more.
 */
public interface DepartmentListContract {
    interface Model extends IRepoModel {
    }

    interface View extends IBaseView {
        /**
         * The presenter passes currentPage as 1 after any refresh and as a higher page after a
         * load-more.
         */
        void setDoctorList(List<ResEClinicDoctorListBean.DataBean> doctorList, int currentPage,
                           int totalPage);

        /**
         * Called when a page-1 request fails; the next method is called when a later page fails.
         */
        void setDoctorListRefreshFail();

        void setDoctorListLoadMoreFail();

        void autoDoctorListRefresh();
    }

    interface Presenter extends IBasePresenter {
        void doctorListLoadMore();

        /**
         * The presenter treats a departmentId of 0 the same as null, meaning no department filter.
         */
        void doctorListRefreshByDepartment(Integer departmentId, String keyword);

        void doctorListRefreshByHospital(String newHospitalName, String keyword);

        void doctorListRefreshByArea(String newProvinceName, String newCityName, String keyword);

        void doctorListRefreshByKeyword(String keyword);

        void doctorListRefreshCurrent();

        /**
         * Only clears the stored hospital filter; the list is not reloaded until the next request.
         */
        void resetHospitalFilter();
    }
}
