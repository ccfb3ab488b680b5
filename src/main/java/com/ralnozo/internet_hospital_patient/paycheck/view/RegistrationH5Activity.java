/*
 * Hosts the appointment-registration web page in the shared web view, titling the screen "预约挂号"
 * and exposing this activity to page script under the name "androidPay". onCreate builds the
 * address from a fixed page plus the current user's token and loads it. The page can then call pay
 * to open PayCheckPayActivity for an order, or setAndroidTitle to change the header.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

@SuppressLint("SetJavaScriptEnabled") //允许js
public class RegistrationH5Activity extends WebViewActivity {
    /**
     * Built when the activity object is constructed, so it holds whatever token UserManager
     * returns at that moment.
     */
    private final String URL_H5 =  "https://patient.hospital.example/html5/#/pages/section/section?t=jwt "
            + UserManager.get().getToken();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleAsync("预约挂号");
        webView.addJavascriptInterface(this,"androidPay");
        // An explicit port is removed before loading: a parsed port 8080 strips ":8080" from the
        // string, while -1 (no port given) loads the address unchanged.
        Uri u = Uri.parse(URL_H5);
        int port = u.getPort();
        if(port == -1) {
           loadPage(u.toString());
        }else {
            String httpUrl = u.toString().replace(":"+port, "");
            loadPage(httpUrl);
        }
    }

    /**
     * 调用js 的 跳转支付界面
     * @param orderId
     * @param totalPrice
     */
    @JavascriptInterface
    public void pay(String orderId,String totalPrice){
        // Called by page script through the bridge; the extras carry the order id, the fixed order
        // type 102 and the price string exactly as the page passed it.
        Intent intent = new Intent(this, PayCheckPayActivity.class);
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_order_type", 102);
        intent.putExtra("extra_pay_money", totalPrice);
        startActivity(intent);
    }
    @JavascriptInterface
    public void setAndroidTitle(String title){
        // Lets the page rename the header through the same method onCreate uses.
        showTitleAsync(title);
    }


}
