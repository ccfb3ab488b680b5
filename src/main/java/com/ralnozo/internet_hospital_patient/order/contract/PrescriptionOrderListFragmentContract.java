/*
 * Defines the view and presenter for one page of a prescription order list. The presenter
 * refreshes by status, then loads further pages with no arguments, and the view gets each page
 * with its page number and total page count. The view reports refresh and load-more failures
 * separately and can show repeat or price-change dialogs.
 */
package com.ralnozo.internet_hospital_patient.order.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface PrescriptionOrderListFragmentContract {
    interface View extends IBaseView {
        void refresh();

        void setDataList(List<ResPrescriptionOrderListBean.DataBean> dataBeanList, int pageNum,
                         int totalPage);

        void setRefreshFail();

        void setLoadMoreFail();

        void showRepeatDialog(int orderId);

        void showPriceChangeDialog();
    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes the status to list; loadMore takes none.
         */
        void refresh(int status);

        void loadMore();

        void confirmOrder(int status);

        /**
         * Takes the order id to cancel, while confirmOrder takes a status.
         */
        void cancelOrder(int orderId);
    }
}
