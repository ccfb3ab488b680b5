/*
 * Shows a bottom sheet that shares a page to WeChat, either as a mini-program card in a chat or as
 * a web link on the timeline. The Builder packs the title, description, thumbnail URL, page URL
 * and mini-program path into the fragment arguments. onCreateDialog copies them back into fields,
 * and both share paths read those fields. A tap goes through onViewClicked, which dismisses the
 * sheet. For a share it then checks that WeChat is installed, loads the thumbnail with Glide, and
 * builds and sends the request once the bitmap arrives. The dismiss callback fires only for
 * cancel.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.App;
import com.ralnozo.internet_hospital_patient.common.Constants;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.ralnozo.internet_hospital_patient.wxapi.WxUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;

public class DialogShare extends BaseDialogFragment {
    /**
     * These share fields stay null until onCreateDialog reads the arguments, and any key the
     * Builder left unset also reads back as null.
     */
    private String shareTitle;
    private String shareContent;
    private String sharePicUrl;
    private String shareUrl;
    private String miniProgramUrl;

    private DialogLoading dialogLoading;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The sheet spans the full width, is 200 dp tall through DeviceUtil.dip2px, sits at the
        // bottom of the screen and uses the bottom-dialog animation style.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DeviceUtil.dip2px(getActivity(), 200);
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
        dialog.getWindow().setAttributes(layoutParams);

        // Without arguments every share field stays null, and both share methods then put those
        // nulls into the message they build.
        Bundle bundle = getArguments();
        if (bundle != null) {
            shareTitle = bundle.getString("shareTitle");
            shareContent = bundle.getString("shareContent");
            sharePicUrl = bundle.getString("sharePicUrl");
            shareUrl = bundle.getString("shareUrl");
            miniProgramUrl = bundle.getString("miniProgramUrl");
        }
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_share;
    }

    /**
     * Each button dismisses the sheet first, and the share work is started afterwards from the
     * same call. Only cancel notifies dialogCallback, so a caller waiting on onDismiss is not told
     * when the user picks a share target.
     */
    @OnClick({R.id.tv_wx_friend, R.id.tv_wx_circle, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wx_friend:
                dismiss();
                shareToFriend();
                break;
            case R.id.tv_wx_circle:
                dismiss();
                shareToCircle();
                break;
            case R.id.tv_cancel:
                dismiss();
                if (dialogCallback != null) {
                    dialogCallback.onDismiss();
                }
                break;
        }
    }

    /**
     * The id is the type tag followed by the current time in milliseconds: "webpage" at 1234567 ms
     * gives "webpage1234567", and a null type gives only the digits. The SDK echoes this value
     * back in its response, so each request can be told apart.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends a mini-program card to a chat. If WeChat is not installed it shows a toast and stops
     * before any image load.
     */
    private void shareToFriend() {
        if (!App.getWxApi().isWXAppInstalled()) {
            CenterToastUtil.showToast(getContext(),"您还未安装微信客户端");
            return;
        }
        // Both listener callbacks return false, so Glide carries on with its normal handling. On
        // failure only the toast appears and no request is sent. On success the bitmap reaches the
        // SimpleTarget below, and the message is built there.
        Glide.with(getContext()).load(sharePicUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                CenterToastUtil.showToast(getContext(),"加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                // The thumbnail bytes come from WxUtil.compressByQuality with 32000 and false as
                // arguments. The request is sent only from this callback, so nothing is shared
                // until the image has loaded.
                byte[] data = WxUtil.compressByQuality(bitmap, 32000, false);
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                // shareUrl is stored as the card's webpageUrl, while miniProgramUrl becomes the
                // path opened inside the mini program.
                miniProgramObject.webpageUrl = shareUrl;
                miniProgramObject.userName = "gh_000000000000";
                // The mini-program type follows Constants.WEIXIN_MINI_PROGRAM_RELEASE: 0 when the
                // flag is true, 1 when it is false.
                if (Constants.WEIXIN_MINI_PROGRAM_RELEASE){
                    miniProgramObject.miniprogramType = 0;
                } else{
                    miniProgramObject.miniprogramType = 1;
                }
                miniProgramObject.path = miniProgramUrl;
                WXMediaMessage mediaMessage = new WXMediaMessage(miniProgramObject);
                mediaMessage.title = shareTitle;
                mediaMessage.description = shareContent;
                mediaMessage.thumbData = data;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = mediaMessage;
                // WXSceneSession targets a single chat conversation. The transaction is tagged
                // "webpage" here as well, even though the object sent is a mini program.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.transaction = buildTransaction("webpage");
                App.getWxApi().sendReq(req);
            }
        });
    }

    /**
     * Uses the same install check and thumbnail load as shareToFriend. The message instead wraps a
     * plain web page object holding shareUrl, so miniProgramUrl is not used on this path.
     */
    private void shareToCircle() {
        if (!App.getWxApi().isWXAppInstalled()) {
            CenterToastUtil.showToast(getContext(),"您还未安装微信客户端");
            return;
        }
        Glide.with(getContext()).load(sharePicUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                CenterToastUtil.showToast(getContext(),"加载失败");
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                return false;
            }
        }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap,GlideAnimation<? super Bitmap> glideAnimation) {
                byte[] data = WxUtil.compressByQuality(bitmap, 32000, false);
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareUrl;
                WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
                mediaMessage.title = shareTitle;
                mediaMessage.description = shareContent;
                mediaMessage.thumbData = data;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.message = mediaMessage;
                // WXSceneTimeline posts to the timeline feed rather than to one chat.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                req.transaction = buildTransaction("webpage");
                App.getWxApi().sendReq(req);
            }
        });
    }

    /**
     * Collects the share values and the dismiss callback. build() creates a new DialogShare,
     * stores the five strings under the exact keys onCreateDialog reads, and passes the callback
     * to setDialogCallback. Each setter returns this for chaining. Values never set are stored as
     * null, and a key spelled differently here would leave its field null without any error.
     */
    public static class Builder{
        private String shareTitle;
        private String shareContent;
        private String sharePicUrl;
        private String shareUrl;
        private String miniProgramUrl;
        private BaseDialogFragment.DialogCallback callback;

        public Builder(){

        }

        public DialogShare build(){
            DialogShare dialogShare = new DialogShare();
            Bundle bundle = new Bundle();
            bundle.putString("shareTitle",shareTitle);
            bundle.putString("shareContent",shareContent);
            bundle.putString("sharePicUrl",sharePicUrl);
            bundle.putString("shareUrl",shareUrl);
            bundle.putString("miniProgramUrl",miniProgramUrl);
            dialogShare.setArguments(bundle);
            dialogShare.setDialogCallback(callback);
            return dialogShare;
        }

        public Builder shareTitle(final String shareTitle){
            this.shareTitle = shareTitle;
            return this;
        }

        public Builder shareContent(final String shareContent){
            this.shareContent = shareContent;
            return this;
        }

        public Builder sharePicUrl(final String sharePicUrl){
            this.sharePicUrl = sharePicUrl;
            return this;
        }

        public Builder shareUrl(final String shareUrl){
            this.shareUrl = shareUrl;
            return this;
        }

        public Builder miniProgramUrl(final String miniProgramUrl){
            this.miniProgramUrl = miniProgramUrl;
            return this;
        }

        public Builder callback(BaseDialogFragment.DialogCallback callback) {
            this.callback = callback;
            return this;
        }

    }
}
