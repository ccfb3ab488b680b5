package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResFollowUpRecordListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResGetCarouselListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResHistoryVisitDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResRecommendDoctorListBean;
import com.ralnozo.internet_hospital_patient.common.repo.homebean.ResSystemMsgListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页相关接口
 */

public interface IHomeService {
    /**
     * @return 首页推荐列表
     */
    @GET("api/v1/online-inquiry/followup-qu/")
    Observable<ResFollowUpRecordListBean> getFollowUpRecordList(@Query("status") Integer status, @Query("page") int page
            , @Query("limit") int limit);

    /**
     * @return 就诊医生列表
     */
    @GET("api/v1/user-center/doctor/inquiried/")
    Observable<ResHistoryVisitDoctorListBean> getHistoryDoctorList(@Query("page") int page, @Query("limit") int limit);

    /**
     * @return 首页轮播图列表
     */
    @GET("api/v1/base/carousel-figures/")
    Observable<ResGetCarouselListBean> getHomeCarouselData();

    /**
     * @return 推荐医生列表
     */
    @GET("/api/v1/online-inquiry/followup-qu/recommend_doctors/")
    Observable<ResRecommendDoctorListBean> getRecommendDoctorList(@Query("flow_id") String id, @Query("page") int page, @Query("limit") int limit);

    /**
     * @return 获取系统消息列表
     */
    @GET("api/v1/message_push/push_contents/")
    Observable<ResSystemMsgListBean> getSystemMsgList(@Query("page") int page, @Query("limit") int limit);

}
