/*
 * Ties together View, Presenter and Model interfaces for RecentSession, none of which adds a
 * method beyond its framework or repository base interface.
 */
package com.ralnozo.internet_hospital_patient.im.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface RecentSessionContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }

    interface Model extends IRepoModel{

    }
}
