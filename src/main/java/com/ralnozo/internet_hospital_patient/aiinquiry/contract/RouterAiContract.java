/*
 * Defines MVP roles for a screen whose presenter only reports an integer route type; the view and
 * model add nothing.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

public interface RouterAiContract {
    interface Presenter extends IBasePresenter {
        int getRouterType();
    }

    interface View extends IBaseView {

    }

    interface Model extends IRepoModel {
    }
}
