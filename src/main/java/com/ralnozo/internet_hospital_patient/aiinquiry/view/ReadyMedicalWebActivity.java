/*
 * Runs the pre-consultation web flow and reports how it ended to the caller. It returns RESULT_OK
 * once a URL contains the completion tag, and RESULT_EXIT when a URL contains the finish path or
 * the page closes its window. hookUrl checks each URL before navigation in
 * shouldOverrideUrlLoading and again when a page finishes. A ReqConsultApplyBean extra is
 * required, and the start URL comes from EXTRA_URL.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqConsultApplyBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

public class ReadyMedicalWebActivity extends WebViewActivity {

    /**
     * Custom result code, distinct from RESULT_OK (-1) and RESULT_CANCELED (0), that tells the
     * caller the flow ended without completing.
     */
    public static final int RESULT_EXIT = 500;

    private final static String SZ_ZH_MEDICAL_FINISH_URL = "/finish";
    private final static String CHECK_DONE_TAG = "/completesuccessful";

    private ReqConsultApplyBean mEntity;

    public static final String EXTRA_ENTITY = "extra_entity";
    public static final String EXTRA_URL = "extra_url";

    final boolean hookUrl(String url) {
        // Matches a substring anywhere in the URL; the completion tag is tested first, so a URL
        // holding both paths reports success.
        if (url.contains(CHECK_DONE_TAG)) {
            // The result is set before finish so the caller receives it.
            setResultOk();
            finish();
            return true;
        } else if (url.contains(SZ_ZH_MEDICAL_FINISH_URL)) {
            setResultAbort();
            finish();
            return true;
        }
        return false;
    }

    private void setResultAbort() {
        setResult(RESULT_EXIT);
    }

    private void setResultOk() {
        setResult(RESULT_OK);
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

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // URLs that don't match are loaded into this same WebView and true is returned, so
                // links stay inside this screen.
                if (hookUrl(url)) {
                    return true;
                }
                ReadyMedicalWebActivity.this.webView.loadUrl(url);
                return true;
            }

            // Request-based variant used on API 21 and above, with the same logic as the string
            // variant.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                ReadyMedicalWebActivity.this.webView.loadUrl(url);
                return true;
            }
        });
        // Lets scripts open and close windows; when a script closes its window, onCloseWindow
        // treats it as an abort.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                setResultAbort();
                finish();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Once a page reports its own title, that title replaces the initial one set
                // below.
                tvTitle.setText(title);
            }
        });
        tvTitle.setText("智能预问诊");
        mEntity = getIntent().getParcelableExtra(EXTRA_ENTITY);
        // Without the entity, a toast is shown and the activity closes before any page loads.
        if (mEntity == null) {
            CenterToastUtil.showToast(this, "参数错误");
            finish();
            return;
        }
        // A missing url extra becomes the text "null"; enter=android is then added after "?" or
        // "&", whichever fits.
        String url = "" + getIntent().getStringExtra(EXTRA_URL);

        url += url.contains("?") ? "&" : "?";
        url += "enter=android";
        this.loadPage(url);
    }
}
