package com.ralnozo.internet_hospital_patient.global;

import android.os.Bundle;

/**
 * 显示物流信息
 */
public class LogisticActivity extends WebViewActivity {

  // 常量（数据键，页面Tag）***************************************************************************

  public static final String EXTRA_ORDER_ID = "extra_order_id";

  //****************************************************************************************************

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Both the title and the page address are fixed. Nothing from the launching intent is read.
    super.onCreate(savedInstanceState);
    showTitleAsync("物流信息");
    loadPage("https://hospital.example/html5/#/pages/user/express");
  }
}
