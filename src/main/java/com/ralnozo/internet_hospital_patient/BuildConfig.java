package com.ralnozo.internet_hospital_patient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralnozo.internet_hospital_patient";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "v1.1.2";
  public static final int VERSION_CODE = 8;
  // Fields from build type: release
  public static final String HTTP_URL_BASE = "https://patient.example/";
  public static final String HTTP_PAY_URL_BASE = "https://patient.example/";
  public static final String PUSH_URL_BASE = "http://203.0.113.36/";
  public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
  public static final String WECHAT_SHARE_MINI_PROGRAM_ID = "YOUR_WECHAT_MINI_PROGRAM_ID";
  public static final Boolean WECHAT_MINI_PROGRAM_RELEASE = Boolean.parseBoolean("false");
  public static final String SERVICE_CONTRACT_URL = "https://patient.example/html5/static/privacy.htm?client_name=示例健康用户端";
  public static final String ZHYX_SERVICE_URL = "http://service.example:19083/";
}
