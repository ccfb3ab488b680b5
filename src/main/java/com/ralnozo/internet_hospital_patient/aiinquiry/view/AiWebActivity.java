/*
 * Runs the triage web flow in a WebView. onCreate reads the order source, the profession type and
 * the patient bean from the intent. It then asks the consult service for a pre-consult URL for
 * that patient and loads it with enter=android added. Every navigation the page requests, and
 * every finished page, goes through hookUrl. The doctor-details route forwards its doctorName and
 * doctorId to a doctor or pharmacist detail screen and closes this activity, while the finish
 * route only closes it. The request subscription lives in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.Mapping;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.thirtyparty.zhyx.ResGetPreConsultUrlBean;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResPatientListBean;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.common.util.WebUrlUtil;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;
import com.ralnozo.internet_hospital_patient.medicineconsult.view.PharmacistDetailActivity;
import com.ralnozo.internet_hospital_patient.onlineconsult.view.DoctorDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.Map;

/**
 * <p>Title: AiWebActivity</p>
 * <p>Description:智能导诊页面 </p>
 *
 */
public class AiWebActivity extends WebViewActivity {
    private static final String BASE_URL = "https://triage.example/";
    private static final String SZ_ZH_MEDICAL_BASE_URL = "znfz/#/start?";
    /**
     * 导诊完成后跳转医生详情页的URL标识
     */
    private static final String CHECK_DONE_TAG = "znfz/#/doctorDetails?";
    /**
     * 导诊结束，关闭页面
     */
    private static final String SZ_ZH_MEDICAL_FINISH_URL = "znfz/#/finish";

    private int orderType;
    private int orderSource;
    private ResPatientListBean.DataBean dataBean;

    /**
     * Returns the URL-decoded form of s, or an empty string if decoding throws, so callers get an
     * empty string instead of an exception on a bad escape.
     */
    private String decodeUrl(String s) {
        String value = "";
        try {
            value = URLDecoder.decode(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 解析URL
     */
    final boolean hookUrl(String url) {
        // The URL is decoded before parsing so that percent-encoded query values such as the
        // doctor name arrive readable; returning true tells the WebView callbacks not to load the
        // URL themselves.
        if (url.contains(CHECK_DONE_TAG)) {
            String value = decodeUrl(url);
            Map<String, String> parsedUrl = WebUrlUtil.urlRequest(value);
            String doctorName = parsedUrl.get("doctorName");
            String doctorIdStr = parsedUrl.get("doctorId");
            // A missing doctorId becomes "0", and a non-numeric one makes the parse throw and
            // leaves doctorId at 0, so doctorId=abc is forwarded as 0.
            int doctorId = 0;
            try {
                doctorId = Integer.parseInt(doctorIdStr == null ? "0" : doctorIdStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // orderType defaults to the doctor code, so only an explicit non-doctor bundle_type
            // routes to the pharmacist screen.
            if (orderType == Mapping.Profession.DOCTOR.getCode()) {//绑定医生
                Intent intent = new Intent(this, DoctorDetailActivity.class);
                intent.putExtra("extra_doctor_name", doctorName);
                intent.putExtra("extra_doctor_id", doctorId);
                //就诊人id
                intent.putExtra("extra_patient_id", dataBean.getId());
                //订单来源
                intent.putExtra("extra_order_source", orderSource);
                startActivity(intent);
                finish();
            } else {//绑定药师
                // The pharmacist screen gets the same name and id under pharmacist keys and the
                // patient id, but no order source.
                Intent intent = new Intent(this, PharmacistDetailActivity.class);
                intent.putExtra("extra_pharmacist_name", doctorName);
                intent.putExtra("extra_pharmacist_id", doctorId);
                //就诊人id
                intent.putExtra("extra_patient_id", dataBean.getId());
                startActivity(intent);
                finish();
            }
            return true;
        } else if (url.contains(SZ_ZH_MEDICAL_FINISH_URL)) {
            finish();
            return false;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the extras absent, orderSource falls back to the normal-clinic code and orderType
        // to the doctor code.
        orderSource = getIntent().getIntExtra("extra_order_source", Mapping.OrderSource.NORMAL_CLINIC.getCode());
        orderType = getIntent().getIntExtra("bundle_type", Mapping.Profession.DOCTOR.getCode());
        webView.getSettings().setAllowFileAccess(true);
        // Both shouldOverrideUrlLoading overloads always return true and load any URL hookUrl does
        // not claim themselves, so each navigation stays in this WebView after passing hookUrl;
        // onPageFinished runs hookUrl too, catching a route reached without an override callback.
        webView.setWebViewClient(new CustomWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 页面加载完成时检查是否已走完导诊流程
                hookUrl(url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (!AiWebActivity.this.hookUrl(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!AiWebActivity.this.hookUrl(url)) {
                    webView.loadUrl(url);
                }
                return true;
            }
        });
        // dataBean is used twice: its id is the patient parameter of the request below, and it is
        // also the patient id that hookUrl forwards later.
        dataBean = getIntent().getParcelableExtra("bundle_data");
        showContent();

        showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
        // The second argument is 2 for the 24-hour electric clinic source and 1 for every other
        // source.
        disposables.add(new MvpModel().getZHYXService().getExConsuleUrl(dataBean.getId(), orderSource == Mapping.OrderSource.ELECTRIC_CLINIC_24_HOUR.getCode() ? 2 : 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResGetPreConsultUrlBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        hideLoadingTextDialog();
                        CenterToastUtil.showToast(AiWebActivity.this, "网络错误");
                    }

                    @Override
                    protected void onSuccess(ResGetPreConsultUrlBean bean, int code, String msg) {
                        hideLoadingTextDialog();
                        if (bean == null || bean.getData() == null) {
                            CenterToastUtil.showToast(AiWebActivity.this, "网络错误");
                            return;
                        }
                        String preConsultUrl = bean.getData().getUrl();
                        // Joins with & when the URL already has a "?" and with ? otherwise, so
                        // a.html?x=1 becomes a.html?x=1&enter=android and a.html becomes
                        // a.html?enter=android.
                        preConsultUrl += preConsultUrl.contains("?") ? "&" : "?";
                        preConsultUrl += "enter=android";
                        loadPage(preConsultUrl);
                    }
                }));
        tvTitle.setText("智能分诊");
    }

    /**
     * Holds the URL request subscription so onDestroy can dispose it and stop callbacks to a
     * destroyed activity.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }
}
