/*
 * Sets the calls for the department picker screen: the presenter supplies the department list to
 * the view.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface SelectDepartmentContract {

    interface View extends IBaseView {
        void setDepartmentList(List<ResDepartmentListBean.DataBean> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Fetches only when nothing is cached yet.
         */
        void checkLoadData();
    }
}
