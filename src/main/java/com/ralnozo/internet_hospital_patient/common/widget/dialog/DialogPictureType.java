/*
 * Bottom sheet with take-picture, gallery and cancel actions that reports the chosen source as an
 * int code. onCreateDialog makes the window full width, 200 tall via dip2px, and anchored at the
 * bottom. Clicks on the three views reach onViewClicked through DialogPictureType_ViewBinding. The
 * two source actions call the OnSelectPictureTypeCallBack before dismissing, while cancel
 * dismisses and then calls the inherited dialogCallback's onDismiss directly.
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

public class DialogPictureType extends BaseDialogFragment {

    /**
     * Codes passed to onSelect: 1 for the take-picture view, 2 for the gallery view.
     */
    public static final int TYPE_TAKE_PICTURE = 1;
    public static final int TYPE_GALLERY = 2;
    private OnSelectPictureTypeCallBack callBack;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtil.dip2px(getActivity(), 200);
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        window.setAttributes(params);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_picture_type;
    }

    /**
     * This id list has to match the three views wired in DialogPictureType_ViewBinding.
     */
    @OnClick({R.id.tv_take_picture, R.id.tv_gallery, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_take_picture:
                if(callBack != null){
                    callBack.onSelect(TYPE_TAKE_PICTURE);
                }
                dismiss();
                break;
            case R.id.tv_gallery:
                if(callBack != null){
                    callBack.onSelect(TYPE_GALLERY);
                }
                dismiss();
                break;
            // Only cancel notifies dialogCallback here; the two source actions do not.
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

    public void setCallBack(OnSelectPictureTypeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnSelectPictureTypeCallBack{
        void onSelect(int pictureType);
    }

}
