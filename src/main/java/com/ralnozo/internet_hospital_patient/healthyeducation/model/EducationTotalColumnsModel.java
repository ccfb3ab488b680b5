/*
 * Supplies the column list by forwarding to the media service's column-list call. The result is
 * returned as an observable, so the caller chooses the threads and the subscription.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResMediaColumnListBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.EducationTotalColumnsContract;

import io.reactivex.Observable;

public class EducationTotalColumnsModel extends MvpModel implements EducationTotalColumnsContract.Model {
    @Override
    public Observable<ResMediaColumnListBean> getColumns() {
        return getMediaService().getMediaColumnList();
    }
}
