/*
 * Declares the roles for listing columns: the model returns the column list as an observable, and
 * the view accepts its entries through setColumnsData. The presenter role adds nothing beyond the
 * base presenter interface.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface EducationTotalColumnsContract {

    public interface View extends IBaseView{
        void setColumnsData(List<ResMediaColumnListBean.DataBean> data);

    }

    public interface Presenter extends IBasePresenter{

    }

    public interface Model extends IRepoModel{

        Observable<ResMediaColumnListBean> getColumns();

    }

}
