/*
 * Takes every method of the online-consult apply model unchanged and offers them as the
 * local-upload contract's model.
 */
package com.ralnozo.internet_hospital_patient.chronicdisease.model;

import com.ralnozo.internet_hospital_patient.chronicdisease.contract.LocalUploadContract;
import com.ralnozo.internet_hospital_patient.onlineconsult.model.OnlineConsultApplyModel;

public class LocalUploadModel extends OnlineConsultApplyModel implements LocalUploadContract.Model {
}
