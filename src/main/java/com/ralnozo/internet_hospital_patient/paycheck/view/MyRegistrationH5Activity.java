/*
 * Shows the appointment web page in a WebView and lets its script start a native payment through a
 * JavaScript object named androidPay. The page URL carries the user's token from UserManager.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

public class MyRegistrationH5Activity extends WebViewActivity {
    /**
     * The token is read once, when the activity is constructed, so a later change of token shows
     * only after the activity is recreated.
     */
    private final String URL_H5 = "https://h5.clinic.example/html5/#/pages/user/appoint/appoint?t=jwt " + UserManager.get().getToken();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleAsync("我的预约");
        webView.addJavascriptInterface(this,"androidPay");
        Uri parse = Uri.parse(URL_H5);

        // getPort returns -1 when the URL names no port. Otherwise the ':port' text is removed
        // before the page loads.
        int port = parse.getPort();
        if (port==-1) {
            loadPage(parse.toString());
        } else {
            loadPage(parse.toString().replace(":"+port,""));
        }    }

    @JavascriptInterface
    public void setAndroidTitle(String title) {
        showTitleAsync(title);
    }

    @JavascriptInterface
    public void pay(String order_id,String pay_money) {
        Intent intent = new Intent(this, PayCheckPayActivity.class);
        intent.putExtra(PayCheckPayActivity.EXTRA_ORDER_ID, order_id);
        intent.putExtra(PayCheckPayActivity.EXTRA_ORDER_TYPE, PayCheckPayActivity.ORDER_TYPE_REGISTRATION);
        intent.putExtra(PayCheckPayActivity.EXTRA_PAY_MONEY, pay_money);
        startActivity(intent);
    }
}
