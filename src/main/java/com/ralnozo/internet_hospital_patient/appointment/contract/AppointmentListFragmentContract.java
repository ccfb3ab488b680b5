/*
 * Sets the calls between the paged appointment list fragment and its presenter: loading,
 * refreshing, paging and cancelling orders, plus the failure signals for each.
 */
package com.ralnozo.internet_hospital_patient.appointment.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface AppointmentListFragmentContract {

    interface View extends IBaseView {

        void refresh();

        void setRefreshFail();

        /**
         * The presenter passes the page it requested and the server's total_page, so the view can
         * tell whether more pages remain.
         */
        void setList(List<ResAppointmentListBean.DataBean> data, int currentPage, int totalPage);

        void setLoadMoreFail();

    }

    interface Presenter extends IBasePresenter {
        void cancelOrder(int orderId);
        void refresh(int status);
        void loadMore();
    }

}
