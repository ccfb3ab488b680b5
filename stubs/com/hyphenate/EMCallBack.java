/*
 * Replacement for the Hyphenate chat SDK (its served AAR needs a native library that cannot load on
 * the JVM): the result callback of an SDK call.
 */
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
