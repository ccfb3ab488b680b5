/*
 * Alert dialog fragment with a single optional confirm button. Builder packs the text, line
 * spacing and gravity into the argument Bundle and passes the callback and cancel flags straight
 * to the base class. readArguments copies the Bundle back into fields. initView then sizes the
 * window and applies the button, title and content in turn. Keeping these settings in fragment
 * arguments lets them be read again when the fragment is recreated. Tapping confirm reports
 * through the callback's buttonRight and then closes the dialog.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

public class DialogAlert extends BaseDialogFragment {
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private CharSequence confirmMenu;
    private CharSequence title;
    private CharSequence content;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle arguments = getArguments();
        // Without a Bundle every field keeps its default. A missing key reads as null, 0f or 0,
        // and a gravity of 0 is Gravity.NO_GRAVITY.
        if (arguments != null) {
            confirmMenu = arguments.getCharSequence("confirmMenu");
            title = arguments.getCharSequence("title");
            content = arguments.getCharSequence("content");
            contentLineSpacingExtra = arguments.getFloat("contentLineSpacingExtra");
            contentLineSpacingMultiplier = arguments.getFloat("contentLineSpacingMultiplier");
            contentAlignGravity = arguments.getInt("contentAlignGravity");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog width is 80% of what DeviceUtil.getWidth reports, truncated to an int.
            // For example, 1080 gives 864.
            attributes.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            window.setAttributes(attributes);
        }

        // These read the fields filled in readArguments and the views bound to this fragment, so
        // both must be in place first.
        applyConfirmButton();
        applyTitle();
        applyContent();
    }

    protected void applyContent() {
        // Spacing is applied only when neither value is negative. Builder defaults of 0 extra and
        // multiplier 1 give setLineSpacing(0, 1), which is plain single spacing. A multiplier of
        // -1 skips the call entirely.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        tvContent.setGravity(contentAlignGravity);
        // Null or empty content leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    protected void applyConfirmButton() {
        // The divider is shown or hidden together with the button. A null or empty label therefore
        // leaves a dialog with no button and no divider line.
        if (!TextUtils.isEmpty(confirmMenu)) {
            divider.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(confirmMenu);
        } else {
            divider.setVisibility(View.GONE);
            // hide buttons
            btnConfirm.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_confirm})
    public void onDialogViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The callback runs before the dismiss, and the dialog closes whether or not a
                // callback was set. dismissAllowingStateLoss avoids the exception a plain dismiss
                // throws once the host's state has been saved.
                if (dialogCallback != null) {
                    dialogCallback.buttonRight(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    protected void applyTitle() {
        // With no title, the title view is removed and the content's top margin is set to 0 so the
        // content starts at the top. The cast requires tvContent's parent in the layout to be a
        // ConstraintLayout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvContent.getLayoutParams();
            params.topMargin = 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_alert;
    }

    /**
     * Fluent builder: each setter returns the same Builder so calls chain, and each build call
     * creates a new DialogAlert from the current values.
     */
    public static class Builder {
        private CharSequence confirmMenu;
        private CharSequence title;
        private CharSequence content;
        private boolean outsideCancelable, pressBackCancelable;
        private DialogCallback callback;
        private float contentLineSpacingExtra = 0; // 额外行距
        private float contentLineSpacingMultiplier = 1f; // 倍数行距
        private int contentAlignGravity = Gravity.CENTER;

        public Builder() {
            // A new builder defaults to both back-key and outside-touch cancelling being enabled.
            outsideCancelable = pressBackCancelable = true;
        }

        /**
         * Copies the text, cancel flags and callback from the source builder. Line spacing and
         * gravity keep this builder's field defaults.
         */
        public Builder(@NonNull Builder builder) {
            this.confirmMenu = builder.confirmMenu;
            this.title = builder.title;
            this.content = builder.content;
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;
        }

        public DialogAlert build() {
            DialogAlert dialogAlert = new DialogAlert();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("confirmMenu", confirmMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            dialogAlert.setArguments(bundle);
            // The callback and cancel flags are set on the fragment directly rather than put into
            // the Bundle.
            dialogAlert.setDialogCallback(callback);
            dialogAlert.setDialogCancelable(pressBackCancelable);
            dialogAlert.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialogAlert;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder confirmMenuText(CharSequence confirmMenu) {
            this.confirmMenu = confirmMenu;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder outsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder pressBackCancelable(boolean pressBackCancelable) {
            this.pressBackCancelable = pressBackCancelable;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContentLineSpacingExtra(float contentLineSpacingExtra) {
            this.contentLineSpacingExtra = contentLineSpacingExtra;
            return this;
        }

        public Builder contentLineSpacingMultiplier(float contentLineSpacingMultiplier) {
            this.contentLineSpacingMultiplier = contentLineSpacingMultiplier;
            return this;
        }

        public Builder contentAlignGravity(int gravity) {
            this.contentAlignGravity = gravity;
            return this;
        }
    }
}
