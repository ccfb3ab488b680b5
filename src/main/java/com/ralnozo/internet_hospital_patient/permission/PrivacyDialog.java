/*
 * Shows a fixed-width dialog with the user agreement and privacy policy in a scrolling text view,
 * plus a line whose bracketed title opens UserServiceContractActivity. initView sizes the window,
 * builds the styled link and fills both TextViews, so those views must already be bound when it
 * runs. Accepting notifies dialogCallback and dismisses the dialog, while declining dismisses it
 * and ends the process.
 */
package com.ralnozo.internet_hospital_patient.permission;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.widget.CustomLinkMovementMethod;
import com.ralnozo.internet_hospital_patient.user.view.UserServiceContractActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

public class PrivacyDialog extends BaseDialogFragment {

    /**
     * Both fields are assigned by PrivacyDialog_ViewBinding and set back to null by its unbind, so
     * they hold views only between those two points.
     */
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_label_content)
    TextView tvLabelContent;

    private final String contract1Str = "用户协议：\n"
            + "欢迎您与安心健康服务提供者（以下简称“我们”）签署本《安心健康用户注册及服务协议》（以下简称“本协议”）并使用安心健康各项服务。本协议对您与安心健康具有同等法律效力。\n"
            + "本协议适用于安心健康的互联网电子服务或商品（以下简称“本服务”）。如我们及/或关联公司（范围详见定义部分）的互联网电子服务或商品中使用了安心健康提供的互联网电子服务或商品（例如直接使用安心健康账户登录）但未设独立用户注册及/或服务协议的，则本协议同样适用于该部分互联网电子服务或商品。\n"
            + "您在点击同意本协议之前，请务必审慎阅读、充分理解本协议各条款内容，特别是免除或者限制责任的条款、法律适用和争议解决条款，以及其他以粗体标识的涉及用户核心利益的重要条款。一旦您开始使用安心健康互联网电子服务或商品，将被视为对本协议内容的接受和认可。\n"
            + "如对本协议内容有任何疑问、意见或建议，您可通过客服中心热线（+86 13000000000）与我们联系。\n";

    /**
     * Begins with a newline so that, appended straight after contract1Str, which already ends in
     * one, a blank line separates the two sections.
     */
    private final String contract2Str = "\n隐私政策：\n"
            + "1. 本政策仅适用于安心健康APP软件的运营主体及安心健康客户端服务可能存在的运营关联单位，具体指安心健康服务中心及其关联公司（以下统称“安心健康”）。使用安心健康相关客户端服务的使用人在本政策中称为“用户”，或称为“您”。\n"
            + "2. 请您在使用安心健康客户端的各项产品及服务前，仔细阅读并充分理解本隐私保护政策注册协议，重点内容我们已经用粗体表示，请您特别关注。您在点击“确认”按钮后，本政策即构成对双方有约束力的法律文件，即表示您同意安心健康按照本政策收集、使用、处理和存储您的相关信息。 如果您对本隐私政策有任何疑问、意见或建议，可通过本政策第8条提供的联系方式与我们联系。\n"
            + "3. 安心健康深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。";


    @Override
    protected void initView() {
        super.initView();
        // Only the width is changed: 280 goes through DeviceUtil.dip2px and the multiply by 1.0f
        // leaves that result as it is; clearing the decor view's padding lets the content fill
        // that width.
        WindowManager.LayoutParams p = window.getAttributes();
        int dp = DeviceUtil.dip2px(getContext(), 280);
        p.width = (int) (dp * 1.0f);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(p);

        setDialogTouchOutsideCancelable(false);
        setDialogCancelable(false);


        // A tap opens UserServiceContractActivity, started from the tapped view's context with an
        // Intent built on the host activity.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                widget.getContext().startActivity(new Intent(getActivity(), UserServiceContractActivity.class));
            }

            // Left empty so ClickableSpan's default link colour and underline are not applied, and
            // the text colour comes only from colorSpan.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1EBEA0));
        // Index 5 is the opening 《 and 19 the closing 》, so with an exclusive end, characters 5
        // through 18 get both spans.
        SpannableString contractText = new SpannableString("阅读完整版《安心健康用户协议和隐私政策》");
        // colour and link the bracketed title, without the closing bracket
        contractText.setSpan(colorSpan, 5, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contractText.setSpan(clickSpan, 5, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The shared CustomLinkMovementMethod instance is attached as a touch listener instead of
        // a movement method, and it is what must pass taps to the ClickableSpan.
        tvContract.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvContract.setText(contractText);

        // The %s%s format joins the two texts unchanged, and the scrolling movement method lets
        // the long result scroll inside its TextView.
        tvLabelContent.setText(String.format("%s%s", contract1Str, contract2Str));
        tvLabelContent.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.permission_fragment_dialog_privacy;
    }

    /**
     * The binding class sends clicks from both buttons here, and the view id tells them apart.
     */
    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_yes) {
            // The callback may be unset, so a null check guards it, and it runs before the dialog
            // is dismissed.
            if (dialogCallback != null) {
                dialogCallback.buttonRight(view);
            }
            // Unlike dismiss, this does not throw if the fragment state has already been saved.
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.btn_no) {
            // declining the policy closes the app
            dismissAllowingStateLoss();
            // Ends the process with status 0 right after the dismiss is requested, and no callback
            // is notified on this path.
            System.exit(0);
        }
    }
}
