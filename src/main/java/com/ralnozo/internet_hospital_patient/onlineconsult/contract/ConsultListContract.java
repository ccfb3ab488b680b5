/*
 * Declares empty view, presenter and model roles for a consult list, so each only inherits the
 * framework and repository base interfaces.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface ConsultListContract {
    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter {
    }

    interface Model extends IRepoModel {
    }
}
