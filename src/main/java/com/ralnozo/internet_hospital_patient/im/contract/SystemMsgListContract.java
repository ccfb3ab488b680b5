/*
 * Defines how the system message list is paged: the presenter's refresh and loadMore ask the model
 * for a page number, and the view then receives either a page of items with its page totals or a
 * refresh or load-more completion signal.
 */
package com.ralnozo.internet_hospital_patient.im.contract;

import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface SystemMsgListContract {
    interface View extends IBaseView{
        void setData(List<ResSystemMsgListBean.DataBean> list, int currentPage, int totalPage);
        void setLoadMoreFail();
        void setRefreshDone();
    }

    interface Presenter extends IBasePresenter{
        void refresh();
        void loadMore();
    }

    interface Model extends IRepoModel{
        Observable<ResSystemMsgListBean> getSystemMsgList(int currentPage);
    }
}
