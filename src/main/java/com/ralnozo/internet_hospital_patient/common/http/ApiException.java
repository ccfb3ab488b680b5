/*
 * Exception that wraps a server response entity and uses the entity's description as its message;
 * HttpSubscriber.onError reports that entity's code and description.
 */
package com.ralnozo.internet_hospital_patient.common.http;

public class ApiException extends Exception {

    BaseApiEntity apiEntity;

    public ApiException(BaseApiEntity apiEntity) {
        super(apiEntity.getDesc());
        this.apiEntity = apiEntity;
    }

    public BaseApiEntity getApiEntity() {
        return apiEntity;
    }
}
