/*
 * Receives WeChat SDK callbacks in an Activity, passing each delivered intent to the shared API
 * from App, which calls back onReq or onResp. onStart handles the launch intent, and onNewIntent
 * handles any later one. mHandledIntent ensures each intent is handled only once across both
 * paths. onResp turns the result into a toast and/or an EventBus post, then finishes the Activity.
 */
package com.ralnozo.internet_hospital_patient.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralnozo.internet_hospital_patient.common.App;
import com.ralnozo.internet_hospital_patient.common.util.CenterToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

//注意，必须在 wxapi 包名下
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and used as the toast context in onResp.
     */
    private Context mContext;
    /**
     * Compared by reference, not equals, so onStart handles only an intent not yet handed to the
     * SDK.
     */
    private Intent mHandledIntent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with mHandledIntent, so the onStart
        // that follows will not handle it a second time.
        setIntent(intent);
        mHandledIntent = intent;
        try {
            App.getWxApi().handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, then the Activity closes.
        System.out.println(baseReq.toString());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:           //发送成功
                //微信登录
                if (type == 1) {
                    // The cast is valid only because type 1 is the login response; subscribers
                    // receive the auth code as a plain String event.
                    String resultCode = ((SendAuth.Resp) resp).code;
                    EventBus.getDefault().post(resultCode);
                }
                //微信分享
                else if (type == 2) {
                    CenterToastUtil.showToast(mContext, "微信分享成功");
                }
                //支付
                else if (type == 5) {
                    CenterToastUtil.showToast(mContext, "支付成功");
                    // Payment success is signalled by posting Boolean.TRUE, separate from the
                    // login String event.
                    EventBus.getDefault().post(Boolean.TRUE);
                }

                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:      //发送取消
                String cancel = "";
                if (type == 1) {
                    cancel = "取消了微信登录";
                } else if (type == 2) {
                   cancel = "取消了微信分享";
                } else if (type == 5) {
                    cancel = "取消微信支付";
                }
                CenterToastUtil.showToast(mContext, cancel);
                finish();
                break;
            // The message names login whatever the response type.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:      //发送被拒绝
                CenterToastUtil.showToast(mContext, "拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:        //不支持
            case BaseResp.ErrCode.ERR_COMM:             //一般错误
            default:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // On first start mHandledIntent is null, so the launch intent is handled; later
            // restarts with the same intent skip it.
            if (getIntent() != mHandledIntent) {
                mHandledIntent = getIntent();
                App.getWxApi().handleIntent(getIntent(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
