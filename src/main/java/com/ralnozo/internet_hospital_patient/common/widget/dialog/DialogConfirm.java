/*
 * Two-button confirm dialog fragment. Builder stores the labels, title, content, line spacing and
 * gravity in the argument Bundle and hands the callback and cancel flags to the base class.
 * readArguments restores the fields from the Bundle. initView then sizes the window and applies
 * the buttons, title and content. Each button is hidden independently when its label is empty.
 * Either tap reports through the callback, the negative button as buttonLeft and the positive
 * button as buttonRight, and then closes the dialog.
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

public class DialogConfirm extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * 右边按钮
     */
    @BindView(R.id.btn_positive)
    Button btnPositive;
    /**
     * 左边按钮
     */
    @BindView(R.id.btn_negative)
    Button btnNegative;

    @BindView(R.id.ctl_bg)
    ConstraintLayout ctlBg;

    /**
     * leftMenu labels btnNegative and rightMenu labels btnPositive. Builder sets them through
     * negativeMenuText and positiveMenuText respectively.
     */
    private CharSequence leftMenu;
    private CharSequence rightMenu;
    private CharSequence title;
    private CharSequence content;
    private float contentLineSpacingExtra;
    private float contentLineSpacingMultiplier;
    private int contentAlignGravity;

    @Override
    protected void readArguments() {
        super.readArguments();
        Bundle arguments = getArguments();
        // With no Bundle the fields keep their defaults. Absent keys read as null, 0f and 0, and a
        // gravity of 0 is Gravity.NO_GRAVITY.
        if (arguments != null) {
            leftMenu = arguments.getCharSequence("leftMenu");
            rightMenu = arguments.getCharSequence("rightMenu");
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
            // Width is 80% of the value DeviceUtil.getWidth reports, cut to an int. For example,
            // 720 becomes 576.
            attributes.width = (int) (DeviceUtil.getWidth(getContext()) * 0.8f);
            window.setAttributes(attributes);
        }

        // All three methods need the bound views and the fields from readArguments, so they run
        // only after both are set.
        applyMenus();
        applyTitle();
        applyContent();
    }

    protected void applyContent() {
        // Both values must be zero or more for either to apply. For example, extra 4 with
        // multiplier 1.2 is applied, while multiplier -1 leaves the layout's spacing untouched.
        // The Builder defaults of 0 and 1 give normal spacing.
        if (contentLineSpacingExtra >= 0 && contentLineSpacingMultiplier >= 0) {
            tvContent.setLineSpacing(contentLineSpacingExtra, contentLineSpacingMultiplier);
        }
        tvContent.setGravity(contentAlignGravity);
        // Null or empty content keeps the layout's own text.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
    }

    protected void applyMenus() {
        // The buttons are handled separately. With only positiveMenuText set, a single positive
        // button shows. With neither set, no button is shown.
        if (!TextUtils.isEmpty(rightMenu)) {
            btnPositive.setText(rightMenu);
        } else {
            btnPositive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftMenu)) {
            btnNegative.setText(leftMenu);
        } else {
            btnNegative.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onDialogViewClick(View v) {
        // The negative button maps to buttonLeft and the positive button to buttonRight. The
        // callback runs before dismissAllowingStateLoss, and the dialog closes even with no
        // callback. Closing still works after the host's state has been saved.
        switch (v.getId()) {
            case R.id.btn_negative:
                if (dialogCallback != null) {
                    dialogCallback.buttonLeft(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_positive:
                if (dialogCallback != null) {
                    dialogCallback.buttonRight(v);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    protected void applyTitle() {
        // An empty title hides the title view and zeroes the content's top margin. This cast
        // requires tvContent to sit in a ConstraintLayout.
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
        return R.layout.fragment_dialog_confirm;
    }

    /**
     * Chainable builder: setters return this, and each build call makes a fresh DialogConfirm.
     */
    public static class Builder {
        private CharSequence leftMenu;
        private CharSequence rightMenu;
        private CharSequence title;
        private CharSequence content;
        private boolean outsideCancelable, pressBackCancelable;
        private DialogCallback callback;
        private float contentLineSpacingExtra = 0; // 额外行距
        private float contentLineSpacingMultiplier = 1f; // 倍数行距
        private int contentAlignGravity = Gravity.CENTER;

        public Builder() {
            // Back-key and outside-touch cancelling both start enabled.
            outsideCancelable = pressBackCancelable = true;
        }

        /**
         * Takes the labels, title, content, cancel flags and callback from the given builder.
         * Spacing and gravity stay at this builder's defaults.
         */
        public Builder(@NonNull Builder builder) {
            this.leftMenu = builder.leftMenu;
            this.rightMenu = builder.rightMenu;
            this.title = builder.title;
            this.content = builder.content;
            this.outsideCancelable = builder.outsideCancelable;
            this.pressBackCancelable = builder.pressBackCancelable;
            this.callback = builder.callback;
        }

        public DialogConfirm build() {
            DialogConfirm dialogConfirm = new DialogConfirm();
            Bundle bundle = new Bundle();
            bundle.putCharSequence("leftMenu", leftMenu);
            bundle.putCharSequence("rightMenu", rightMenu);
            bundle.putCharSequence("title", title);
            bundle.putCharSequence("content", content);
            bundle.putFloat("contentLineSpacingExtra", contentLineSpacingExtra);
            bundle.putFloat("contentLineSpacingMultiplier", contentLineSpacingMultiplier);
            bundle.putInt("contentAlignGravity", contentAlignGravity);
            dialogConfirm.setArguments(bundle);
            // The callback and cancel flags bypass the Bundle and go to the base class setters.
            dialogConfirm.setDialogCallback(callback);
            dialogConfirm.setDialogCancelable(pressBackCancelable);
            dialogConfirm.setDialogTouchOutsideCancelable(outsideCancelable);
            return dialogConfirm;
        }

        public Builder callback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder negativeMenuText(CharSequence leftMenu) {
            this.leftMenu = leftMenu;
            return this;
        }

        public Builder positiveMenuText(CharSequence rightMenu) {
            this.rightMenu = rightMenu;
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
