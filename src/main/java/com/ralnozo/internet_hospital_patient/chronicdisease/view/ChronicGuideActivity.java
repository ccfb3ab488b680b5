/*
 * Shows the chronic-renewal intro screen with a back button and a start button. Start opens
 * ChronicIndexActivity and closes this screen, so backing out of the index does not return here.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;

public class ChronicGuideActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Paints the status bar solid white to match the page.
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    @OnClick({R.id.iv_back, R.id.btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_start:
                startActivity(new Intent(ChronicGuideActivity.this, ChronicIndexActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar title is set in code after super.onCreate, using the same text as the
        // application form's title.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("慢病续方");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.chronic_activity_guide;
    }
}
