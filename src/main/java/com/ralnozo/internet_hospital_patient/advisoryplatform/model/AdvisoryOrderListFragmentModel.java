/*
 * Builds the network calls behind the paid-consultation order list. One cancels an order by
 * wrapping its id in a request bean, and the other fetches one page of orders for a status filter.
 * Both return the consult service's Observable unchanged, so the presenter chooses the threads and
 * subscribes.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.AdvisoryOrderListFragmentContract;
import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqCancelAdvisoryPlatformOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryOrderListBean;

import io.reactivex.Observable;

/**
 * 付费咨询服务订单列表模型
 */
public class AdvisoryOrderListFragmentModel extends MvpModel implements AdvisoryOrderListFragmentContract.Model {

    @Override
    public Observable<BaseApiEntity> cancelOrder(int id) {
        ReqCancelAdvisoryPlatformOrderBean entity = new ReqCancelAdvisoryPlatformOrderBean();
        entity.setOrder_id(id);
        return getConsultService().cancelAdvisoryPlatformOrder(entity);
    }

    @Override
    public Observable<ResAdvisoryOrderListBean> getOrderList(Integer queryType, int currentPage) {
        // Page size is fixed at ten; queryType may be null, which the presenter sends for the
        // unfiltered list.
        return getConsultService().getAdvisoryOrderList(queryType, currentPage, 10);
    }
}
