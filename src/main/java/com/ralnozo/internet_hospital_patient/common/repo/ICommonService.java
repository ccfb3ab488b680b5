/*
 * Declares Retrofit endpoints for shared lookups and payments: hospital, district and pharmacy
 * lists, an image captcha, re-buying a prescription order, placing a payment order and checking an
 * order's status. Each method returns an RxJava Observable that emits the response bean parsed
 * from that endpoint's reply. Boxed Integer and String query arguments are left out of the URL
 * when they are null, so callers can skip those filters, but primitive int arguments are always
 * sent. orderPay and orderAliPay take the same ReqOrderPayBean and differ only in their endpoint
 * and response bean.
 */
package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ReqOrderPayBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ReqPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResAliPayOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResHospitalListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderPayBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResPicVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 通用相关接口
 */

public interface ICommonService {
    /**
     * @return 医院列表
     */
    @GET("api/v1/dict/hospital_list/")
    Observable<ResHospitalListBean> getHospitalList(@Query("province") String province, @Query("city") String city,
                                                    @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * @return 获取图片验证码以及key
     */
    @POST("api/v1/user-center/captcha/")
    Observable<ResPicVerifyBean> getPicVerify(@Body ReqPicVerifyBean imgCodeBean);

    /**
     * @param deliveryType 1配送药店，2自提药店
     * @return 获取\省\市区列表
     */
    @GET("api/v1/dict/district_list/")
    Observable<ResCityListBean> getCityList(@Query("level") int level, @Query("pharmacy") String pharmacy,
                                            @Query("delivery_method") Integer deliveryType);

    /**
     * @return 商家列表
     */
    @GET("api/v1/dict/pharmacy_list/")
    Observable<ResDrugstoreBean> getDrugstore(@Query("province") String province, @Query("city") String city,
                                              @Query("district") String district, @Query("delivery_method") int deliveryMethod,
                                              @Query("page") int page);

    /**
     * 处方再次购买
     */
    @POST("api/v1/online-inquiry/prescription-orders/{id}/re-buy/")
    Observable<ResReBuyBean> reBuy(@Path("id") int id);

    /**
     * 订单支付
     */
    @POST("api/v1/online-inquiry/unified-order/")
    Observable<ResOrderPayBean> orderPay(@Body ReqOrderPayBean reqOrderPayBean);

    /**
     * 支付宝订单支付
     */
    @POST("api/v1/online-inquiry/alipay-unified-order/")
    Observable<ResAliPayOrderBean> orderAliPay(@Body ReqOrderPayBean reqOrderPayBean);

    @FormUrlEncoded
    @POST("api/v1/online-inquiry/check_status/")
    Observable<ResOrderStatusBean> getOrderStatusById(@Field("order_id") int order_id, @Field("service_type") int type);

}
