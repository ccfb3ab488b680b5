/*
 * Bottom sheet offering local and import options plus cancel, reporting the choice as TYPE_LOCAL
 * (1) or TYPE_IMPORT (2) through a callback. It follows the same flow as DialogPictureType:
 * onCreateDialog builds a full-width window at the bottom, 200 tall via dip2px, and
 * DialogPrescriptionImportType_ViewBinding routes the three clicks to onViewClicked. While
 * building the window it also calls setDialogTouchOutsideCancelable(false). Cancel dismisses and
 * then calls dialogCallback.onDismiss itself.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

public class DialogPrescriptionImportType extends BaseDialogFragment {

    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_IMPORT = 2;
    /**
     * This class passes only TYPE_LOCAL or TYPE_IMPORT to its onSelect.
     */
    private DialogPrescriptionImportType.OnSelectPictureTypeCallBack callBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtil.dip2px(getActivity(), 200);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        window.setAttributes(params);
        // Unlike DialogPictureType, this dialog passes false to setDialogTouchOutsideCancelable.
        setDialogTouchOutsideCancelable(false);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chronic_dialog_prescription_import_type;
    }

    /**
     * This id list has to match the three views wired in DialogPrescriptionImportType_ViewBinding.
     */
    @OnClick({R.id.tv_import, R.id.tv_local, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_local:
                if(callBack != null){
                    callBack.onSelect(TYPE_LOCAL);
                }
                dismiss();
                break;
            case R.id.tv_import:
                if(callBack != null){
                    callBack.onSelect(TYPE_IMPORT);
                }
                dismiss();
                break;
            // Only cancel notifies dialogCallback here; the local and import actions do not.
            case R.id.tv_cancel:
                dismiss();
                if(dialogCallback != null){
                    dialogCallback.onDismiss();
                }
                break;
            default:
                break;
        }
    }

    public void setCallBack(DialogPrescriptionImportType.OnSelectPictureTypeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSelectPictureTypeCallBack{
        void onSelect(int pictureType);
    }

}
