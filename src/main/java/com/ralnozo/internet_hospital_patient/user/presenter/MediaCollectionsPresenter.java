/*
 * Binds the media collections view contract to the base presenter and adds no requests; its
 * createModel returns null, so no model object is created here.
 */
package com.ralnozo.internet_hospital_patient.user.presenter;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.user.contract.MediaCollectionsContract;
import com.evnonor.framework.mvp.BasePresenterImpl;

public class MediaCollectionsPresenter extends BasePresenterImpl<MediaCollectionsContract.View, IRepoModel> implements MediaCollectionsContract.Presenter {

    @Override
    protected IRepoModel createModel() {
        return null;
    }
}
