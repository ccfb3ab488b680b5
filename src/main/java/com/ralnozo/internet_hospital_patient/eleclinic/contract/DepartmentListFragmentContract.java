/*
 * Connects the department list fragment to its presenter. The presenter hands the view the
 * department list in a single setDepartmentList call, and checkLoadData is the only entry point
 * the presenter exposes.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

/**
 * 科室列表界面Fragment相关Contract
 */
public interface DepartmentListFragmentContract {

    interface View extends IBaseView {
        void setDepartmentList(List<ResDepartmentListBean.DataBean> departmentList);
    }

    interface Presenter extends IBasePresenter {

        void checkLoadData();
    }
}
