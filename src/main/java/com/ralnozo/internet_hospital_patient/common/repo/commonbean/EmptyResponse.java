/*
 * Names the raw BaseApiEntity as a response type with no typed payload.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

import com.ralnozo.internet_hospital_patient.common.http.BaseApiEntity;

public class EmptyResponse extends BaseApiEntity {
}
