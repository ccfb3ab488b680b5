/*
 * Turns a typed search request into a media-service call that returns one page of results as an
 * observable.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchByTypeResultBean;
import com.ralnozo.internet_hospital_patient.healthyeducation.contract.ArtClassificationTypeContract;

import io.reactivex.Observable;

public class ArtClassificationTypeModel extends MvpModel implements ArtClassificationTypeContract.Model {
    @Override
    public Observable<ResSearchByTypeResultBean> searchByType(int typeId, String keyword, boolean hotOnly, int page) {
        // A true hotOnly becomes the string "hot" and false becomes null. The last argument, 10,
        // is passed unchanged on every call.
        return getMediaService().searchByType(typeId, keyword, hotOnly ? "hot":null, page, 10);
    }
}
