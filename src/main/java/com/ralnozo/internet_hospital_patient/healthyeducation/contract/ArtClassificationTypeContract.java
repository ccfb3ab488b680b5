/*
 * Declares the view, presenter and model roles for a paged search within one type. The presenter
 * asks the model for a page by type id, keyword, hot-only flag and page number. It then tells the
 * view either to show the data with its page counts, or to end a refresh or a failed load-more.
 */
package com.ralnozo.internet_hospital_patient.healthyeducation.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.mediabean.ResSearchByTypeResultBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface ArtClassificationTypeContract {

    public interface View extends IBaseView{

        void setData(List<ResSearchByTypeResultBean.DataBean> data, int currentPage, int totalPage);

        void stopRefresh();

        /**
         * 加载更多失败
         */
        void loadMoreFail();

    }

    public interface Presenter extends IBasePresenter{

        void searchByType(int typeId, String keyword, boolean hotOnly, int page);

        void loadMoreByType();
    }

    public interface Model extends IRepoModel{

        Observable<ResSearchByTypeResultBean> searchByType(int typeId, String keyword, boolean hotOnly, int page);
    }

}
