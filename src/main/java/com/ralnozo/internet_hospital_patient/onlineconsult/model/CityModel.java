/*
 * Fetches the city list by calling the common service's getCityList with fixed arguments 2, an
 * empty string and 0, so callers cannot vary the request.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.CityListFragmentContract;

import io.reactivex.Observable;

public class CityModel extends MvpModel implements CityListFragmentContract.Model {
    @Override
    public Observable<ResCityListBean> getCityList() {
        return getCommonService().getCityList(2, "", 0);
    }
}
