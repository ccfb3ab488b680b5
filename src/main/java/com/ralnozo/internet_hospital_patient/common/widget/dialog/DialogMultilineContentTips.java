/*
 * A two-button confirmation dialog that shows a content text and a tips text. The texts and the
 * listener are fixed at construction. onCreate inflates the layout, finds the views and then fills
 * in the texts. Either button dismisses the dialog, and only the positive one calls the listener
 * first.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralnozo.internet_hospital_patient.R;

/**
 * 多行内容、提示和两个按钮
 */
public class DialogMultilineContentTips extends Dialog implements View.OnClickListener {
    private Button btnPositive;
    private Button btnNegative;
    private TextView tvContent;
    private TextView tvTips;

    private final String mContent;
    private final String mTips;
    private final OnDialogClickListener mOnDialogClickListener;

    public DialogMultilineContentTips(Context context, String content, String tips, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.DialogMultiline);
        mContent = content;
        mTips = tips;
        mOnDialogClickListener = onDialogClickListener;
    }

    private void initData() {
        // A null or empty text leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTips)) {
            tvTips.setText(mTips);
        }
    }

    private void initView() {
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);
        tvContent = findViewById(R.id.tv_content);
        tvTips = findViewById(R.id.tv_tips);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The negative button, or any other clicked view, just closes the dialog.
        if (view.getId() == R.id.btn_positive) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onPositiveClick();
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化自定义对话框布局
        setContentView(R.layout.dialog_multiline_layout);
        //设置点击其他地方不消失
        setCanceledOnTouchOutside(false);
        // initView must run after setContentView so the views exist, and before initData, which
        // writes into them.
        initView();
        initData();
    }

    public interface OnDialogClickListener {
        void onPositiveClick();
    }
}
