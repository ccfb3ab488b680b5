package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.QuestionDepartmentFragmentContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;

/**
 * 付费咨询 科室模型
 */

public class QuestionDepartmentFragmentModel extends MvpModel implements QuestionDepartmentFragmentContract.Model {
}
