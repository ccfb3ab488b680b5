package com.ralnozo.internet_hospital_patient.advisoryplatform.model;

import com.ralnozo.internet_hospital_patient.advisoryplatform.contract.InitiateQuestionContract;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;

/**
 * 付费咨询 咨询模型
 */

public class InitiateQuestionModel extends MvpModel implements InitiateQuestionContract.Model {
}
