/*
 * Shows the outpatient payment record page in a WebView and exposes payRecord to its script
 * through the androidPay object. payRecord opens the payment screen for a result. A RESULT_OK
 * reply reloads the page. The JavaScript object is removed in onDestroy.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.JavascriptInterface;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

@SuppressLint("SetJavaScriptEnabled")
public class PaymentH5Activity extends WebViewActivity {

    /**
     * Links the request made in payRecord to its reply in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 101;
    private final String PAYMENT_URL_H5 = "https://h5.clinic.example/html5/#/pages/clinicPay/payRecord/payRecord?t=jwt " + UserManager.get().getToken();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            // Reloads the page so it shows the order's new state.
            loadPage(PAYMENT_URL_H5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleAsync("门诊缴费");
        webView.addJavascriptInterface(this, "androidPay");
        Uri parse = Uri.parse(PAYMENT_URL_H5);
        int port = parse.getPort();
        if (port == -1) {
            loadPage(parse.toString());
        } else {
            loadPage(parse.toString().replace(":" + port, ""));
        }
    }

    @JavascriptInterface
    public void setAndroidTitle(String title) {
        showTitleAsync(title);
    }

    @JavascriptInterface
    public void payRecord(String order_id, String patientId, String money, String hospitalId) {
        Intent intent = new Intent(this, PayCheckPayActivity.class);
        intent.putExtra(PayCheckPayActivity.EXTRA_ORDER_ID, order_id);
        intent.putExtra(PayCheckPayActivity.EXTRA_PATIENT_ID, patientId);
        intent.putExtra(PayCheckPayActivity.EXTRA_HOSPITAL_ID, hospitalId);
        intent.putExtra(PayCheckPayActivity.EXTRA_ORDER_TYPE, PayCheckPayActivity.ORDER_TYPE_PAYMENT);
        intent.putExtra(PayCheckPayActivity.EXTRA_PAY_MONEY, money);
        startActivityForResult(intent, REQUEST_CODE_PAY);
    }

    @Override
    protected void onDestroy() {
        // The androidPay object is detached while the WebView still exists, before the base
        // class's teardown runs.
        webView.removeJavascriptInterface("androidPay");
        super.onDestroy();
    }
}
