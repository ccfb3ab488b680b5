/*
 * Defines the MVP contract for the main screen. View switches among four sections, and Presenter
 * requests the city list and the latest system message. Model saves city and offline lists and
 * loads IM user data.
 */
package com.ralnozo.internet_hospital_patient.home.contract;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface MainContract {

    interface Model extends IRepoModel {

        void saveCityList(List<ResCityListBean.DataBean> cityList);

        void saveOffLineList(List<ResCityListBean.DataBean> hospitalList);

        /**
         * Takes a Set, so duplicate accounts collapse before the call. The response payload is
         * typed only as Object.
         */
        Observable<BaseApiEntity<Object>> loadImUserData(Set<String> accountList);
    }

    interface View extends IBaseView {

        void switchToHome();

        void switchToMessage();

        void switchToKnowledge();

        void switchToMine();
    }

    interface Presenter extends IBasePresenter {

        void httpGetCityList();

        void fetchLastSystemMsg();
    }
}
