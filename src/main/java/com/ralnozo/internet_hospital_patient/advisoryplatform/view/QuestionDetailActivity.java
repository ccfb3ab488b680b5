/*
 * Shows a question's detail page in the inherited web view and turns links with the info scheme
 * into native profile screens. onCreate picks one of two page addresses from the question type
 * extra, defaulting to the user's own question, and appends the question id. Both overloads of
 * shouldOverrideUrlLoading first pass the URL to jumpToDoctorDetail. When that returns false, they
 * load the URL in the same web view.
 */
package com.ralnozo.internet_hospital_patient.advisoryplatform.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;

import java.util.Locale;

public class QuestionDetailActivity extends WebViewActivity {

    /**
     * Values of EXTRA_QUESTION_TYPE; any value other than TYPE_QUESTION_MINE opens the page for
     * someone else's question.
     */
    public static final int TYPE_QUESTION_MINE = 1;
    public static final int TYPE_QUESTION_OTHERS = 2;
    public static final String EXTRA_QUESTION_TYPE = "extra_question_type";
    public static final String EXTRA_QUESTION_ID = "extra_question_id";

    /**
     * 跳转至医生或药师详情页
     *
     * @param url url
     */
    final boolean jumpToDoctorDetail(String url) {
        // Only info links are handled. A profession equal to the code of
        // Mapping.Profession.PHARMACIST opens the pharmacist screen; any other digit string opens
        // the doctor screen, each receiving the id and the name parameter.
        if (url.startsWith("info://")) {
            Uri uri = Uri.parse(url);
            String nickName = uri.getQueryParameter("name");
            String id = uri.getQueryParameter("id");
            String profession = uri.getQueryParameter("profession");
            // Both id and profession must be non-empty digit strings; otherwise the method returns
            // false and the caller loads the link as an ordinary page.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(profession)
                    && TextUtils.isDigitsOnly(profession) && TextUtils.isDigitsOnly(id)) {
                int professionInteger = Integer.parseInt(profession);
                int idInteger = Integer.parseInt(id);
                if (professionInteger == Mapping.Profession.PHARMACIST.getCode()) {
                    Intent intent = new Intent(this, PharmacistDetailActivity.class);
                    intent.putExtra("extra_pharmacist_id", idInteger);
                    intent.putExtra("extra_pharmacist_name", nickName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, DoctorDetailActivity.class);
                    intent.putExtra("extra_doctor_id", idInteger);
                    intent.putExtra("extra_doctor_name", nickName);
                    startActivity(intent);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_QUESTION_TYPE, TYPE_QUESTION_MINE);
        // A missing id extra becomes 0 in the page address.
        int id = getIntent().getIntExtra(EXTRA_QUESTION_ID, 0);
        String url;
        if (type == TYPE_QUESTION_MINE) {
            url = String.format(Locale.CHINA, "https://patient.example/html5/#/packageQuestion/pages/myQuestionDetail/myQuestionDetail?id=%d", id);
        } else {
            url = String.format(Locale.CHINA, "https://patient.example/html5/#/packageQuestion/pages/otherQuestionDetail/otherQuestionDetail?id=%d", id);
        }
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (jumpToDoctorDetail(url)) {
                    return true;
                }
                // Returning true after loading the URL by hand keeps every navigation inside this
                // web view.
                webView.loadUrl(url);
                return true;
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (jumpToDoctorDetail(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
        });
        showTitleAsync("问题详情");
        loadPage(url);
    }
}
