/*
 * Non-cancellable explanation telling the user why microphone, camera, phone-identity and storage
 * access are needed, and asking them to choose 【允许】 in the permission prompts that follow. It
 * sizes and highlights its text the same way PermissionRejectInfoDialog does. Its single button
 * forwards through buttonRight on d when d is non-null and then dismisses.
 */
package com.ralnozo.internet_hospital_patient.permission;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

import java.util.Locale;

public class PermissionTipsDialog extends BaseDialogFragment {
    @BindView(R.id.tv_label_content)
    TextView tvContent;

    /**
     * Supplies the info layout resource this dialog inflates.
     */
    @Override
    protected int h() {
        return R.layout.permission_fragment_dialog_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // Same 263 dp width and zero decor padding as the reject dialog.
        WindowManager.LayoutParams p = b.getAttributes();
        p.width = (int) DeviceUtil.dip2px(getContext(), 263);
        b.getDecorView().setPadding(0, 0, 0, 0);
        b.setAttributes(p);
        // Both cancel paths are disabled, so the button is the only way out.
        setDialogTouchOutsideCancelable(false);
        setDialogCancelable(false);

        SpannableStringBuilder span = new SpannableStringBuilder();
        String nameStr = getResources().getString(R.string.app_name);
        span.append(nameStr ).append("需要获取麦克风、相机、读取手机识别码和存储权限，为保证应用正常使用。\n\n请在之后的权限申请弹窗上放心选择");
        String str = String.format(Locale.CHINA, "【允许】", nameStr);
        span.append(str);
        // Only the bracketed word is coloured: its start is found by subtracting its length from
        // the builder's current length.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_1EBEA0)), span.length() - str.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(span);
    }


    /**
     * Only btn_yes is bound, and the switch ignores any other id.
     */
    @OnClick(R.id.btn_yes)
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                if (d != null) {
                    d.buttonRight(view);
                }
                dismissAllowingStateLoss();
                break;
        }
    }
}
