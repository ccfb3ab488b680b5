/*
 * Holds app-wide constants: intent extra keys, server base addresses, length limits, payment
 * descriptions, WeChat identifiers and format templates for web pages opened in the app.
 * Everything is final except isNotificationAlert, a static flag that any code can change at run
 * time.
 */
package com.ralnozo.internet_hospital_patient.common;

import com.ralnozo.internet_hospital_patient.BuildConfig;

public class Constants {
    public static final String BUNDLE_TYPE = "bundle_type";
    public static final String BUNDLE_DATA = "bundle_data";
    public static final String BUNDLE_ID = "bundle_id";

    public static final String EMPTY_STR = "";
    public static final String EMPTY_CONTENT = "无";

    public static final String HTTP_URL_BASE = "https://patient.example/";
    public static final String HTTP_PAY_URL_BASE = "https://patient.example/";
    public static final String HTTP_ZHYX_BASE = "http://records.example:19083/";

    /**
     * 15 * 1000000L gives 15,000,000, and the long suffix keeps the product in long arithmetic.
     */
    public static final long HTTP_TIMEOUT = 15 * 1000000L;

    public static final int KEY_PHONE_LEN = 11;
    public static final int KEY_PWD_MIN_LEN = 8;
    public static final String PHONE_TYPE_HEADER = "android";

    /**
     * These values match the DeliverType codes in Mapping: 1 is ONLINE (线上配送) and 2 is OFFLINE
     * (线下取药).
     */
    public static final int KEY_ONLINE = 1;
    public static final int KEY_OFFLINE = 2;
    public static boolean isNotificationAlert;


    public static final int PRICE_CHANGE_CODE = 400831;
    public static final int REPEAT_ORDER_CODE = 200605;

    /**
     * Page addresses are built at class load by appending a hash-route path to HTTP_URL_BASE, so
     * changing the base moves every page below.
     */
    public static final String PAGE_URL_LOGISTIC = HTTP_URL_BASE + "html5/#/pages/user/express";

    /**
     * Templates with %d need an integral id in String.format; for example, 42 gives
     * ...detail?id=42, while a string argument throws IllegalFormatConversionException.
     */
    public static final String PAGE_URL_MEDICAL_RECORD = HTTP_URL_BASE + "html5/#/pages/user/my_case_history/detail/detail?id=%d";
    public static final String PAGE_URL_MY_QUESTION = HTTP_URL_BASE + "html5/#/packageQuestion/pages/myQuestionDetail/myQuestionDetail?id=%d";
    public static final String PAGE_URL_OTHERS_QUESTION = HTTP_URL_BASE + "html5/#/packageQuestion/pages/otherQuestionDetail/otherQuestionDetail?id=%d";
    /**
     * Unlike its neighbours this template uses %s, so String.format accepts any id here, including
     * a string.
     */
    public static final String PAGE_URL_FOLLOW_UP_DETAIL = HTTP_URL_BASE + "html5/#/pages/ai/recordDetail?id=%s";
    public static final String PAGE_URL_CONSULT_DOCUMENT = HTTP_URL_BASE + "html5/#/pages/consult/document_detail?id=%d";
    public static final String PAGET_URL_DOCTOR_EVALUATION = HTTP_URL_BASE + "html5/#/pages/doctor/appraise/patientAppraise?id=%d";
    public static final String PAGE_URL_PRESCRIPTION_DETAIL = HTTP_URL_BASE + "html5/#/pages/user/prescrip_detail?id=%d";
    public static final String PAGE_SERVICE_CONTRACT_URL = HTTP_URL_BASE + "html5/static/privacy.htm?client_name=示例健康用户端";

    public static final String PAY_BODY_ONLINE_CONSULT = "互联网医院在线问诊";
    public static final String PAY_BODY_APPOINTMENT = "互联网医院预约挂号";
    public static final String PAY_BODY_MEDICINE_CONSULT = "互联网医院用药咨询";
    public static final String PAY_BODY_PRESCRIPTION_ORDER = "互联网医院处方药品购买";
    public static final String PAY_BODY = "示例健康收费";

    /**
     * App.registerToWX passes this id both when creating the WeChat API and when registering the
     * app with it.
     */
    public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";
    public static final String WEXIN_MINI_PROGRAM_ID = "WEIXIN_MINI_PROGRAM_ID_PLACEHOLDER";


    public static final String DOWNLOAD_PHOTO_PATH = "/DCIM/InternetHospital";
    /**
     * Taken from BuildConfig, so the value is set by the build rather than in this class.
     */
    public static final boolean WEIXIN_MINI_PROGRAM_RELEASE = BuildConfig.WECHAT_MINI_PROGRAM_RELEASE;

}
