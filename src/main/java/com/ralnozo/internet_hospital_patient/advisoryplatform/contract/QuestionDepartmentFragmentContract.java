/*
 * MVP contract for the department-choice step. Its presenter's loadData feeds a department list to
 * the view.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface QuestionDepartmentFragmentContract {
    interface View extends IBaseView {
        void setDepartmentData(List<ResDepartmentListBean.DataBean> data);
    }

    /**
     * Adds no methods to IRepoModel.
     */
    interface Model extends IRepoModel {

    }

    interface Presenter extends IBasePresenter {
        void loadData();
    }
}
