/*
 * Declares the user-center HTTP API as a Retrofit interface. Each method's annotation gives the
 * verb and a path relative to the client's base URL. Each call returns an RxJava Observable that
 * sends the request when subscribed and emits the reply deserialized into the declared type. The
 * calls cover login and registration, SMS verification codes, user settings, patients, shipping
 * addresses and chat user data. @Path fills the {id} segment, and @Body objects are serialized by
 * the client's converter.
 */
package com.ralnozo.internet_hospital_patient.common.repo;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqBindPhoneBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqLoginByPwdBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqModifyUserSettingBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqRegisterBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqResetPwdBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqUpdatePatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ReqWechatLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAutoLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResBindUserBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResGetVerifyBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResImUserInfo;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResLoginBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserConfigBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserInfoBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResUserSettingBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResWechatLoginBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a signature change here
 * changes the request sent.
 */
public interface IUserService {


    /**
     * This path and the one for getUserSetting differ only by the trailing slash, so they are
     * distinct URLs whose replies are read into different beans.
     */
    @GET("api/v1/user-center/user_info")
    Observable<ResUserInfoBean> getUserInfo();

    /**
     * The reply is read as a raw BaseApiEntity with no typed payload.
     */
    @POST("api/v1/user-center/reset/password/")
    Observable<BaseApiEntity> resetPwd(@Body ReqResetPwdBean resetPwdBean);

    @POST("api/v1/user-center/bind/")
    Observable<ResBindUserBean> bindUser(@Body ReqBindPhoneBean reqBindPhoneBean);

    @GET("api/v1/user-center/user_info/")
    Observable<ResUserSettingBean> getUserSetting();


    /**
     * Sends the changed settings with PUT to the same user_info/ path that getUserSetting reads,
     * and the reply comes back in the same ResUserSettingBean type.
     */
    @PUT("api/v1/user-center/user_info/")
    Observable<ResUserSettingBean> modifyUserSetting(@Body ReqModifyUserSettingBean content);

    //患者相关
    @GET("api/v1/user-center/patients/{id}/")
    Observable<ResPatientInfoBean> getPatientInfo(@Path("id") int id);

    /**
     * addPatient (POST to the collection) and updatePatientInfo (PUT to one item) take the same
     * ReqUpdatePatientInfoBean body, and both reply with a ResPatientListBean.DataBean payload.
     */
    @POST("api/v1/user-center/patients/")
    Observable<BaseApiEntity<ResPatientListBean.DataBean>> addPatient
            (@Body ReqUpdatePatientInfoBean content);

    @PUT("api/v1/user-center/patients/{id}/")
    Observable<BaseApiEntity<ResPatientListBean.DataBean>> updatePatientInfo
            (@Path("id") int id, @Body ReqUpdatePatientInfoBean content);

    @GET("api/v1/user-center/patients/")
    Observable<ResPatientListBean> getPatientList();

    /**
     * The payload is typed String here, while deleteAddress below uses the raw BaseApiEntity.
     */
    @DELETE("api/v1/user-center/patients/{id}/")
    Observable<BaseApiEntity<String>> deletePatient(@Path("id") int id);


    /**
     * register, loginByPwd and login below all reply with ResLoginBean, while loginByWeChat uses
     * its own ResWechatLoginBean.
     */
    @POST("api/v1/user-center/sms_verify/")
    Observable<ResGetVerifyBean> getVerify(@Body ReqGetVerifyBean content);



    @POST("api/v1/user-center/password_register/")
    Observable<ResLoginBean> register(@Body ReqRegisterBean content);


    @POST("api/v1/user-center/login/verifycodepw/")
    Observable<ResLoginBean> loginByPwd(@Body ReqLoginByPwdBean content);


    @GET("api/v1/user-center/configinformation")
    Observable<ResUserConfigBean> getUserConfig();

    @GET("api/v1/user-center/auto_login/")
    Observable<ResAutoLoginBean> autoLogin();

    @POST("api/v1/user-center/login/phone")
    Observable<ResLoginBean> login(@Body ReqLoginBean loginBean);

    @POST("api/v1/user-center/applogin/")
    Observable<ResWechatLoginBean> loginByWeChat(@Body ReqWechatLoginBean bean);



    /**
     * The address calls follow the patient pattern: the collection at shipping-address/, one item
     * at shipping-address/{id}/, POST to add, PUT to update and DELETE to remove.
     */
    @GET("api/v1/user-center/shipping-address/")
    Observable<ResAddressListBean> getAddressList();

    @GET("api/v1/user-center/shipping-address/{id}/")
    Observable<ResAddressInfoBean> getAddressInfo(@Path("id") int id);

    @POST("api/v1/user-center/shipping-address/")
    Observable<BaseApiEntity<ResAddressListBean.DataBean>> addAddress(@Body ReqUpdateAddressInfoBean bean);

    @PUT("api/v1/user-center/shipping-address/{id}/")
    Observable<BaseApiEntity<ResAddressListBean.DataBean>> updateAddressInfo(@Path("id") int id, @Body ReqUpdateAddressInfoBean bean);

    @DELETE("api/v1/user-center/shipping-address/{id}/")
    Observable<BaseApiEntity> deleteAddress(@Path("id") int id);


    /*****以下是和IM聊天相关**************/
    @POST("api/v1/user-center/im_doctor_infomation/")
    Observable<ResImUserInfo> getImUserInfo(@Body RequestBody requestBody);


    /**
     * Posts the uniform_ids set held by ReqImUserDataBean, and the payload is left untyped as
     * Object. The chat call above instead takes a prebuilt okhttp3 RequestBody, which Retrofit
     * sends as given without the converter.
     */
    @POST("api/v1/user-center/hxim/userinfo/")
    Observable<BaseApiEntity<Object>> loadImUserData(@Body ReqImUserDataBean bean);
}
