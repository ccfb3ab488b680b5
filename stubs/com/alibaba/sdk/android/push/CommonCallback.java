// Replacement for the Aliyun mobile push SDK, which no registry serves: the outcome of a push service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
