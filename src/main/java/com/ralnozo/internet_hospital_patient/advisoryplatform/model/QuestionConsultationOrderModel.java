/*
 * Backs the paid-consultation order detail screen with two consult-service calls: loading one
 * order's detail by id and cancelling that order. The cancel path wraps the id in a request bean,
 * as the order list model does, while the detail call passes the id straight through.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqCancelAdvisoryPlatformOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPlatformOrderDetailBean;
import com.ralnozo.internet_hospital_patient.order.contract.QuestionConsultationOrder;

import io.reactivex.Observable;

/**
 * 付费咨询 订单模型
 */

public class QuestionConsultationOrderModel extends MvpModel implements QuestionConsultationOrder.Model{

    @Override
    public Observable<BaseApiEntity> cancelOrder(int id) {
        ReqCancelAdvisoryPlatformOrderBean requestBean = new ReqCancelAdvisoryPlatformOrderBean();
        requestBean.setOrder_id(id);
        return getConsultService().cancelAdvisoryPlatformOrder(requestBean);
    }

    @Override
    public Observable<ResAdvisoryPlatformOrderDetailBean> getAdvisoryPlatformOrderDetail(int id) {
        // Returns the service Observable unchanged; no paging applies here.
        return getConsultService().getAdvisoryPlatformOrderDetai(id);
    }
}
