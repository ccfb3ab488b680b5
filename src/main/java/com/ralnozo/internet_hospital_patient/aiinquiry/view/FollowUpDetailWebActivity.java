package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.util.WebUrlUtil;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

import java.util.Map;

public class FollowUpDetailWebActivity extends WebViewActivity {

    private static final String BASE_URL = "http://followup.example:19083/";
    // 随访记录页地址，参数含 flow_id 和 diagnosis_id
    private static final String RECORD_ROUTER_URL = "http://followup.example:19083/zhsf/#/record";
    private static final String KEY_DYNAMIC = "dynamic://";

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, FollowUpDetailWebActivity.class);
        intent.putExtra("bundle_id", id);
        context.startActivity(intent);
    }

    /**
     * 解析URL
     */
    final boolean hookUrl(String url) {
        // Only URLs that begin with the record route match; they are parsed with the urlRequest
        // variant taking true, and a missing key reaches the record list as null.
        if (url.startsWith(RECORD_ROUTER_URL)) {
            Map<String, String> parsedUrl = WebUrlUtil.urlRequest(url, true);
            String flowId = parsedUrl.get("flow_id");
            String diagnosisId = parsedUrl.get("diagnosis_id");
            FollowUpRecordListActivity.start(this, flowId, diagnosisId);
            finish();
            return true;
        } else {
            return false;
        }
    }

    final boolean hookRedirectUrl(String url) {
        if (url.startsWith(KEY_DYNAMIC)) {
            Uri uri = Uri.parse(url);
            String flowId = uri.getQueryParameter("flow_id");
            if (!TextUtils.isEmpty(flowId)) {
                // flow_id 非空时打开推荐医生列表
                FURecommendDoctorListActivity.start(this, flowId);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void handleBack() {
        // Back always closes this activity.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成时检查是否进入随访记录页
                hookUrl(url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!FollowUpDetailWebActivity.this.hookRedirectUrl(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!hookRedirectUrl(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        String id = getIntent().getStringExtra("bundle_id");
        if (TextUtils.isEmpty(id)) {
            CenterToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        // The id is inserted unchanged into the query of the record-detail page.
        loadPage(String.format("https://patient.example/html5/#/pages/ai/recordDetail?id=%s", id));
        tvTitle.setText("随访详情");
    }
}
