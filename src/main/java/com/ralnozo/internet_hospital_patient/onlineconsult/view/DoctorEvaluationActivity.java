/*
 * Shows a doctor's patient evaluations as a web page inside the shared WebViewActivity. onCreate
 * reads the doctor id from the intent. When the id is missing it shows a 参数错误！ (parameter error)
 * toast and closes; otherwise it sets the title to 患者评价 (patient evaluations) and loads the page
 * with the id in its query.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.view;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.global.WebViewActivity;

import java.util.Locale;

public class DoctorEvaluationActivity extends WebViewActivity {

    public static final String EXTRA_DOCTOR_ID = "extra_doctor_id";
    public static final String EXTRA_PATIENT_ID = "extra_patient_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int doctorId = getIntent().getIntExtra(EXTRA_DOCTOR_ID, 0);
        // getIntExtra falls back to 0, so 0 counts as no id supplied. The return stops onCreate
        // before any title or page is set.
        if (doctorId == 0) {
            CenterToastUtil.showToast(this, "参数错误！");
            finish();
            return;
        }
        showTitleAsync("患者评价");

        // %d writes the id in decimal, for example 1024. The fixed Locale keeps the digits
        // independent of the device locale.
        String url = String.format(Locale.CHINA,"https://h5.hospital.example/html5/#/pages/doctor/appraise/patientAppraise?id=%d",
                doctorId);
        loadPage(url);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        }
    }
}
