/*
 * Wraps a local value in a response entity with code 200000, which HttpSubscriber counts as
 * success.
 */
package com.ralnozo.internet_hospital_patient.common.http;

public class CustomEntityWrapper<T> extends BaseApiEntity<T> {

    public CustomEntityWrapper(T t) {
        setData(t);
        setCode(200000);
    }
}
