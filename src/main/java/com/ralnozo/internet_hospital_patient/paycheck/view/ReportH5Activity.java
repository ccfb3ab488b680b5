/*
 * Shows the report-query web page in the shared web view, titles the screen "报告查询" and registers
 * the "androidPay" bridge so the page can retitle the header through setAndroidTitle. The page
 * address carries the current user's token, and any explicit port is stripped before loading.
 */
package com.ralnozo.internet_hospital_patient.paycheck.view;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.ralnozo.internet_hospital_patient.common.UserManager;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

@SuppressLint("NonConstantResourceId")
public class ReportH5Activity extends WebViewActivity {

    /**
     * Evaluated when the activity object is constructed, before onCreate runs, so the token is
     * read at that point.
     */
    private final String REPORT_URL_H5 = "https://patient.hospital.example/html5/#/pages/reportQuery/reportList/reportList?t=jwt " + UserManager.get().getToken();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleAsync("报告查询");
        webView.addJavascriptInterface(this, "androidPay");
        // Same port handling as the registration page: a port of -1 means none was given and the
        // address loads as is.
        Uri u = Uri.parse(REPORT_URL_H5);
        int port = u.getPort();
        if(port == -1) {
            loadPage(u.toString());
        }else {
            String httpUrl = u.toString().replace(":"+port, "");
            loadPage(httpUrl);
        }
    }

    /**
     * Called from page script; the title change goes through showTitleAsync.
     */
    @JavascriptInterface
    public void setAndroidTitle(String title) {
        showTitleAsync(title);
    }


}
