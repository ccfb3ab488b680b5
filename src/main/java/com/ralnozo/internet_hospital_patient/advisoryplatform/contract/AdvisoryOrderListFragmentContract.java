/*
 * MVP contract for a paged list of advisory orders that also lets an order be cancelled. The
 * presenter starts from refresh with a status filter and then pages with loadMore; the model
 * fetches one page or cancels one order by id. The view gets rows with page numbers, or a failure
 * or done signal.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.contract;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.IRepoModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryOrderListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface AdvisoryOrderListFragmentContract {
    interface View extends IBaseView {
        /**
         * Gets the current page and the total page count along with the rows.
         */
        void setData(List<ResAdvisoryOrderListBean.DataBean> data, int page, int totalPage);

        void setLoadMoreFail();

        void setRefreshDone();

        void setRequestFail(int requestCode);

    }

    interface Model extends IRepoModel {
        /**
         * orderStatus is a boxed Integer, unlike refresh's int, so callers may pass null.
         */
        Observable<ResAdvisoryOrderListBean> getOrderList(Integer orderStatus, int page);

        Observable<BaseApiEntity> cancelOrder(int orderId);

    }

    interface Presenter extends IBasePresenter {
        void refresh(int dataStatus);

        void loadMore();

        void cancel(int orderId);

    }
}
