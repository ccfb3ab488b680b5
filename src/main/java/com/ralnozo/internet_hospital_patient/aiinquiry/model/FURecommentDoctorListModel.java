/*
 * Adds no methods of its own; the presenter reaches the home service through the inherited
 * getHomeService.
 */
package com.ralnozo.internet_hospital_patient.aiinquiry.model;

import com.ralnozo.internet_hospital_patient.aiinquiry.contract.FURecommentDoctorListContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;

public class FURecommentDoctorListModel extends MvpModel implements FURecommentDoctorListContract.Model {
}
