/*
 * Forwards a keyword search across all types to the media service and returns its response as an
 * observable.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchTotalResultBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtTotalContract;

import io.reactivex.Observable;

public class ArtTotalModel extends MvpModel implements ArtTotalContract.Model {
    @Override
    public Observable<ResSearchTotalResultBean> searchAll(String searchKeyword, boolean hotOnly) {
        // hotOnly reaches the service as the string "hot" when true and as null when false, the
        // same mapping the typed search model uses.
        return getMediaService().searchAllType(searchKeyword, hotOnly ? "hot":null);
    }
}
