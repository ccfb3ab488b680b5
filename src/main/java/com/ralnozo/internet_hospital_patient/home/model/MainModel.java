/*
 * Bridges the main screen to the network and to region storage: IM user data goes out through the
 * MvpModel user service, and city lists are handed to RegionManager's static save methods.
 */
package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.common.RegionManager;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.ReqImUserDataBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.home.contract.MainContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

/**
 * <pre>
 *     desc   : main model
 * </pre>
 */
public class MainModel extends MvpModel implements MainContract.Model {

    /**
     * Wraps the set of usernames in a request bean and returns the user service's Observable
     * unchanged.
     */
    @Override
    public Observable<BaseApiEntity<Object>> loadImUserData(Set<String> usernameList) {
        ReqImUserDataBean reqImUserDataBean = new ReqImUserDataBean(usernameList);
        return getUserService().loadImUserData(reqImUserDataBean);
    }

    @Override
    public void saveCityList(List<ResCityListBean.DataBean> list) {
        RegionManager.saveCityJson(list);
    }

    /**
     * Saves through a different RegionManager method than saveCityList, so the two lists are
     * stored apart.
     */
    @Override
    public void saveOffLineList(List<ResCityListBean.DataBean> allList) {
        RegionManager.saveOffLineCityJson(allList);
    }
}
