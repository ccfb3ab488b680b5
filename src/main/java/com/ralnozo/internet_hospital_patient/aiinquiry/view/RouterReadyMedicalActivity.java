/*
 * Receives a doctor's IM id through start() and shows a screen with three buttons. onCreate copies
 * the id from the "bundle_id" extra into doctorImId. The back arrow and the return-to-record
 * button both close the screen.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseActivity;

public class RouterReadyMedicalActivity extends BaseActivity {

    /**
     * Read in onCreate from the "bundle_id" extra that start() writes. It is null when the screen
     * is opened without start().
     */
    private String doctorImId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_router_ready_medical;
    }


    public static void start(Context context, String doctorImId) {
        Intent intent = new Intent(context, RouterReadyMedicalActivity.class);
        intent.putExtra("bundle_id", doctorImId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doctorImId = getIntent().getStringExtra("bundle_id");
    }

    @OnClick({R.id.iv_back, R.id.tv_go_doctor_im, R.id.tv_go_back_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both ids fall through to finish(), so the back arrow and this button act the same.
            case R.id.tv_go_back_record:
                finish();
                break;
            case R.id.tv_go_doctor_im:
                break;
        }
    }
}
