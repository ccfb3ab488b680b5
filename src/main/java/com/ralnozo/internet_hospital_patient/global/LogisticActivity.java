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
    // The title is fixed; the page shows the logistics of the order the launching intent names.
    super.onCreate(savedInstanceState);
    showTitleAsync("物流信息");
    loadPage("https://hospital.example/html5/#/pages/user/express?id=" + getIntent().getIntExtra(EXTRA_ORDER_ID, 0));
  }
}
