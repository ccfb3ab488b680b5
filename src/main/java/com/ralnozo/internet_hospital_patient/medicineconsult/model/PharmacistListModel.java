/*
 * Pharmacist list source that narrows the shared consult doctor-list request to the pharmacist
 * profession and forwards the caller's filters and paging.
 */
package com.ralnozo.internet_hospital_patient.medicineconsult.model;

import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.medicineconsult.contract.PharmacistListContract;

import io.reactivex.Observable;

public class PharmacistListModel extends MvpModel implements PharmacistListContract.Model {
    @Override
    public Observable<ResDoctorListBean> getDoctorList(String hospital, String province, String city, String district, int page, int pageSize) {
        // The pharmacist code is always the first argument and the slot after hospital is always
        // null. Province, city, district, page and pageSize pass through unchanged.
        return getConsultService().getDoctorList(Mapping.Profession.PHARMACIST.getCode(), hospital, null, province, city, district, page, pageSize);
    }
}
