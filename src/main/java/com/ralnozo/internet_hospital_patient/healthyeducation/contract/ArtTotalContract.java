/*
 * Declares the roles for a combined search across all types. The presenter passes a keyword and a
 * hot-only flag to the model, and the single response object goes to the view's setData.
 * stopRefresh lets a failure end the view's refresh state.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchTotalResultBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

public interface ArtTotalContract {

    public interface View extends IBaseView{

        void setData(ResSearchTotalResultBean.DataBean data);

        void stopRefresh();
    }

    public interface Presenter extends IBasePresenter{

        void searchTotal(String keyword, boolean hotOnly);
    }

    public interface Model extends IRepoModel{

        Observable<ResSearchTotalResultBean> searchAll(String searchKeyword, boolean hotOnly);
    }

}
