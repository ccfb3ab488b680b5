/*
 * Declares a view that receives a department list and a presenter with an argument-free load
 * trigger; no model role is declared.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface DepartmentListFragmentContract {
    interface View extends IBaseView {
        void setDepartmentList(List<ResDepartmentListBean.DataBean> list);
    }

    interface Presenter extends IBasePresenter {
        void checkLoadData();
    }
}
