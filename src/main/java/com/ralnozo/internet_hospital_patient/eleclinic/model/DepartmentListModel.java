/*
 * Adds no members; all its behavior comes from its parent class and its contract interface.
 */
package com.ralnozo.internet_hospital_patient.eleclinic.model;

import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.eleclinic.contract.DepartmentListContract;

public class DepartmentListModel extends MvpModel implements DepartmentListContract.Model {
}
