/*
 * Declares the view and presenter for a paged consult order list. The presenter refreshes from a
 * given page number, loads more, and also pays for or cancels orders. The view receives each page
 * with its page counts, or a failure signal. No model role is declared here.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.contract;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderListBean;
import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;

import java.util.List;

public interface ConsultListFragmentContract {

    //    获取订单列表
    interface View extends IBaseView {
        //首次设置数据或刷新完成后
        void setData(List<ResConsultOrderListBean.DataBean> list, int currentPageNum, int totalPages);

        //上拉加载更多完成后
        void setLoadMoreFail();

        void refresh();

        void refreshFail();
    }

    interface Presenter extends IBasePresenter {
        void consultListRefresh(int pageNum);

        void consultListLoadMore();

        void orderPay(String orderNo, int orderType, int payType, int prescriptionStyle);

        void cancelOrder(int orderType);
    }
}
