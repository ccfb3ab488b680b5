/*
 * Base RxJava observer for API calls that turns each response or error into one of two callbacks,
 * onSuccess or onFailure, each with an int code and a description. Responses first pass through
 * HttpLogoutObserver. Errors raised locally are reported with code -2.
 */
package com.ralnozo.internet_hospital_patient.common.http;

import com.alibaba.fastjson.JSONException;
import com.ralnozo.internet_hospital_patient.common.HttpLogoutObserver;
import com.evnonor.framework.exception.CustomException;

import io.reactivex.observers.DisposableObserver;

public abstract class HttpSubscriber<T extends BaseApiEntity> extends DisposableObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
        // Every non-null error has its stack trace printed before it is mapped.
        if (e != null) {
            e.printStackTrace();
        }

        // A null throwable matches no branch and is reported as the generic network error.
        if (e instanceof CustomException) {
            onFailure(-2, e.getMessage());
        }
        else if (e instanceof ApiException) {
            onFailure(
                    ((ApiException) e).getApiEntity().getCode(),
                    ((ApiException) e).getApiEntity().getDesc()
            );
        }
        else if (e instanceof JSONException) {
            onFailure(-2, "json解析错误");
        }
        else {
            onFailure(-2, "网络错误，请稍后再试");
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        // When the logout observer claims the code, neither callback is called.
        if (HttpLogoutObserver.get().onInterceptHttpStatusCode(t.getCode())) {
            return;
        }
        // codes with at least three digits starting with 2 count as success
        String s = t.getCode() + "";
        // Example: 200000 becomes "200000", six characters starting with 2, so it goes to
        // onSuccess. 404 starts with 4 and 20 has only two characters, so both go to onFailure.
        if (s.length() > 2) {
            int i = Integer.parseInt(s.substring(0, 1));
            if (i == 2) {

                onSuccess(t, t.getCode(), t.getDesc());
            } else {

                onFailure(t.getCode(), t.getDesc());
            }

        } else {
            onFailure(t.getCode(), t.getDesc());
        }
    }

    abstract  protected void onSuccess(T o, int code, String desc);

    abstract  protected void onFailure(int code, String desc);

}
