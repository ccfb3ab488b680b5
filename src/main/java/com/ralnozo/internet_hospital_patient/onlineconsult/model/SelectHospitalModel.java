/*
 * Looks up hospitals for selection by handing the keyword unchanged to the consultation service
 * and returning its Observable without subscribing to it.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.SelectHospitalContract;

import io.reactivex.Observable;

public class SelectHospitalModel extends MvpModel implements SelectHospitalContract.Model {
    @Override
    public Observable<ResSelectHospitalBean> getSelectHospital(String keyword) {
        return getConsultService().getSelectHospital(keyword);
    }
}
