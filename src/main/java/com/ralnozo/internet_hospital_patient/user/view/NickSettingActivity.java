/*
 * A screen for editing a nickname. It fills its text field from the ORIGINAL_NAME intent extra.
 * Submitting a non-empty name returns it to the caller under RESULT_NAME with RESULT_OK. An empty
 * name shows a toast instead, and the delete icon clears the field.
 */
package com.ralnozo.internet_hospital_patient.user.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.evnonor.framework.base.BaseActivity;
import com.evnonor.framework.util.StatusBarUtil;

/**
 * 修改昵称
 */
public class NickSettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_name)
    EditText edtName;

    /**
     * Intent extra keys shared with callers: ORIGINAL_NAME is read on start, RESULT_NAME is
     * written into the result.
     */
    public static final String RESULT_NAME = "result_name";
    public static final String ORIGINAL_NAME = "original_name";

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setStatusBarByPureColor(this, R.color.color_ffffff);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("修改昵称");
        // If the extra is missing, getStringExtra returns null and the field shows as empty.
        String originalName = getIntent().getStringExtra(ORIGINAL_NAME);
        edtName.setText(originalName);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.iv_icon_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving by back sets no result, so the caller receives RESULT_CANCELED and no
                // name.
                onBackPressed();
                break;
            case R.id.btn_submit:
                String name = edtName.getText().toString();
                // Only an empty string is rejected, so a name made only of spaces is returned as
                // typed.
                if (TextUtils.isEmpty(name)) {
                    CenterToastUtil.showToast(this, "昵称不能为空");
                } else {
                    Intent newIntent = new Intent();
                    newIntent.putExtra(RESULT_NAME, name);
                    setResult(Activity.RESULT_OK, newIntent);
                    finish();
                }
                break;
            case R.id.iv_icon_delete:
                edtName.setText("");
                break;
        }
    }
}
