/*
 * Declares two Retrofit GET calls to the online-inquiry pre_inquiry_url and pre_examination_url
 * endpoints, where every argument becomes a query parameter and both replies are read into
 * ResGetPreConsultUrlBean.
 */
package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.repo.thirtyparty.zhyx.ResGetPreConsultUrlBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IZHYXService {


    @GET("api/v1/online-inquiry/pre_inquiry_url/")
    Observable<ResGetPreConsultUrlBean> getPreConsultUrl(@Query("patient_id") int patient_id,
                                                         @Query("department_name") String department_name,
                                                         @Query("doctor_name") String doctor_name,
                                                         @Query("flow_id") String flow_id, @Query("height") String height,
                                                         @Query("weight") String weight);

    /**
     * For example, arguments 12 and 2 produce pre_examination_url/?patient_id=12&inquiry_type=2.
     */
    @GET("api/v1/online-inquiry/pre_examination_url/")
    Observable<ResGetPreConsultUrlBean> getExConsuleUrl(@Query("patient_id") int patient_id,
                                                        @Query("inquiry_type") int inquiry_type);
}
