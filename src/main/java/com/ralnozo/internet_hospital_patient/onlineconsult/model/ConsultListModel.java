/*
 * Model for the consultation-list contract with no members of its own; it relies entirely on what
 * MvpModel provides.
 */
package com.ralnozo.internet_hospital_patient.onlineconsult.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.onlineconsult.contract.ConsultListContract;

public class ConsultListModel extends MvpModel implements ConsultListContract.Model {
}
