/*
 * Empty model for the consult order detail screen; all behaviour comes from MvpModel.
 */
package com.ralnozo.internet_hospital_patient.order.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.order.contract.ConsultOrderDetailContract;

public class ConsultOrderDetailModel extends MvpModel implements ConsultOrderDetailContract.Model {
}
