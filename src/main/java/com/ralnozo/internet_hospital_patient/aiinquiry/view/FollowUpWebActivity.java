/*
 * Shows a follow-up web flow and, each time a page finishes loading, checks its URL against fixed
 * routes under one base address. The record-detail, record-list and recommended-doctor routes are
 * replaced by native screens, with flow_id and diagnosis_id read from the URL's query, and this
 * activity then closes. The finish route only closes it.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.os.Bundle;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.common.util.WebUrlUtil;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

public class FollowUpWebActivity extends WebViewActivity {

    /**
     * Set once the detail screen has been started, so a later page finish on the detail route does
     * not start it a second time.
     */
    private boolean isRedirectToDetail = false;


    /**
     * 随访
     */
    private final static String BASE_URL = "http://followup.example:19083/";

    /**
     * 查看随诊详情
     */
    private final static String RECORD_DETAIL_ROUTER_URL = BASE_URL + "zhsf/#/recordDetail";
    /**
     * 查看随诊列表
     */
    private final static String RECORD_ROUTER_URL = BASE_URL + "zhsf/#/record";
    /**
     * 查看随访专家列表
     */
    private final static String DOCTOR_ROUTER_URL = BASE_URL + "zhsf/#/doctors";
    /**
     * 完成就医
     */
    private final static String SZ_ZH_MEDICAL_FINISH_URL = BASE_URL + "zhsf/#/finish";

    final boolean hookUrl(String url) {
        // The detail check must come first, because the record-list route is itself a prefix of
        // the detail route; in the other order, a detail URL would open the list.
        if (url.startsWith(RECORD_DETAIL_ROUTER_URL)) {
            if (!isRedirectToDetail) {
                String flow_id = WebUrlUtil.urlRequest(url, true).get("flow_id");
                String diagnosis_id = WebUrlUtil.urlRequest(url, true).get("diagnosis_id");
                FollowUpDetailWebActivity.start(this,flow_id);
                isRedirectToDetail = true;
                finish();
            }
            return true;
        } else if (url.startsWith(RECORD_ROUTER_URL)) {
            String flow_id = WebUrlUtil.urlRequest(url, true).get("flow_id");
            String diagnosis_id = WebUrlUtil.urlRequest(url, true).get("diagnosis_id");
            // 此处跳转到本地的随诊记录列表界面
            FollowUpRecordListActivity.start(this,flow_id,diagnosis_id);
            finish();
            return true;
        } else if (url.startsWith(DOCTOR_ROUTER_URL)) {
            String flow_id = WebUrlUtil.urlRequest(url, true).get("flow_id");
            String diagnosis_id = WebUrlUtil.urlRequest(url, true).get("diagnosis_id");
            // 此处跳转到本地的推荐专家列表界面
            FURecommendDoctorListActivity.start(this,flow_id);
            finish();
            return true;
        }else if (url.startsWith(SZ_ZH_MEDICAL_FINISH_URL)) {
            finish();
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hookUrl(url);
            }
        });

        // String concatenation turns a missing url extra into the text "null" instead of throwing.
        String url = "" + getIntent().getStringExtra("url");

        // Appends enter=android as a new query or as an extra parameter: a?x=1 becomes
        // a?x=1&enter=android, and a becomes a?enter=android.
        url += url.contains("?") ? "&" : "?";
        url += "enter=android";
        this.loadPage(url);
        tvTitle.setText("随访");
    }


}
