package com.ralnozo.internet_hospital_patient.home.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.home.contract.HistoryVisitDoctorListContract;

/**
 * <pre>
 *     desc   : history visit doctor model
 * </pre>
 */
public class HistoryVisitDoctorListModel extends MvpModel implements HistoryVisitDoctorListContract.Model {
}
