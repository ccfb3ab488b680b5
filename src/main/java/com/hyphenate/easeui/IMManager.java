/*
 * Wraps the Hyphenate chat SDK behind a lazily created singleton whose session state lives in
 * static fields, so every caller sees the same flags. init must run first: it stores the
 * application context and sets up EaseUI, call receivers, call options, the notification and
 * settings providers, the global message listener and the user-profile provider, and it does this
 * only once. login then ends any existing session, signs in, attaches a connection listener, loads
 * groups and conversations, and reports back on the given Activity's UI thread. Incoming messages
 * fill userMap with nicknames and avatars, which the profile provider returns to EaseUI. A
 * disconnect with code 206 runs a forced logout and sends a local broadcast.
 */
package com.hyphenate.easeui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.receiver.CallReceiver;
import com.hyphenate.easeui.receiver.HeadsetReceiver;
import com.hyphenate.easeui.ui.im.ChatActivity;
import com.hyphenate.easeui.utils.PreferenceManager;
import com.hyphenate.util.EMLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM初始化
 */
public class IMManager {

    private static final String TAG = "IMManager";

    public static final String EXT_EXT_KEY = "tips";
    public static final String EXT_NICKNAME_KEY = "nickName";
    public static final String EXT_AVATAR_KEY = "icon";

    /**
     * Assigned in init and later used to register receivers and to get the LocalBroadcastManager
     * in kickLogOut. Those paths break with a null context if init was never called with a valid
     * app key.
     */
    private static Context appContext;
    private static volatile IMManager instance;
    /**
     * Written by the message listener through setUserMap and read by the profile provider, so the
     * map is synchronized.
     */
    private static final Map<String, EaseUser> userMap = Collections.synchronizedMap(new HashMap<String, EaseUser>());
    /**
     * Set to true only at the end of a successful init; it stops a second init from registering
     * receivers and listeners again.
     */
    private static boolean isSDKInit = false; //SDK是否完成初始化
    private static boolean isNeedNotify = true; //是否需要提示通知
    private static String currentUserName = null; //当前用户名
    private static String currentUserAvatar = null; //当前用户头像
    private static boolean isLogIn = false; //是否已经登陆IM.
    private static boolean isKickOut = false; //是否为被踢状态

    public boolean isVideoCalling;
    public boolean isVoiceCalling;
    private OnVideoCallConnectedListener mOnVideoCallConnectedListener;//开始录制回调
    private EMConnectionListener mConnectionListener;

    private IMManager(){}

