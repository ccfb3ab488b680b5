/*
 * Shows a small 100dp square loading dialog with an animated image and no darkening of the screen
 * behind. Settings travel through fragment arguments: newInstance writes the message, timeout and
 * cancel flag, and readArguments reads them back. onStart hands the cancel flag and timeout to the
 * base dialog's setDialogCancelable and setTimeout. The animation starts when the dialog is
 * created and is stopped when its view is destroyed.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

/**
 * 不会影响底部元素的可见性
 */
public class DialogLoading extends BaseDialogFragment {
    private boolean isCancelable;
    private long mTime;
    private int textResID;
    private AnimationDrawable drawable;

    /**
     * The message key is written only for a positive id, so readArguments otherwise leaves
     * textResID at 0.
     */
    public static DialogLoading newInstance(int resId, long time, boolean isCancelable) {
        DialogLoading dlg = new DialogLoading();
        Bundle bundle = new Bundle();
        if (resId > 0) {
            bundle.putInt("message", resId);
        }
        bundle.putLong("timeout", time);
        bundle.putBoolean("isCancelable", isCancelable);
        dlg.setArguments(bundle);

        return dlg;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_loading;
    }

    @BindView(R.id.iv_loading_view)
    ImageView ivLoadingView;

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            textResID = args.getInt("message", textResID);
            mTime = args.getLong("timeout", mTime);
            isCancelable = args.getBoolean("isCancelable", true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = DeviceUtil.dip2px(getContext(), 100);
        attributes.height = DeviceUtil.dip2px(getContext(), 100);
        attributes.dimAmount = 0f;//取消Dialog默认的蒙层
        // The dim flag is set while dimAmount is 0, so nothing behind the dialog is darkened.
        attributes.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(attributes);

        // The image's drawable must be an AnimationDrawable, and ivLoadingView must already be
        // bound when this runs.
        drawable = (AnimationDrawable) ivLoadingView.getDrawable();
        drawable.start();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        if (null != drawable && drawable.isRunning()) {
            drawable.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A negative timeout means no limit: it is replaced by Integer.MAX_VALUE and the cancel
        // flag is cleared.
        if (mTime < 0) {
            mTime = Integer.MAX_VALUE;
            isCancelable = false;
        }
        setCancelable(false);
        setDialogCancelable(isCancelable);
        setTimeout(mTime);
    }


    @Override
    public void setCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
    }

    /**
     * Changes only the stored timeout and cancel flag, which onStart reads the next time it runs.
     */
    public void update(int resId, long time, boolean cancelable) {
        mTime = time;
        isCancelable = cancelable;
    }
}
