/*
 * A privacy-permission notice dialog with yes and no buttons, whose clicks are forwarded to an
 * OnClickListener set by the caller. onCreate sets the layout and a transparent window background
 * before wiring the buttons. show then sets the window to 263dp wide and removes the decor view's
 * padding.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.util.DeviceUtil;

/**
 * 说明：隐私说明权限
 */
public class DialogNoticePermission extends Dialog implements View.OnClickListener {


    /**
     * May be null, in which case button clicks do nothing.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickYes(View view);

        void onClickNo(View view);
    }

    public DialogNoticePermission(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_notice_permission);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置背景颜色
        initView();
    }

    private void initView() {
        Button btnNo = findViewById(R.id.btn_no);
        Button btnYes = findViewById(R.id.btn_yes);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
    }


    /**
     * The dialog does not dismiss itself here, so the listener decides whether to close it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_yes:
                if (onClickListener != null) {
                    onClickListener.onClickYes(v);
                }
                break;
            case R.id.btn_no:
                if (onClickListener != null) {
                    onClickListener.onClickNo(v);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void show() {
        // Width and padding are applied after super.show(), so they act on the window as it is
        // shown.
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = (int) DeviceUtil.dip2px(getContext(), 263);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

}
