/*
 * Turns each pay API response or failure into a success or business-error callback that subclasses
 * implement. onNext first lets the logout observer claim the status code, and returns silently if
 * it does. Otherwise code 0 goes to success and any other code goes to error. onError maps
 * exceptions to a code and message, using -2 for failures that carry no server code.
 */
package com.ralnozo.internet_hospital_patient.paycheck.http;

import com.alibaba.fastjson.JSONException;
import com.ralnozo.internet_hospital_patient.common.HttpLogoutObserver;
import com.ralnozo.internet_hospital_patient.common.http.ApiException;
import com.evnonor.framework.exception.CustomException;

import io.reactivex.observers.DisposableObserver;

public abstract class PayHttpSubscriber<T extends BasePayEntity> extends DisposableObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {

        if (e != null) {
            e.printStackTrace();
        }
        // -2 marks a local, parsing or network failure. The payment presenter tests for it to tell
        // these apart from codes sent by the server.
        if (e instanceof CustomException) {
            onBusinessError(-2, e.getMessage());
        } else if (e instanceof ApiException) {
            // ApiException carries the server's own code and description, so both pass through
            // unchanged.
            onBusinessError(((ApiException) e).getApiEntity().getCode(), ((ApiException) e).getApiEntity().getDesc());
        } else if (e instanceof JSONException) {
            onBusinessError(-2, "json解析错误");
        } else {
            onBusinessError(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T value) {
        if (HttpLogoutObserver.get().onInterceptHttpStatusCode(value.getCode())) {
            return;
        }
        // code 0 means the request succeeded
        if (value.getCode() == 0) {
            onBusinessSuccess(value,value.getCode(),value.getMessage());
        } else {
            onBusinessError(value.getCode(), value.getMessage());
        }
    }

    protected abstract void onBusinessSuccess(T data,int code,String message);
    protected abstract void onBusinessError(int code,String message);
}
