/*
 * Provides RecentSessionContract.Model by inheriting everything from MvpModel, adding no members
 * of its own.
 */
package com.ralnozo.internet_hospital_patient.im.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.im.contract.RecentSessionContract;

public class RecentSessionModel extends MvpModel implements RecentSessionContract.Model {
  
}
