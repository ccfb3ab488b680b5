/*
 * Keeps the logged-in user's id, profile, chat credentials and REST token as static strings backed
 * by shared preferences. Each getter returns the in-memory value and reloads it from its
 * preference key only when that value is null or empty. The persisting setters write both places.
 * clearAccount blanks all eight values through those setters, so they stay cleared after a
 * restart, while setCacheToken changes memory only.
 */
package com.ralnozo.internet_hospital_patient.common;

import android.text.TextUtils;

import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.util.SharedPreUtil;

public class UserManager {

    /**
     * An empty string means not loaded yet, which is why every getter falls back to the stored
     * preference when its field is empty.
     */
    private static String userId = "";
    private static String avatar = "";
    private static String imAppKey = "";
    private static String imAccount = "";
    private static String imPassword = "";
    private static String restToken = "";
    private static String restAccount = "";
    private static String nickName = "";

    /**
     * Private, so the holder below is the only source of an instance; the state itself is static
     * and shared by every caller.
     */
    private UserManager() {
    }

    /**
     * The holder class is loaded on the first call to get(), which creates the single instance
     * lazily without explicit locking.
     */
    private static class UserManagerWrapper {
        private final static UserManager mInstance = new UserManager();
    }

    public static UserManager get() {
        return UserManagerWrapper.mInstance;
    }

    /**
     * Uses the persisting setters, including setToken rather than setCacheToken, so the stored
     * token is cleared as well.
     */
    public void clearAccount() {
        setImAppKey("");
        setImAccount("");
        setIMPassword("");
        setToken("");
        setRestAccount("");
        setNickName("");
        setAvatar("");
        setUserId("");
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar =
                    SharedPreUtil.getString(BaseApplication.getContext(),
                            "avatar", "");
        }
        return avatar;
    }

    public String getIMAccount() {
        if (TextUtils.isEmpty(imAccount)) {
            imAccount = SharedPreUtil.getString(BaseApplication.getContext(),
                    "im_account", "");
        }
        return imAccount;
    }

    public String getImAppKey() {
        if (TextUtils.isEmpty(imAppKey)) {
            imAppKey =
                    SharedPreUtil.getString(BaseApplication.getContext(),
                            "im_app_key", "");
        }
        return imAppKey;
    }

    public String getImPassword() {
        if (TextUtils.isEmpty(imPassword)) {
            imPassword =
                    SharedPreUtil.getString(BaseApplication.getContext(),
                            "im_password", "");
        }
        return imPassword;
    }

    public String getNickName() {
        if (TextUtils.isEmpty(nickName)) {
            nickName = SharedPreUtil.getString(BaseApplication.getContext(),
                    "nickName", "");
        }
        return nickName;
    }

    public String getRestAccount() {
        if (TextUtils.isEmpty(restAccount)) {
            restAccount = SharedPreUtil.getString(BaseApplication.getContext(),
                    "rest_account", "");
        }
        return restAccount;
    }

    /**
     * TokenClient.TokenInterceptor calls this for every request, so an empty result means requests
     * go out without an Authorization header.
     */
    public String getToken() {
        if (TextUtils.isEmpty(restToken)) {
            restToken =
                    SharedPreUtil.getString(BaseApplication.getContext(),
                            "sp_token", "");
        }
        return restToken;
    }

    public String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = SharedPreUtil.getString(BaseApplication.getContext(),
                    "sp_userId", "");
        }

        return userId;
    }

    public void setAvatar(String avatar) {
        UserManager.avatar = avatar;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "avatar", avatar);
    }

    /**
     * Sets memory only. After the process restarts, or once this value is set to "", getToken
     * returns the stored "sp_token" again. Example: after setToken("a") then setCacheToken("b"),
     * getToken returns "b" until the process ends, then "a".
     */
    public void setCacheToken(String token) {
        UserManager.restToken = token;
    }

    /**
     * The cache and the "im_password" preference receive the same value, so a later getImPassword
     * returns it without reloading unless it is empty.
     */
    public void setIMPassword(String password) {
        imPassword = password;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "im_password", imPassword);
    }

    /**
     * 设置登陆后保存到全局静态变量中的用户账号，供聊天账号使用
     */
    public void setImAccount(String account) {
        imAccount = account;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "im_account", account);
    }

    /**
     * 设置登陆后的app key
     */
    public void setImAppKey(String imAppKey) {
        UserManager.imAppKey = imAppKey;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "im_app_key", imAppKey);
    }

    public void setNickName(String nickName) {
        UserManager.nickName = nickName;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "nickName", nickName);
    }

    public void setRestAccount(String account) {
        restAccount = account;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "rest_account", account);
    }

    public void setToken(String token) {
        UserManager.restToken = token;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "sp_token", token);
    }

    public void setUserId(String userId) {
        UserManager.userId = userId;
        SharedPreUtil.putString(BaseApplication.getContext(),
                "sp_userId", UserManager.userId);
    }

}
