package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.paycheck.bean.ResPaymentDetailBean;
import com.ralnozo.internet_hospital_patient.paycheck.bean.ResRegistrationBean;
import com.ralnozo.internet_hospital_patient.paycheck.contract.ResPayBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * @description: 支付接口
 */
public interface IPayService {
    /**
     * @description: 获取待缴费列表
     */
    @GET("apis/payment/detail/{orderId}/0/{patientId}")
    Observable<ResPaymentDetailBean> getPaymentDetail (@Path("orderId")String orderId,
                                                                  @Path("patientId") String patientId);

    /**
     * @description: 挂号订单支付接口
     */
    @GET("apis/order/pay/{orderNo}/0")
    Observable<ResPayBean> orderPay (@Path("orderNo")String orderNo);

    /**
     * @description: 缴费支付接口
     */
    @GET("apis/payment/pay/{orderNo}/0/{patientId}/{hospitalId}")
    Observable<ResPayBean> paymentPay (@Path("orderNo")String orderNo, @Path("patientId")String patientId,
                                                @Path("hospitalId")String hospitalId);

    /**
     * @description: 待支付订单详情
     */
    @GET("apis/order/orderDetail/{orderNo}")
    Observable<ResRegistrationBean> getRegistrationDetail (@Path("orderNo")String orderNo);

}
