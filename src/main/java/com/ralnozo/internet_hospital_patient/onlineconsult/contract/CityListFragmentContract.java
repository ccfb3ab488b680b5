/*
 * Declares the three MVP roles for a city list: the model emits the list as an Observable, and the
 * presenter passes its data entries to the view.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface CityListFragmentContract {

    interface View extends IBaseView {
        /**
         * Takes the nested DataBean entries, not the whole response bean.
         */
        void setCityList(List<ResCityListBean.DataBean> list);
    }

    interface Presenter extends IBasePresenter {
        void checkLoadData();
    }

    interface Model extends IRepoModel {
        //城市列表
        Observable<ResCityListBean> getCityList();
    }
}