    /**
     * Double-checked locking relies on instance being volatile, so no thread sees a partly built
     * object.
     */
    public static IMManager getInstance(){
        if (instance == null){
            synchronized (IMManager.class){
                if (instance == null){
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    public void login(final String userName, String passWord, final Activity context, final OnImLoginListener onImLoginListener){
        Log.e(TAG,"IM登陆开始");
		// Validation errors are reported synchronously on the caller's thread, and
		// onImLoginListener must be non-null.
		if (TextUtils.isEmpty(userName)) {
		    onImLoginListener.onError(-1,"IM账户为空");
			return;
		}
		if (TextUtils.isEmpty(passWord)) {
		    onImLoginListener.onError(-1,"IM密码为空");
			return;
		}
		// Ends any previous session before signing in, so switching accounts does not overlap two
		// sessions.
		EMClient.getInstance().logout(true);
        EMClient.getInstance().login(userName, passWord, new EMCallBack() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "IM登陆成功");
                isLogIn = true;
                // The connection listener is attached only after a successful login, so kick
                // detection is active only while signed in.
                registerConnectionListener();
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // SDK callbacks are forwarded through the Activity's runOnUiThread, so listeners
                // can touch views directly.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImLoginListener.onSuccess();
                    }
                });
            }

            @Override
            public void onProgress(int i, String s) {

            }

            @Override
            public void onError(final int i, final String s) {
                isLogIn = false;
                Log.e(TAG, String.format("IM登陆失败: i :%d , s:%s", i, s));
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onImLoginListener.onError(i,s);
                    }
                });
            }
        });
    }

    public void init(Context context, String appKey, EaseNotifier.EaseNotificationInfoProvider notificationInfoProvider){
        if (TextUtils.isEmpty(appKey)){
            Log.d(TAG, "IM初始化失败");
            isSDKInit = false;
            return;
        }
        // The context is stored before the isSDKInit check, so a repeated call replaces the
        // context even though setup is skipped.
        appContext = context;
        if (isSDKInit){
            return;
        }
        // 初始化SharedPreferences
        PreferenceManager.init(context);
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        // 需要已读回执
        options.setRequireAck(true);
        // 不需要送达回执
        options.setRequireDeliveryAck(false);
        options.setAppKey(appKey);
        EaseUI easeUI;
        easeUI = EaseUI.getInstance();
        easeUI.init(context, options);
        // These steps must follow the appContext assignment and easeUI.init, because they use that
        // context and EaseUI.getInstance().
        initCall();
        setCallOptions();
        initSettingProvider();
        initNotificationProvider(notificationInfoProvider);
        initMessageListener();
        initUserProvider();
        isSDKInit = true;
    }

    public void sendBusinessMsg(String user, String tips) {
        // Sends a custom message whose params carry tips plus the sender's current name and
        // avatar. These are null until set and empty strings after logout.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody customMessageBody = new EMCustomMessageBody(EXT_EXT_KEY);
        Map<String, String> params = new HashMap<>();
        params.put(EXT_EXT_KEY, tips);
        params.put(EXT_NICKNAME_KEY, getCurrentUserName());
        params.put(EXT_AVATAR_KEY, getCurrentUserAvatar());
        customMessageBody.setParams(params);
        message.addBody(customMessageBody);
        message.setTo(user);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private void initCall(){
        // The receiver listens for the SDK's incoming-call broadcast action. Because of the
        // isSDKInit guard it is registered once per process.
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        CallReceiver callReceiver = new CallReceiver();
        appContext.registerReceiver(callReceiver,callFilter);
    }

    private void initSettingProvider(){
        EaseUI.getInstance().setSettingsProvider(new EaseUI.EaseSettingsProvider() {
            @Override
            public boolean isMsgNotifyAllowed(EMMessage message) {
                // isNeedNotify is read on each message, so setIsNeedNotify takes effect at once.
                // Sound, vibration and the speaker are always allowed.
                return isNeedNotify;
            }
            @Override
            public boolean isMsgSoundAllowed(EMMessage message) {
                return true;
            }
            @Override
            public boolean isMsgVibrateAllowed(EMMessage message) {
                return true;
            }
            @Override
            public boolean isSpeakerOpened() {
                return true;
            }
        });
    }

    private void initNotificationProvider(EaseNotifier.EaseNotificationInfoProvider notificationInfoProvider){
        //设置自定义的通知信息provider
        if (notificationInfoProvider != null) {
            EaseUI.getInstance().getNotifier().setNotificationInfoProvider(notificationInfoProvider);
        }
    }

    private void initMessageListener(){
        //设置全局监听
        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "onMessageReceived id : " + message.getMsgId());
                    EMLog.d(TAG, "onMessageReceived: " + message.getType());
                    // 获取自定义属性
                    Map<String, Object> ext = message.ext();
                    // The casts assume both ext values, when present, are strings. A cache entry
                    // is stored under the conversation id when either value is non-empty.
                    String nickName = (String) ext.get(EXT_NICKNAME_KEY);
                    String avatar = (String) ext.get(EXT_AVATAR_KEY);
                    if (!TextUtils.isEmpty(nickName) || !TextUtils.isEmpty(avatar)){
                        setUserMap(message.conversationId() ,nickName ,avatar);
                    }
                    // 应用在后台，不需要刷新UI,通知栏提示即可
                    if (!EaseUI.getInstance().hasForegroundActivies()) {
                        EaseUI.getInstance().getNotifier().notify(message);
                    }
                }
            }
            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    //get message body
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    final String action = cmdMsgBody.action();//获取自定义action
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", action, message.toString()));
                }
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                EMLog.d(TAG,"onMessageRead");
            }
            @Override
            public void onMessageDelivered(List<EMMessage> message) {
            }
            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
            }
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                EMLog.d(TAG,"change:");
                EMLog.d(TAG,"change:" + change);
            }
        });
    }

    private void initUserProvider(){
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                // Returns null for users never seen in an incoming message or in setUserMap.
                return userMap.get(username);
            }
        });
    }

    private void registerConnectionListener(){
        // Removes the previous listener first, so repeated logins do not stack several listeners
        // that would each react to one disconnect.
        if (mConnectionListener != null) {
            EMClient.getInstance().removeConnectionListener(mConnectionListener);
        }
        mConnectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
                // A successful reconnect clears the kicked-out flag.
                IMManager.isKickOut = false;
                Log.e(TAG, "EMConnectionListener-onConnected");
            }
            @Override
            public void onDisconnected(int i) {
                Log.e(TAG, "EMConnectionListener-onDisconnect:i -> " + i);
                // 从其连接的另一个设备 被踢
                if (i == 206){
                    kickLogOut();
                }
            }
        };
        EMClient.getInstance().addConnectionListener(mConnectionListener);
    }

    public void logout(){
        // Does nothing unless a login succeeded. Clearing name and avatar to empty strings affects
        // later sendBusinessMsg params.
        if (isLogIn){
            EMClient.getInstance().logout(false);
            setCurrentUserName("");
            setCurrentUserAvatar("");
            isLogIn = false;
        }
    }

    /**
     * calloptions  设置
     */
    private void setCallOptions(){
        // Server recording is always on and stream merging is always off, whatever was stored
        // before.
        PreferenceManager.getInstance().setRecordOnServer(true);
        PreferenceManager.getInstance().setMergeStream(false);
        // 耳机插入广播
        HeadsetReceiver headsetReceiver = new HeadsetReceiver();
        IntentFilter headsetMiddleFilter = new IntentFilter(
                Intent.ACTION_HEADSET_PLUG);
        appContext.registerReceiver(headsetReceiver, headsetMiddleFilter);
        int minVideoRate = PreferenceManager.getInstance().getCallMinVideoKbps();
        // A stored value of -1 means unset, so the SDK default for that option is left as is.
        if (minVideoRate != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMinVideoKbps(minVideoRate);
        }

        int maxVideoRate = PreferenceManager.getInstance().getCallMaxVideoKbps();
        if (maxVideoRate != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoKbps(maxVideoRate);
        }

        int maxFrameRate = PreferenceManager.getInstance().getCallMaxFrameRate();
        if (maxFrameRate != -1) {
            EMClient.getInstance().callManager().getCallOptions().setMaxVideoFrameRate(maxFrameRate);
        }
        int audioSampleRate = PreferenceManager.getInstance().getCallAudioSampleRate();
        if(audioSampleRate != -1){
            EMClient.getInstance().callManager().getCallOptions().setAudioSampleRate(audioSampleRate);
        }

        String fixBackCameraResolution = PreferenceManager.getInstance().getCallBackCameraResolution();
        // An empty back-camera resolution falls back to the front-camera value.
        if(fixBackCameraResolution.equals("")) {
            fixBackCameraResolution = PreferenceManager.getInstance().getCallFrontCameraResolution();
        }
        // Expects "WIDTHxHEIGHT". For example, "640x480" gives width 640 and height 480. Any other
        // shape is ignored, and non-numeric parts are caught and logged.
        String[] wh = fixBackCameraResolution.split("x");
        if(wh.length == 2){
            try{
                EMClient.getInstance().callManager().getCallOptions().setVideoResolution(new Integer(wh[0]), new Integer(wh[1]));
            }catch(Exception e) {
                e.printStackTrace();
            }
        }

        boolean enableFixedVideoResolution = PreferenceManager.getInstance().isCallFixedVideoResolution();
        EMClient.getInstance().callManager().getCallOptions().enableFixedVideoResolution(enableFixedVideoResolution);;

        EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(PreferenceManager.getInstance().isPushCall());

        EMClient.getInstance().callManager().getCallOptions().setClarityFirst(true);

        // The audio sample rate is read again, and 16000 is used when it is unset, so the external
        // audio parameters always get a concrete rate.
        int reso = PreferenceManager.getInstance().getCallAudioSampleRate();
        if(reso == -1)
            reso = 16000;
        boolean externalInputEnable = PreferenceManager.getInstance().isExternalAudioInputResolution();
        EMClient.getInstance().callManager().getCallOptions().setExternalAudioParam(externalInputEnable,reso,1);
    }

    public void startChat(Context context,String userId, boolean chatStatus){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chatStatus", chatStatus);
        // businessStatus is always false from this entry point; only userId and chatStatus vary.
        intent.putExtra("businessStatus",false);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    private void kickLogOut(){
        // The flag is set before the broadcast so that receivers calling isIsKickOut already see
        // true.
        isKickOut = true;
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(appContext);
        Intent intent = new Intent("com.action.im_logout");
        intent.putExtra("data", "IMManage，测试用");
        broadcastManager.sendBroadcast(intent);
        // logout only acts if isLogIn is true, so a kick after a local logout only sends the
        // broadcast.
        logout();
    }

    public String getCurrentUserName(){
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName){
        IMManager.currentUserName = currentUserName;
    }

    public String getCurrentUserAvatar(){
        return currentUserAvatar;
    }

    public void setCurrentUserAvatar(String currentUserAvatar){
        IMManager.currentUserAvatar = currentUserAvatar;
    }

    public static boolean isIsKickOut(){
        return isKickOut;
    }

    public boolean isIsLogIn() {
        return isLogIn;
    }

    public interface OnImLoginListener{
        void onSuccess();
        void onError(int i,String s);
    }

    public interface OnVideoCallConnectedListener{
        void onConnected(String data);
    }

    /**
     * 设置视频通话数据
     * @param data 通话中的数据
     */
    public void pushRecordData(String data){
        // Without a registered listener the data is dropped. Only one listener is kept, and
        // setOnVideoCallConnectedListener replaces it.
        if (mOnVideoCallConnectedListener != null){
            mOnVideoCallConnectedListener.onConnected(data);
        }
    }

    public void setOnVideoCallConnectedListener(OnVideoCallConnectedListener listener){
        mOnVideoCallConnectedListener = listener;
    }

    public void setIsNeedNotify(boolean isNeedNotify){
        IMManager.isNeedNotify = isNeedNotify;
    }

    /**
     * Builds the user from nickName and overwrites any earlier entry for the same conversation id.
     */
    public void setUserMap(String conversationId , String nickName , String avatar){
        EaseUser user = new EaseUser(nickName);
        user.setAvatar(avatar);
        userMap.put(conversationId ,user);
    }
}
