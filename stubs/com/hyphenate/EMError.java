/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): the error codes the in-process chat server answers with.
 */
package com.hyphenate;

public class EMError {

    public static final int EM_NO_ERROR = 0;
    public static final int NETWORK_ERROR = 2;
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** The account was logged in from another device; the code checks this value (206). */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;

    public static String describe(int code) {
        switch (code) {
            case EM_NO_ERROR: return "ok";
            case NETWORK_ERROR: return "network error";
            case INVALID_USER_NAME: return "invalid user name";
            case USER_ALREADY_LOGIN: return "a user is already logged in";
            case USER_NOT_LOGIN: return "not logged in";
            case USER_AUTHENTICATION_FAILED: return "wrong user name or password";
            case USER_LOGIN_ANOTHER_DEVICE: return "logged in on another device";
            default: return "error " + code;
        }
    }
}
