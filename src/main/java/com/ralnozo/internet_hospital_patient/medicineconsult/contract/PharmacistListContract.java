/*
 * Contract for the filterable, paged pharmacist list. The presenter refreshes by hospital, area or
 * keyword, or pages onward, and the model fetches the list through getDoctorList. The view gets
 * either a page of results or a failure callback.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface PharmacistListContract {
    interface Model extends IRepoModel {
        /**
         * PharmacistListModel fixes the profession to pharmacist, so these arguments are the only
         * filters callers control.
         */
        Observable<ResDoctorListBean> getDoctorList(String hospital, String province, String city, String district,
                                                    int page, int pageSize);
    }

    interface Presenter extends IBasePresenter {
        void loadMore();

        void resetHospitalFilter();

        void refreshByHospital(String hospital, String hospitalName);

        void refreshByArea(String hospital, String province, String city);

        void refreshByKeyword(String key);

        void refresh();
    }

    interface View extends IBaseView {
        void setLoadMoreFail();

        void setRefreshFail();

        /**
         * The argument order here is total page before current page, the reverse of
         * ConsultDocumentListContract.View.setData.
         */
        void setDoctorList(List<ResDoctorListBean.DataBean> data, int totalPage, int currentPage);

        void endRefresh();
    }
}
