/*
 * Declares the roles for a searchable doctor list. The presenter refreshes it filtered by area,
 * keyword, hospital or department, repeats the current query, or loads the next page. The view
 * receives each page with the current page number and total count, or a refresh or load-more
 * failure, which are reported through separate calls.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface DepartmentListContract {
    interface View extends IBaseView {
        void setDoctorList(List<ResDoctorListBean.DataBean> list, int currPageNum, int totalCount);

        void setDoctorListRefreshFail();

        void setDoctorListLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {
        void doctorListRefreshByArea(String province, String city, String keyword);

        void doctorListRefreshByKeyword(String keyword);

        void doctorListRefreshByHospital(String hospitalId, String keyword);

        /**
         * The department id is a boxed Integer, so null can be passed.
         */
        void doctorListRefreshByDepartment(Integer departmentId, String keyword);

        void doctorListRefreshCurrent();

        void doctorListLoadMore();

        void resetHospitalFilter();
    }

    interface Model extends IRepoModel {
    }
}
