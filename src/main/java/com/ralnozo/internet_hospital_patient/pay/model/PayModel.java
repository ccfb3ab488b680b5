/*
 * Supplies the pay presenter with an order's payment status by passing the order id and type,
 * unchanged, to the common service's status request.
 */
package com.ralnozo.internet_hospital_patient.pay.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderStatusBean;
import com.ralnozo.internet_hospital_patient.pay.contract.PayContract;

import io.reactivex.Observable;

public class PayModel extends MvpModel implements PayContract.Model {
    @Override
    public Observable<ResOrderStatusBean> getOrderStatus(int orderId, int orderType) {
        return getCommonService().getOrderStatusById(orderId,orderType);
    }
}
