/*
 * Empty MVP contract whose view and presenter add nothing beyond IBaseView and IBasePresenter.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface MediaCollectionsContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }

}
