/*
 * Requests one page of hospitals, optionally narrowed by keyword and city code, through the common
 * service, and returns the Observable unsubscribed.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import android.support.annotation.Nullable;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.HospitalListFragmentContract;

import io.reactivex.Observable;

public class HospitalModel extends MvpModel implements HospitalListFragmentContract.Model {
    @Override
    public Observable<ResHospitalListBean> getHospitalList(@Nullable String keyword, @Nullable String city_code, int page) {
        // Both nullable filters pass through unchanged, and the fixed value 10 is sent on every
        // page.
        return getCommonService().getHospitalList(keyword, city_code, page, 10);
    }
}
