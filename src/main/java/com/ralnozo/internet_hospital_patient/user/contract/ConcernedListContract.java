/*
 * Contract for a paged list of concerned entries. The presenter refreshes or loads more, and the
 * view receives each page with two page numbers, or a separate failure for refresh and for
 * load-more.
 */
package com.ralnozo.internet_hospital_patient.user.contract;

import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResConcernedListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface ConcernedListContract {

    interface View extends IBaseView {

        void setData(List<ResConcernedListBean.DataBean> data, int pageNum, int pageCount);

        void setLoadFail();

        void setLoadMoreFail();
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    }

}
