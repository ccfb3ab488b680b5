/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): the chat client of this process. It talks to the in-process chat server (EMChatServer)
 * instead of a network; login and logout answer at once on the caller's thread, the connection
 * listeners are told on the main thread.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMCallManager callManager = new EMCallManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options;
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    Context getContext() {
        return context;
    }

    public void login(String user, String password, EMCallBack callBack) {
        if (currentUser != null) {
            callBack.onError(EMError.USER_ALREADY_LOGIN, EMError.describe(EMError.USER_ALREADY_LOGIN));
            return;
        }
        int code = EMChatServer.getInstance().login(user, password, this);
        if (code != EMError.EM_NO_ERROR) {
            callBack.onError(code, EMError.describe(code));
            return;
        }
        currentUser = user;
        callBack.onSuccess();
        // The connection comes up after the login, so a listener added in onSuccess hears it too.
        postToListeners(EMError.EM_NO_ERROR);
    }

    /**
     * Ends the session; unbindToken has no meaning without push. Returns EMError.EM_NO_ERROR.
     */
    public int logout(boolean unbindToken) {
        String user = currentUser;
        currentUser = null;
        if (user != null) {
            EMChatServer.getInstance().logout(user, this);
            callManager.endCall();
        }
        return EMError.EM_NO_ERROR;
    }

    /**
     * The server ended this session because the account logged in elsewhere.
     */
    void onLoggedInElsewhere() {
        currentUser = null;
        callManager.endCall();
        postToListeners(EMError.USER_LOGIN_ANOTHER_DEVICE);
    }

    /**
     * The connection dropped as on a network loss; the session is kept, so it connects again.
     */
    void onConnectionLost() {
        postToListeners(EMError.NETWORK_ERROR);
        postToListeners(EMError.EM_NO_ERROR);
    }

    /**
     * EM_NO_ERROR tells the listeners the connection is up, another code that it is down.
     */
    private void postToListeners(final int code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                if (code == EMError.EM_NO_ERROR) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(code);
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
