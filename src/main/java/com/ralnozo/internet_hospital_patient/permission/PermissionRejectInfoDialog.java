/*
 * Non-cancellable dialog telling the user which permissions the app wants and where in system
 * settings to enable them. initView sizes the dialog and builds the message, highlighting the
 * settings path. Each of the two buttons forwards the click through buttonLeft or buttonRight on d
 * when d is non-null, then dismisses. The callback installed by PermissionsFragment treats the
 * left button as refusal and the right one as a request to open settings.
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

public class PermissionRejectInfoDialog extends BaseDialogFragment {
    @BindView(R.id.tv_label_content)
    TextView tvContent;

    /**
     * Supplies the layout resource this dialog inflates.
     */
    @Override
    protected int h() {
        return R.layout.permission_fragment_dialog_reject;
    }

    @Override
    protected void initView() {
        super.initView();
        // Width is 263 dp converted to pixels and decor padding is cleared, so the layout itself
        // decides the visible size.
        WindowManager.LayoutParams p = b.getAttributes();
        p.width = (int) DeviceUtil.dip2px(getContext(), 263);
        b.getDecorView().setPadding(0, 0, 0, 0);
        b.setAttributes(p);
        // Neither an outside touch nor back dismisses it, so the user must pick a button.
        setDialogTouchOutsideCancelable(false);
        setDialogCancelable(false);

        SpannableStringBuilder span = new SpannableStringBuilder();
        String nameStr = getResources().getString(R.string.app_name);
        span.append(nameStr ).append("请求使用麦克风、相机、读取手机识别码和存储权限。请在");
        String str = String.format(Locale.CHINA, "【设置-应用-%s-权限】", nameStr);
        span.append(str);
        // The colour covers exactly the settings path just appended: its start is span.length()
        // minus str.length(), so the text appended afterwards stays uncoloured.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_1EBEA0)), span.length() - str.length(), span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append("中开启，以正常使用").append(nameStr);
        tvContent.setText(span);
    }


    @OnClick({R.id.btn_no, R.id.btn_yes})
    public void onDialogViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_no:
                if (d != null) {
                    d.buttonLeft(view);
                }
                // dismissAllowingStateLoss lets the dismiss go through even after the host's state
                // has been saved.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_yes:
                if (d != null) {
                    d.buttonRight(view);
                }
                dismissAllowingStateLoss();
                break;
        }
    }
}
