package com.ralnozo.internet_hospital_patient.user.view;

import android.os.Bundle;

import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

/**
 * Shows the service agreement and privacy statement page. Nothing is read from the intent.
 */
public class UserServiceContractActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitleAsync("服务条款及隐私说明");
        loadPage(Constants.PAGE_SERVICE_CONTRACT_URL);
    }
}
