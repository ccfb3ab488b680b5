package com.evnonor.lib_ali_pay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evnonor.lib_ali_pay";
  public static final String BUILD_TYPE = "release";
  public static final String ZHYX_SERVICE_URL = "http://service-gateway.example:19083/";
  public static final String HTTP_URL_BASE = "https://clinic-app.example/";
  public static final String HTTP_PAY_URL_BASE = "https://clinic-app.example/";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String PUSH_URL_BASE = "http://203.0.113.36/";
  public static final Boolean WECHAT_MINI_PROGRAM_RELEASE = Boolean.FALSE;
  public static final String WECHAT_SHARE_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
  public static final String SERVICE_CONTRACT_URL = "https://clinic-app.example/html5/static/privacy.htm?client_name=样例诊所程序";
}
