/*
 * Declares Retrofit endpoints for the consultation side of the app: departments and doctors,
 * following doctors, consultation orders, follow-up questions, appointment schedules and bookings,
 * evaluations, chronic-prescription renewals, prescription orders, medicine consultations and
 * electronic prescriptions. Methods that take an id put it into the {id} placeholder of the path,
 * and list methods take page and limit as primitive ints that are always sent. Boxed status and
 * filter arguments drop out of the query when they are null. Some URLs serve several methods under
 * different HTTP verbs. For example, GET on orders/{id}/ reads a consultation order and PUT on the
 * same path cancels it, and POST on prescription-orders/ is used by both placePrescriptionOrder
 * and generatePurchasePrescriptionOrders with different request beans.
 */
package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqAppointmentOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqAppointmentOrderPreviewBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqBuyRetry;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqCancelAdvisoryPlatformOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionOrders;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionPlaceOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqSubmitEvaluateBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdateAppointmentOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqUpdatePrescriptionOrderStatusBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryOrderListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPlatformOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAdvisoryPriceBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentDoctorScheduleBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResAppointmentOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResChronicDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConcernDoctorBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultAccessoryDownBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultDocumentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResConsultOrderListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDepartmentListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEClinicDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResEvaluationListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResGenPrescriptionOrder;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResInitiateQuestionBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicalRecordListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResMedicineConsultOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionOrderListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPlaceOrderBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResPrescriptionPreviewDetailBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResQuestionListBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResSelectHospitalBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResConcernedListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IOnlineConsultService {

    /**
     * @return 部门列表
     */
    @GET("api/v1/base/clinical_departments/")
    Observable<ResDepartmentListBean> getDepartmentList();

    /**
     * @param profession （1 主任医师，2 副主任医师，3 主治医师，4 医师）
     * @param doctorName : 医生编号或者医生名称的关键词
     * @param deptId     : 部门关键词ID
     * @param province   : 省关键词
     * @param city       : 市的关键词；当使用city时，需要提供与city对应的省的关键词province
     * @param hospital   : 医院名称的关键词；当有hospital时，需要提供医院所在省和市
     * @return 医生列表
     */
    @GET("api/v1/base/doctors/")
    Observable<ResDoctorListBean> getDoctorList(@Query("profession") Integer profession, @Query("doctor_name") String doctorName,
                                                @Query("clinical_department_id") Integer deptId, @Query("province") String province,
                                                @Query("city") String city, @Query("hospital_name") String hospital,
                                                @Query("page") int page, @Query("limit") int limit);

    /**
     * @return 医生明细
     */
    @GET("api/v1/base/doctors/{id}/")
    Observable<ResDoctorDetailBean> getDoctorDetail(@Path("id") int id);

    /**
     * @return 是否关注
     */
    @POST("api/v1/user-center/focus_doctor/")
    Observable<ResConcernDoctorBean> concernDoctor(@Body ReqConcernDoctorBean reqConcernDoctorBean);

    /**
     * @return 取消关注
     */
    @HTTP(method = "DELETE", path = "api/v1/user-center/focus_doctor/", hasBody = true)
    Observable<ResConcernDoctorBean> cancelConcernDoctor(@Body ReqConcernDoctorBean reqConcernDoctorBean);

    /**
     * @return 关注列表
     */
    @GET("api/v1/user-center/focus_doctor/")
    Observable<ResConcernedListBean> getConcernDoctorList(@Query("page") int page, @Query("limit") int limit);

    /**
     * @return 问诊单列表详情
     */
    @GET("api/v1/online-inquiry/orders/")
    Observable<ResConsultOrderListBean> getConsultApplyList(@Query("order_status") Integer status, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * @param id 接诊单id（与订单id同）
     * @return 问诊单详情
     */
    @GET("api/v1/online-inquiry/orders/{id}/")
    Observable<ResConsultOrderDetailBean> getConsultOrderDetail(@Path("id") int id);

    /**
     * @return 生成问诊单
     */
    @POST("api/v1/online-inquiry/orders/")
    Observable<ResConsultOrderDetailBean> consultApply(@Body ReqConsultApplyBean reqConsultApplyBean);

    /**
     * @param id 接诊单id（与订单id同）
     * @return 问诊单取消
     */
    @PUT("api/v1/online-inquiry/orders/{id}/")
    Observable<ResConsultOrderDetailBean> cancelOrder(@Path("id") int id);

    /**
     * @return 电子病历列表
     */
    @GET("api/v1/online-inquiry/electronicmedicalrecord/")
    Observable<ResMedicalRecordListBean> getMedicalRecordList(@Query("page") int page, @Query("limit") int limit);

    /**
     * @return 问诊器械列表
     */
    @GET("api/v1/online-inquiry/mediconsult-instument/")
    Observable<ResConsultDocumentListBean> getConsultDocumentList(@Query("page") int page, @Query("limit") int limit);

    /**
     * @return 图片、文件下载路径
     */
    @GET("api/v1/online-inquiry/ca/down_file/")
    Observable<ResConsultAccessoryDownBean> getConsultAccessoryUrl(@Query("situation_type") int type, @Query("object_id") int id);

    /**
     * @return 获取复诊咨询价格
     */
    @GET("api/v1/consult-plat/question_price/")
    Observable<ResAdvisoryPriceBean> getAdvisoryPrice();

    /**
     * @return 提交复诊咨询
     */
    @POST("api/v1/consult-plat/consultquestions/")
    Observable<ResInitiateQuestionBean> submitQuestion(@Body ReqInitiateQuestionBean reqQuestionBean);

    /**
     * @return 获取复诊咨询列表
     */
    @GET("api/v1/consult-plat/consultquestions/")
    Observable<ResQuestionListBean> getQuestionList(@Query("is_mine") Boolean isMine, @Query("start") String start,
                                                    @Query("end") String end, @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * @return 平台复诊问题详情
     */
    @GET("api/v1/consult-plat/consultquestions/order/")
    Observable<ResAdvisoryPlatformOrderDetailBean> getAdvisoryPlatformOrderDetai(@Query("order_id") int id);

    /**
     * 复诊视频回复处 “退货” 和 “完成”  服务类型 1个人 2 平台
     *
     * @return 问诊单取消
     */
    @PUT("api/v1/consult-plat/consultquestions/cancle/")
    Observable<BaseApiEntity> cancelAdvisoryPlatformOrder(@Body ReqCancelAdvisoryPlatformOrderBean reqCancelAdvisoryPlatformOrder);

    /**
     * @return 获取复诊咨询订单列表
     */
    @GET("/api/v1/consult-plat/consultquestions/order/")
    Observable<ResAdvisoryOrderListBean> getAdvisoryOrderList(@Query("status") Integer status, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * @param doctorId 医生id
     * @param date     日期
     * @return 获取医生排班信息
     */
    @GET("api/v1/reservation/doctor-arrangement/")
    Observable<ResAppointmentDoctorScheduleBean> getDoctorSchedule(@Query("reserve_date") String date, @Query("doctor_id") int doctorId);

    /**
     * @return 根据科室和日期筛选出医生信息(医生列表筛选)
     */
    @GET("api/v1/reservation/doctor-list/")
    Observable<ResAppointmentDoctorListBean> getAppointmentDoctorList(@Query("reserve_date") String date, @Query("clinical_department_id") Integer deptId, @Query("page") int page);

    /**
     * 预约订单
     */
    @POST("api/v1/reservation/reservations/")
    Observable<ResAppointmentOrderDetailBean> appointmentOrder(@Body ReqAppointmentOrderBean reqAppointmentOrderBean);

    /**
     * 预约订单预览
     */
    @POST("api/v1/reservation/reservation-order/order-info/")
    Observable<BaseApiEntity> appointmentOrderPreview(@Body ReqAppointmentOrderPreviewBean reqAppointmentOrderPreviewBean);

    /**
     * @param status 状态（0 未生成，1待就诊，2取消申请中，3已就诊，4就诊中，5就诊失败，6取消成功，7已就诊已取消）
     * @return 预约挂号列表
     */
    @GET("api/v1/reservation/reservations/")
    Observable<ResAppointmentListBean> getAppointmentList(@Query("status") Integer status, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * @param id 预约id
     * @return 预约订单详情
     */
    @GET("api/v1/reservation/reservations/{id}/")
    Observable<ResAppointmentOrderDetailBean> getAppointmentOrderDetail(@Path("id") int id);

    /**
     * @param order_status 订单状态（一 待就诊状态，二 就诊中状态（审核中，审核不通过）， 三 就诊完成状态（已完结），四   就诊取消）-对应页面报到，三种页面,传对应的值
     * @return 挂号评价列表
     */
    @GET("api/v1/user-center/comments/")
    Observable<ResEvaluationListBean> getEvalList(@Query("status") Integer order_status, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * @param id 评价的预约id
     * @return 挂号评价详情
     */
    @GET("api/v1/user-center/comments/{id}/")
    Observable<ResEvaluationDetailBean> getEvalDetail(@Path("id") int id);

    /**
     * @return 更新挂号单状态
     */
    @PUT("api/v1/reservation/reservations/{id}/")
    Observable<ResAppointmentOrderDetailBean> updateAppontmentOrderStatus(@Path("id") int id, @Body ReqUpdateAppointmentOrderStatusBean reqUpdateAppointmentOrder);

    /**
     * @return 提交评价
     */
    @PUT("api/v1/user-center/comments/{id}/")
    Observable<ResEvaluationDetailBean> submitEval(@Path("id") int id, @Body ReqSubmitEvaluateBean reqSubmitEvaluateBean);

    /**
     * @return 生成慢病续方
     */
    @POST("api/v1/online-inquiry/chronic-prescription/")
    Observable<ResChronicApplyBean> chronicApply(@Body ReqChronicApplyBean reqChronicApplyBean);

    /**
     * @param id 续方id
     * @return 慢病续方详情
     */
    @GET("api/v1/online-inquiry/chronic-prescription/{id}/")
    Observable<ResChronicDetailBean> getChronicOrderDetail(@Path("id") int id);

    /**
     * 处方订单详情
     */
    @GET("api/v1/online-inquiry/prescription-orders/{id}/")
    Observable<ResPrescriptionOrderDetailBean> getPrescriptionOrderDetail(@Path("id") int objectId);

    /**
     * 电子处方订单列表
     */
    @GET("/api/v1/online-inquiry/prescription-orders/")
    Observable<ResPrescriptionOrderListBean> getPrescriptionOrderList(@Query("status") Integer objectId, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * Fetches the preview details for a prescription order, keyed by the prescription id passed as
     * an always-present query parameter. Unlike most paths here, this one has no trailing slash,
     * so an id of 5 produces the request
     * "api/v1/online-inquiry/prescription-orders/order-info?prescription_id=5" against the base
     * URL.
     */
    @GET("api/v1/online-inquiry/prescription-orders/order-info")
    Observable<ResPrescriptionPreviewDetailBean> getPrescriptionOrderPreviewDetail(@Query("prescription_id") int oId);

    /**
     * 电子处方下单
     */
    @POST("api/v1/online-inquiry/prescription-orders/")
    Observable<ResPrescriptionPlaceOrderBean> placePrescriptionOrder(@Body ReqPrescriptionPlaceOrderBean prescriptionPlaceOrderBean);

    /**
     * 订单 取消订单，订单状态(4取消用户，5支付失败)，delivery_method（自提4、配送1）
     */
    @PUT("api/v1/online-inquiry/prescription-orders/{id}/")
    Observable<ResPrescriptionOrderDetailBean> updatePrescriptionOrderStatus(@Path("id") int id, @Body ReqUpdatePrescriptionOrderStatusBean prescriptionOrderStatusBean);

    /**
     * @return 药品问诊单生成
     */
    @POST("api/v1/online-inquiry/mediconsult/")
    Observable<ResMedicineConsultApplyBean> medicineConsultApply(@Body ReqMedicineConsultApplyBean reqMedicineConsultApplyBean);

    /**
     * @return 药品问诊单详情
     */
    @GET("api/v1/online-inquiry/mediconsult/{id}/")
    Observable<ResMedicineConsultOrderDetailBean> getMedicineConsultOrderDetail(@Path("id") int id);

    /**
     * 处方再次购买处方 bodyObj 是否为近期常用抬头true or false
     */
    @POST("api/v1/online-inquiry/prescription-orders/{id}/re-buy/")
    Observable<ResReBuyBean> reBuyPrescription(@Path("id") int id, @Body ReqBuyRetry bodyobj);

    //续方订单生成接口
    @POST("api/v1/online-inquiry/prescription-orders/")
    Observable<ResGenPrescriptionOrder> generatePurchasePrescriptionOrders(@Body ReqPrescriptionOrders reqPrescriptionOrders);

    //电子处方详情
    @GET("api/v1/electronic-prescription/electronic/{id}/")
    Observable<ResPrescriptionDetailBean> getPrescriptionDetail(@Path("id") int id);

    //电子处方列表
    @GET("api/v1/electronic-prescription/electronic/")
    Observable<ResPrescriptionListBean> getPrescriptionList(@Query("patient_id") Integer patientId
            , @Query("page") int page, @Query("limit") int limit);

    /**
     * @return 查询E诊医生列表
     */
    @GET("api/v1/base/doctors/eclinic/")
    Observable<ResEClinicDoctorListBean> getEClinicDoctorList(@Query("profession") Integer profession, @Query("doctor_name") String doctorName,
                                                              @Query("clinical_department_id") Integer deptId, @Query("province") String province,
                                                              @Query("city") String city, @Query("hospital_name") String hospital,
                                                              @Query("page") int page, @Query("limit") int limit);

    /**
     * Searches hospitals by name through a separate search path and returns a
     * ResSelectHospitalBean, which differs from the paged province and city listing in
     * ICommonService.getHospitalList. Retrofit percent-encodes the name into the query string, and
     * a null name drops the parameter from the request.
     */
    @GET("api/v1/dict/hospital_list/search/")
    Observable<ResSelectHospitalBean> getSelectHospital(@Query("name") String name);

}
